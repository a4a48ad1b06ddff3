/*
 * Shows the rider's statistics as three swipeable tabs: today, current month and last month. Each
 * tab is a MeStatisticsFragment created with its index 0, 1 or 2. initViews fills the fragment
 * list and the titles array in the same order, hands both to OrderPagerAdapter, then links the tab
 * strip to the pager.
 */
package com.veltatec.jxfrider.ui.user.activity;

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
import com.veltatec.jxfrider.ui.user.fragment.MeStatisticsFragment;

import devtools.trace.core.DebugLogger;

import java.util.ArrayList;

public class MeStatisticsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_statistics;
    }

    @BindView(R.id.mTopView)
    View mTopView;

    /**
     * Cleared at the start of initViews, so a second call does not add duplicate tabs.
     */
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private final ArrayList<BaseFragment> fragments = new ArrayList<>();

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.statusBarView(mTopView);
        immersionBar.init();
        ImmersionBar.with(this).init();
    }

    @Override
    public void initViews() {

        DebugLogger.log(separator);
        showDialog(getString(R.string.my_statistics));


        tabEntities.clear();
        fragments.clear();


        String[] titles = new String[]{
                getString(R.string.today),
                getString(R.string.current_month),
                getString(R.string.last_month)

        };

        // The loop index is passed to each fragment, so the index must stay aligned with the title
        // at the same position.
        for (int j = 0; j < titles.length; j++) {

            tabEntities.add(new TabEntity(titles[j]));
            fragments.add(MeStatisticsFragment.newInstance(j));
        }


        OrderPagerAdapter orderPagerAdapter = new OrderPagerAdapter(
                getSupportFragmentManager(),
                fragments, titles);
        mViewPager.setAdapter(orderPagerAdapter);
        // With three pages, a limit of 3 keeps every page's fragment alive while swiping.
        mViewPager.setOffscreenPageLimit(3);
        // setViewPager needs the adapter already attached, since the tab strip reads its tabs from
        // the pager's adapter.
        mTabLayout.setViewPager(mViewPager);

    }


    @Override
    public void initData() {


    }


    @Override
    public void initListener() {

    }
}
