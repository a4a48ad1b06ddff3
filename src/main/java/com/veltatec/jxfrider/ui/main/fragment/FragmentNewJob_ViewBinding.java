/*
 * Wires FragmentNewJob's bound views and its count click through ButterKnife. The constructor
 * looks up each required view in the inflated layout, assigns it to the fragment's field, and
 * attaches the click listener; unbind reverses all of it.
 */
package com.veltatec.jxfrider.ui.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lingu.myutils.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.view.TipView;

public class FragmentNewJob_ViewBinding implements Unbinder {
  private FragmentNewJob target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View countView;

  public FragmentNewJob_ViewBinding(final FragmentNewJob target, View source) {
    this.target = target;

    View view;
    target.rvNewJob = Utils.findRequiredViewAsType(source, R.id.rvNewJob, "field 'rvNewJob'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    target.mTextNoticeMsg = Utils.findRequiredViewAsType(source, R.id.mTextNoticeMsg, "field 'mTextNoticeMsg'", TipView.class);
    view = Utils.findRequiredView(source, R.id.tvCount, "method 'onViewClick'");
    countView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentNewJob target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling refreshLayout is what lets request callbacks arriving after the view is gone return
    // early.
    target.rvNewJob = null;
    target.refreshLayout = null;
    target.stateView = null;
    target.mTextNoticeMsg = null;

    countView.setOnClickListener(null);
    countView = null;
  }
}
