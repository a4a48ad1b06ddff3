/*
 * Shows the site ranking in two tabs, today and current month. Each tab is backed by a
 * SiteRankingFragment created with its tab index 0 or 1. initViews rebuilds the fragment list and
 * titles, passes them to OrderPagerAdapter and attaches the tab strip to the pager; the screen
 * inflates activity_me_report.
 */
package com.veltatec.jxfrider.ui.user.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.gyf.barlibrary.ImmersionBar;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.adapter.OrderPagerAdapter;
import com.veltatec.jxfrider.base.BaseActivity;
import com.veltatec.jxfrider.base.BaseFragment;
import com.veltatec.jxfrider.bean.TabEntity;
import com.veltatec.jxfrider.ui.user.fragment.SiteRankingFragment;

import devtools.trace.core.DebugLogger;

import java.util.ArrayList;
import java.util.List;

public class SiteRankingActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_report;
    }

    @BindView(R.id.mTopView)
    View mTopView;

    /**
     * Filled in step with fragments, one entry per title.
     */
    private List<CustomTabEntity> tabEntities = new ArrayList<>();
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private OrderPagerAdapter pagerAdapter;

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    /**
     * Kept as a field after initViews; its order matches fragments, since the adapter takes both.
     */
    private String[] titles;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        immersionBar.statusBarView(mTopView);
        immersionBar.init();
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initViews() {

        DebugLogger.log(separator);
        showDialog(getString(R.string.action_site_ranking));

        // Cleared first, so running initViews again does not duplicate tabs.
        tabEntities.clear();
        fragments.clear();

        titles = new String[]{
                getString(R.string.today),
                getString(R.string.current_month)};

        // The loop index is the fragment's argument, so index 0 goes with the today title and
        // index 1 with the current month title.
        for (int j = 0; j < titles.length; j++) {
            tabEntities.add(new TabEntity(titles[j]));
            fragments.add(SiteRankingFragment.newInstance(j));
        }

        pagerAdapter = new OrderPagerAdapter(
                getSupportFragmentManager(),
                fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 3 is above the two pages, so both fragments stay alive.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setViewPager(mViewPager);

    }

    /**
     * Only delegates to the superclass, so behaviour is the same as BaseActivity's.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {


    }

    @Override
    public void initListener() {

    }
}
