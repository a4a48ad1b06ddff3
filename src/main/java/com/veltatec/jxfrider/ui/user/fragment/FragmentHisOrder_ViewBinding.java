/*
 * Binds the order list, refresh layout and state view of FragmentHisOrder onto its fields, and
 * nulls them on unbind. Each lookup throws with the field name if its id is missing or the view is
 * of the wrong type.
 */
package com.veltatec.jxfrider.ui.user.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lingu.myutils.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veltatec.jxfrider.R;

public class FragmentHisOrder_ViewBinding implements Unbinder {
  private FragmentHisOrder target;

  public FragmentHisOrder_ViewBinding(FragmentHisOrder target, View source) {
    this.target = target;

    target.rvHisOrder = Utils.findRequiredViewAsType(source, R.id.rv_his_order, "field 'rvHisOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    FragmentHisOrder target = this.target;
    // After the first unbind the target is null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHisOrder = null;
    target.refreshLayout = null;
    target.stateView = null;
  }
}
