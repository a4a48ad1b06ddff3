/*
 * Looks up MessageDetailActivity's top view and three text views by id in a source view and stores
 * them in the activity's fields. Every lookup is required and must match its declared type. Unbind
 * nulls the same four fields.
 */
package com.veltatec.jxfrider.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.jxfrider.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.text_msg_type = Utils.findRequiredViewAsType(source, R.id.text_msg_type, "field 'text_msg_type'", TextView.class);
    target.text_dtel = Utils.findRequiredViewAsType(source, R.id.text_dtel, "field 'text_dtel'", TextView.class);
    target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // Clearing target before the fields makes any later unbind call throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.text_msg_type = null;
    target.text_dtel = null;
    target.text_date = null;
  }
}
