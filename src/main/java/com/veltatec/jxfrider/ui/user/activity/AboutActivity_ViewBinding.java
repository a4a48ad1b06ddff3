/*
 * Fills the two view fields of an AboutActivity from the given root view. unbind clears them, and
 * a second call to unbind throws.
 */
package com.veltatec.jxfrider.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.jxfrider.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field if the view is missing or
    // has another type.
    target.mTextVersionName = Utils.findRequiredViewAsType(source, R.id.text_version_name, "field 'mTextVersionName'", TextView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextVersionName = null;
    target.mTopView = null;
  }
}
