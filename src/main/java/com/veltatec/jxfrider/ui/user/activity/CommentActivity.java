/*
 * Shows a two-tab comment screen whose pages come from FragmentCommentMonth. initViews builds
 * parallel title, tab-entity and fragment lists. It wraps the titles and fragments in an
 * OrderPagerAdapter, sets that adapter on the ViewPager and then links the SlidingTabLayout to the
 * pager. The tabs therefore take their titles from the adapter.
 */
package com.veltatec.jxfrider.ui.user.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.adapter.OrderPagerAdapter;
import com.veltatec.jxfrider.base.BaseActivity;
import com.veltatec.jxfrider.base.BaseFragment;
import com.veltatec.jxfrider.bean.TabEntity;
import com.veltatec.jxfrider.ui.user.fragment.FragmentCommentMonth;
import devtools.trace.core.DebugLogger;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity {

    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    private OrderPagerAdapter pagerAdapter;

    private List<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();
    private String[] titles;
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_tabs;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.statusBarView(mTopView);
        immersionBar.init();
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initViews() {
        DebugLogger.log(separator);
        showDialog(getString(R.string.msg_mc));
        // Clearing first stops a repeated initViews call on the same instance from adding
        // duplicate tabs and pages.
        tabEntities.clear();
        fragments.clear();
        titles = new String[]{getString(R.string.current_month), getString(R.string.all)};

        // The loop index is the page type handed to the fragment, so position 0 is the this-month
        // tab and 1 the all-time tab. Reordering titles changes which list each tab shows.
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i]));
            fragments.add(FragmentCommentMonth.newInstance(i));
        }
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 3 is more than the two pages, so both fragments stay created while the user
        // swipes between them.
        mViewPager.setOffscreenPageLimit(3);
        // The tab layout reads its tab titles from the pager's adapter, so this call has to follow
        // setAdapter.
        mTabLayout.setViewPager(mViewPager);
    }
}
