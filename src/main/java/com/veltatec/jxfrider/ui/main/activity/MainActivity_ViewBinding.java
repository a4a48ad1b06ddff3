/*
 * Connects MainActivity's fields to its layout views: the status-bar spacer, pager, tab strip, two
 * image buttons, notice view and title area. All four clickable views get a debouncing listener
 * that calls the same onViewClicked, so that method must branch on the clicked view's id. unbind
 * clears every bound field and listener. Calling it a second time throws IllegalStateException.
 */
package com.veltatec.jxfrider.ui.main.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.view.TipView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewIbLeftUser;

  private View viewIbRightJob;

  private View viewTextNoticeMsg;

  private View viewLlTitleStatus;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mTopView = Utils.findRequiredView(source, R.id.status_top_view, "field 'mTopView'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    // image_switch_header fills mIbLeftUser and must be an ImageButton. Its taps arrive at
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.image_switch_header, "field 'mIbLeftUser' and method 'onViewClicked'");
    target.mIbLeftUser = Utils.castView(view, R.id.image_switch_header, "field 'mIbLeftUser'", ImageButton.class);
    viewIbLeftUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btn_switch_map fills mIbRightJob and must be an ImageButton. Its taps also go to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_switch_map, "field 'mIbRightJob' and method 'onViewClicked'");
    target.mIbRightJob = Utils.castView(view, R.id.btn_switch_map, "field 'mIbRightJob'", ImageButton.class);
    viewIbRightJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_public_notice, "field 'mTextNoticeMsg' and method 'onViewClicked'");
    // castView also checks the type, so text_public_notice must be a TipView in the layout.
    target.mTextNoticeMsg = Utils.castView(view, R.id.text_public_notice, "field 'mTextNoticeMsg'", TipView.class);
    viewTextNoticeMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Title text and back icon get no listener of their own. Taps in that area are handled through
    // title_status_ll.
    target.mTextTitleStatus = Utils.findRequiredViewAsType(source, R.id.title_status_text, "field 'mTextTitleStatus'", TextView.class);
    target.mIvTitleStatusBack = Utils.findRequiredViewAsType(source, R.id.title_status_img, "field 'mIvTitleStatusBack'", ImageView.class);
    // The whole title row is the tap target. onViewClicked receives the LinearLayout, not the text
    // or icon inside it.
    view = Utils.findRequiredView(source, R.id.title_status_ll, "field 'mLlTitleStatus' and method 'onViewClicked'");
    target.mLlTitleStatus = Utils.castView(view, R.id.title_status_ll, "field 'mLlTitleStatus'", LinearLayout.class);
    viewLlTitleStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mIbLeftUser = null;
    target.mIbRightJob = null;
    target.mTextNoticeMsg = null;
    target.mTextTitleStatus = null;
    target.mIvTitleStatusBack = null;
    target.mLlTitleStatus = null;

    // Each of the four listeners is removed before its view reference is dropped, so later taps no
    // longer reach the activity.
    viewIbLeftUser.setOnClickListener(null);
    viewIbLeftUser = null;
    viewIbRightJob.setOnClickListener(null);
    viewIbRightJob = null;
    viewTextNoticeMsg.setOnClickListener(null);
    viewTextNoticeMsg = null;
    viewLlTitleStatus.setOnClickListener(null);
    viewLlTitleStatus = null;
  }
}
