/*
 * Binds three views from the activity's layout onto fields of SiteRankingActivity and clears them
 * again on unbind. The constructor needs the inflated layout as source, and unbind can run only
 * once per binding.
 */
package com.veltatec.jxfrider.ui.user.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.veltatec.jxfrider.R;

public class SiteRankingActivity_ViewBinding implements Unbinder {
  private SiteRankingActivity target;

  /**
   * Each lookup throws with the quoted field name if its id is missing from source. The pager and
   * tab layout are also cast to their expected types, so a view of the wrong class fails here
   * rather than later.
   */
  public SiteRankingActivity_ViewBinding(SiteRankingActivity target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredView(source, R.id.mTopView, "field 'mTopView'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    SiteRankingActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
