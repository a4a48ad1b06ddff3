/*
 * Shows the history-order screen as two swipeable tabs, completed and canceled, each backed by a
 * FragmentHisOrder. initViews rebuilds the tab and fragment lists and hands the fragments and
 * titles to an OrderPagerAdapter on the ViewPager. It then attaches the SlidingTabLayout to the
 * pager so the tabs can read their titles.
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
import com.veltatec.jxfrider.ui.user.fragment.FragmentHisOrder;
import devtools.trace.core.DebugLogger;

import java.util.ArrayList;
import java.util.List;

public class HistoryOrderActivity extends BaseActivity {

    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;

    private final List<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();
    private final ArrayList<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_order;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.statusBarView(mTopView);
        immersionBar.init();
        ImmersionBar.with(this).init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initViews() {
        DebugLogger.log(separator);
        showDialog(getString(R.string.msg_hor));
        tabEntities.clear();
        // Both lists are final and live as long as the activity. They are emptied before refilling
        // so a repeated call does not duplicate pages.
        fragments.clear();
        String[] titles = new String[]{getString(R.string.tab_completed), getString(R.string.tab_canceled)};
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i]));
            // The loop index becomes the fragment's page type: 0 goes with the completed title and
            // 1 with the canceled one. Reordering the titles changes which list each tab shows.
            fragments.add(FragmentHisOrder.newInstance(i));
        }
        OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        // There are only two pages, so a limit of 3 keeps both fragments alive.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setViewPager(mViewPager);
    }
}
