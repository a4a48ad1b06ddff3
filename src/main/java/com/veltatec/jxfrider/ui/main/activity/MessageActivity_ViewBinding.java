/*
 * Looks up MessageActivity's top view, history-order list, multi-state view and refresh layout by
 * id in a source view and stores them in the activity's fields, then nulls those fields in unbind.
 * Each lookup is required, so a layout missing one of these ids fails at construction. Each
 * instance supports one unbind call.
 */
package com.veltatec.jxfrider.ui.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lingu.myutils.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veltatec.jxfrider.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.rv_his_order = Utils.findRequiredViewAsType(source, R.id.rv_his_order, "field 'rv_his_order'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", MultiStateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must not clear the bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.rv_his_order = null;
    target.stateView = null;
    target.refreshLayout = null;
  }
}
