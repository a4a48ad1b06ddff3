/*
 * Connects JobMapActivity's fields to views in its layout: the back button, the status-bar spacer
 * and the map view. Taps on the back button go through a debouncing listener to onViewClicked.
 * unbind clears those fields and the listener, and may be called only once.
 */
package com.veltatec.jxfrider.ui.main.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.veltatec.jxfrider.R;

public class JobMapActivity_ViewBinding implements Unbinder {
  private JobMapActivity target;

  private View viewIbBackLeft;

  public JobMapActivity_ViewBinding(final JobMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no ib_back_left. The text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.ib_back_left, "field 'mIbBackLeft' and method 'onViewClicked'");
    target.mIbBackLeft = Utils.castView(view, R.id.ib_back_left, "field 'mIbBackLeft'", ImageButton.class);
    viewIbBackLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTopView = Utils.findRequiredView(source, R.id.v_top, "field 'mTopView'");
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    JobMapActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbBackLeft = null;
    target.mTopView = null;
    target.mMapView = null;

    // The click listener is removed so the button stops calling into the activity after unbinding.
    viewIbBackLeft.setOnClickListener(null);
    viewIbBackLeft = null;
  }
}
