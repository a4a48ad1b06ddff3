/*
 * Assigns FragmentPickGoods' four bound views from the inflated layout through ButterKnife and
 * clears them again on unbind; unlike the FragmentNewJob binding, it sets up no click listener.
 */
package com.veltatec.jxfrider.ui.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lingu.myutils.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.view.TipView;

public class FragmentPickGoods_ViewBinding implements Unbinder {
  private FragmentPickGoods target;

  public FragmentPickGoods_ViewBinding(FragmentPickGoods target, View source) {
    this.target = target;

    target.rvPickGoods = Utils.findRequiredViewAsType(source, R.id.rvPickGoods, "field 'rvPickGoods'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    target.mTextNoticeMsg = Utils.findRequiredViewAsType(source, R.id.mTextNoticeMsg, "field 'mTextNoticeMsg'", TipView.class);
  }

  @Override
  public void unbind() {
    FragmentPickGoods target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling refreshLayout lets request callbacks arriving after the view is gone return early.
    target.rvPickGoods = null;
    target.refreshLayout = null;
    target.stateView = null;
    target.mTextNoticeMsg = null;
  }
}
