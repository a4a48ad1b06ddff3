/*
 * Binds FragmentGiveGoods's list, refresh layout and state view fields to views looked up by id,
 * and sets them to null again on unbind.
 */
package com.veltatec.jxfrider.ui.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lingu.myutils.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veltatec.jxfrider.R;

public class FragmentGiveGoods_ViewBinding implements Unbinder {
  private FragmentGiveGoods target;

  public FragmentGiveGoods_ViewBinding(FragmentGiveGoods target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has a different type.
    target.rvGiveGoods = Utils.findRequiredViewAsType(source, R.id.rv_give_goods, "field 'rvGiveGoods'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    FragmentGiveGoods target = this.target;
    // target is cleared first, so a second unbind throws. The nulled refreshLayout is what the
    // fragment's callbacks test before updating views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGiveGoods = null;
    target.refreshLayout = null;
    target.stateView = null;
  }
}
