/*
 * Binds LoginRegisterActivity's views by id through ButterKnife's Unbinder contract. The
 * constructor fills the activity's fields from the source view and sends clicks on the
 * code-request and login texts to the activity's onViewClicked, which tells them apart by view id.
 * Those two views are also kept here so unbind can detach their listeners. The agreement and
 * privacy views are only bound to fields here; their click handling is set up by the activity.
 * unbind works once: it nulls the activity's fields and this object's view references, and a
 * second call throws.
 */
package com.veltatec.jxfrider.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.veltatec.jxfrider.R;

public class LoginRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private LoginRegisterActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on this view.
   */
  private View viewTextCode;

  private View viewTextLogin;

  public LoginRegisterActivity_ViewBinding(final LoginRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'commonTabLayout'", CommonTabLayout.class);
    // mLLCode, mTopView and viewTest are bound as plain Views, so no type check is made on them.
    target.mLLCode = Utils.findRequiredView(source, R.id.mLLCode, "field 'mLLCode'");
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", EditText.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.mEditCode, "field 'mEditCode'", EditText.class);
    target.mEditPwd = Utils.findRequiredViewAsType(source, R.id.mEditPwd, "field 'mEditPwd'", EditText.class);
    // Found as a plain View so one reference can be cast for the field, stored for unbind and
    // given a listener; the description string goes into the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.mTextCode, "field 'mTextCode' and method 'onViewClicked'");
    target.mTextCode = Utils.castView(view, R.id.mTextCode, "field 'mTextCode'", TextView.class);
    viewTextCode = view;
    // The debouncing listener filters rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTextLogin, "field 'mTextLogin' and method 'onViewClicked'");
    target.mTextLogin = Utils.castView(view, R.id.mTextLogin, "field 'mTextLogin'", TextView.class);
    viewTextLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.viewTest = Utils.findRequiredView(source, R.id.view_test, "field 'viewTest'");
    target.agreementView = Utils.findRequiredViewAsType(source, R.id.agreement_view, "field 'agreementView'", TextView.class);
    target.privacyView = Utils.findRequiredViewAsType(source, R.id.privacy_view, "field 'privacyView'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginRegisterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTabLayout = null;
    target.mLLCode = null;
    target.phoneView = null;
    target.mEditCode = null;
    target.mEditPwd = null;
    target.mTextCode = null;
    target.mTextLogin = null;
    target.mTopView = null;
    target.viewTest = null;
    target.agreementView = null;
    target.privacyView = null;

    // Removing the listeners drops the anonymous classes that captured target, so the views no
    // longer reference the activity.
    viewTextCode.setOnClickListener(null);
    viewTextCode = null;
    viewTextLogin.setOnClickListener(null);
    viewTextLogin = null;
  }
}
