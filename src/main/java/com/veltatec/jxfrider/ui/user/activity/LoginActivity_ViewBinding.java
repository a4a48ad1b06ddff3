/*
 * Binds the login screen's views into a LoginActivity through ButterKnife's Unbinder contract. The
 * constructor looks up each view by id in the source view and assigns it to the matching activity
 * field. Clicks on the hide icon, the get-code text and the login text all go to the activity's
 * single onViewClicked handler. Those three clickable views are also kept here so unbind can
 * detach their listeners. unbind works once after construction: it nulls the activity's fields and
 * this object's references, and a later call throws.
 */
package com.veltatec.jxfrider.ui.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.jxfrider.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on this view.
   */
  private View viewHideIv;

  private View viewGetCodeTv;

  private View viewLoginTv;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.pwEt = Utils.findRequiredViewAsType(source, R.id.pw_et, "field 'pwEt'", EditText.class);
    // The view is fetched as a plain View so one reference can be cast for the field, stored for
    // unbind and given a listener; the description string goes into the exception if the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.hide_iv, "field 'hideIv' and method 'onViewClicked'");
    target.hideIv = Utils.castView(view, R.id.hide_iv, "field 'hideIv'", ImageView.class);
    viewHideIv = view;
    // The debouncing listener filters rapid repeated taps before they reach onViewClicked, which
    // tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.getCode_tv, "field 'getCodeTv'", TextView.class);
    viewGetCodeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    viewLoginTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    // Bound as a plain View, so no type check is made on it.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.pwEt = null;
    target.hideIv = null;
    target.codeEt = null;
    target.getCodeTv = null;
    target.loginTv = null;
    target.cbAgreement = null;
    target.tv_agree = null;
    target.top_view = null;

    // Removing the listeners drops the anonymous classes that captured target, so the views no
    // longer reference the activity.
    viewHideIv.setOnClickListener(null);
    viewHideIv = null;
    viewGetCodeTv.setOnClickListener(null);
    viewGetCodeTv = null;
    viewLoginTv.setOnClickListener(null);
    viewLoginTv = null;
  }
}
