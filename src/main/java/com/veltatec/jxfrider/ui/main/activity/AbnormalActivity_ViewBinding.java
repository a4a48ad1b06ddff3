/*
 * Connects AbnormalActivity to its inflated layout. The constructor finds each required view by id
 * in source, casts it to the field's type and stores it on the activity. It also attaches a
 * debouncing click listener to the submit button that calls onclickview. unbind() clears those
 * fields and the listener, and a second call throws IllegalStateException, so it may run at most
 * once.
 */
package com.veltatec.jxfrider.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.utils.NonScrollGridView;

public class AbnormalActivity_ViewBinding implements Unbinder {
  private AbnormalActivity target;

  /**
   * Kept so unbind() can remove the click listener from the same view it was set on.
   */
  private View textSubmitView;

  public AbnormalActivity_ViewBinding(final AbnormalActivity target, View source) {
    this.target = target;

    View view;
    target.mTopView = Utils.findRequiredView(source, R.id.view_top, "field 'mTopView'");
    target.mGvStoreCategory = Utils.findRequiredViewAsType(source, R.id.gv_store_category, "field 'mGvStoreCategory'", NonScrollGridView.class);
    // The submit button is looked up once and serves both as the text_submit field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'text_submit' and method 'onclickview'");
    target.text_submit = Utils.castView(view, R.id.text_submit, "field 'text_submit'", TextView.class);
    textSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclickview(clickedView);
      }
    });
    target.edit_remarker = Utils.findRequiredViewAsType(source, R.id.edit_remarker, "field 'edit_remarker'", EditText.class);
    target.layout_remark = Utils.findRequiredViewAsType(source, R.id.layout_remark, "field 'layout_remark'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AbnormalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call fails the null check above instead of touching
    // the activity again.
    this.target = null;

    target.mTopView = null;
    target.mGvStoreCategory = null;
    target.text_submit = null;
    target.edit_remarker = null;
    target.layout_remark = null;

    textSubmitView.setOnClickListener(null);
    textSubmitView = null;
  }
}
