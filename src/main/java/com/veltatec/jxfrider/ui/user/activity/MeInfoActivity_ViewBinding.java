/*
 * Binds MeInfoActivity's fields to views found in a source view and wires click listeners for six
 * of them. Each click goes to the activity's onViewClicked, which dispatches by view id. The
 * constructor must run before the activity touches any bound field. unbind reverses everything
 * once, clearing the activity's fields and the stored listener views.
 */
package com.veltatec.jxfrider.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.utils.NonScrollGridView;
import com.veltatec.jxfrider.view.CircleImageView;
import com.veltatec.jxfrider.view.TitleLayout;

public class MeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear its fields; set to null by unbind.
   */
  private MeInfoActivity target;

  /**
   * One field per clickable view, kept only so unbind can detach its listener.
   */
  private View view2131231214;

  private View view2131231211;

  private View view2131231213;

  private View view2131231212;

  private View view2131231210;

  private View view2131231317;

  /**
   * Each required lookup throws if the id is missing from source, and castView also checks the
   * type, so layout mismatches surface at bind time rather than at first use.
   */
  public MeInfoActivity_ViewBinding(final MeInfoActivity target, View source) {
    this.target = target;

    View view;
    // Find required views
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mCircleImage = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'mCircleImage'", CircleImageView.class);
    target.mTextNickName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'mTextNickName'", TextView.class);
    target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'mTextPhone'", TextView.class);

    view = Utils.findRequiredView(source, R.id.layout_updatepwd, "field 'mTLUpdatePWD' and method 'onViewClicked'");
    target.mTLUpdatePWD = Utils.castView(view, R.id.layout_updatepwd, "field 'mTLUpdatePWD'", TitleLayout.class);
    view2131231214 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onViewClicked;
    // the five blocks below repeat this wiring for each clickable view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.layout_comment, "field 'mTLComment' and method 'onViewClicked'");
    target.mTLComment = Utils.castView(view, R.id.layout_comment, "field 'mTLComment'", TitleLayout.class);
    view2131231210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.layout_hisorder, "field 'mTLHisOrder' and method 'onViewClicked'");
    target.mTLHisOrder = Utils.castView(view, R.id.layout_hisorder, "field 'mTLHisOrder'", TitleLayout.class);
    view2131231211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.layout_statistics, "field 'mTLStatistics' and method 'onViewClicked'");
    target.mTLStatistics = Utils.castView(view, R.id.layout_statistics, "field 'mTLStatistics'", TitleLayout.class);
    view2131231213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.layout_settings, "field 'mTLSettings' and method 'onViewClicked'");
    target.mTLSettings = Utils.castView(view, R.id.layout_settings, "field 'mTLSettings'", TitleLayout.class);
    view2131231212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_mine_exit, "field 'mTextExitLogon' and method 'onViewClicked'");
    target.mTextExitLogon = Utils.castView(view, R.id.tv_mine_exit, "field 'mTextExitLogon'", TextView.class);
    view2131231317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The grid gets no click listener here; its item listener is set in the activity's
    // initListener.
    target.gvMainMenu = Utils.findRequiredViewAsType(source, R.id.gv_main_menu, "field 'gvMainMenu'", NonScrollGridView.class);
  }

  @Override
  public void unbind() {
    MeInfoActivity target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven bound fields are set to null so the activity no longer holds its views.
    target.mTopView = null;
    target.mCircleImage = null;
    target.mTextNickName = null;
    target.mTextPhone = null;
    target.mTLUpdatePWD = null;
    target.mTLComment = null;
    target.mTLHisOrder = null;
    target.mTLStatistics = null;
    target.mTLSettings = null;
    target.mTextExitLogon = null;
    target.gvMainMenu = null;

    // Each listener is detached before its stored reference is dropped.
    view2131231214.setOnClickListener(null);
    view2131231214 = null;
    view2131231210.setOnClickListener(null);
    view2131231210 = null;
    view2131231211.setOnClickListener(null);
    view2131231211 = null;
    view2131231213.setOnClickListener(null);
    view2131231213 = null;
    view2131231212.setOnClickListener(null);
    view2131231212 = null;
    view2131231317.setOnClickListener(null);
    view2131231317 = null;
  }
}
