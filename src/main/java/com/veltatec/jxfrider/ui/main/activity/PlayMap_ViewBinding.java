/*
 * Binds the views of a PlayMap screen to that object's fields, and unbinds them later. The
 * constructor looks up each view in `source` by id, casts it and assigns it to a field of
 * `target`. Four of those views also get a click listener that forwards to `target.onViewClicked`.
 * `unbind` reverses this by nulling the fields and removing the listeners. It may be called once
 * per binding.
 */
package com.veltatec.jxfrider.ui.main.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.flyco.tablayout.SegmentTabLayout;
import com.veltatec.jxfrider.R;

public class PlayMap_ViewBinding implements Unbinder {
  /**
   * Kept until `unbind`; a null value marks the binding as already cleared.
   */
  private PlayMap target;

  /**
   * The four clickable views are kept here only so that `unbind` can detach their listeners.
   */
  private View backLeftView;

  private View backRightView;

  private View routePhoneView;

  private View copyAddressView;

  /**
   * `findRequiredView` throws when an id is absent from `source`, and its message names the field,
   * so a layout missing any of these ids fails at binding time rather than later.
   */
  public PlayMap_ViewBinding(final PlayMap target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back_left, "field 'mIbBackLeft' and method 'onViewClicked'");
    target.mIbBackLeft = Utils.castView(view, R.id.ib_back_left, "field 'mIbBackLeft'", ImageButton.class);
    backLeftView = view;
    // After one click, the debouncing listener ignores further clicks until that click has been
    // handled, so a quick double tap reaches `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back_right, "field 'mIbBackRight' and method 'onViewClicked'");
    target.mIbBackRight = Utils.castView(view, R.id.ib_back_right, "field 'mIbBackRight'", ImageButton.class);
    backRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call, because no listener needs the
    // untyped view.
    target.mTextRouteTag = Utils.findRequiredViewAsType(source, R.id.text_route_tag, "field 'mTextRouteTag'", TextView.class);
    target.mTextRouteName = Utils.findRequiredViewAsType(source, R.id.text_route_name, "field 'mTextRouteName'", TextView.class);
    target.mTextRouteAddress = Utils.findRequiredViewAsType(source, R.id.text_route_address, "field 'mTextRouteAddress'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_route_phone, "field 'mTextRoutePhone' and method 'onViewClicked'");
    target.mTextRoutePhone = Utils.castView(view, R.id.text_route_phone, "field 'mTextRoutePhone'", TextView.class);
    routePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_route_copy_address, "field 'mTextRouteCopyAddress' and method 'onViewClicked'");
    target.mTextRouteCopyAddress = Utils.castView(view, R.id.text_route_copy_address, "field 'mTextRouteCopyAddress'", TextView.class);
    copyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.mSegmentTag = Utils.findRequiredViewAsType(source, R.id.segmentTag, "field 'mSegmentTag'", SegmentTabLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first because the field is nulled before the target's fields
    // are cleared.
    PlayMap target = this.target;
    // A second `unbind` ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbBackLeft = null;
    target.mIbBackRight = null;
    target.mTextRouteTag = null;
    target.mTextRouteName = null;
    target.mTextRouteAddress = null;
    target.tv_address = null;
    target.mTextRoutePhone = null;
    target.mTextRouteCopyAddress = null;
    target.mTopView = null;
    target.mMapView = null;
    target.mSegmentTag = null;

    // Clearing the listeners drops the anonymous listeners, which each hold a reference to the
    // target.
    backLeftView.setOnClickListener(null);
    backLeftView = null;
    backRightView.setOnClickListener(null);
    backRightView = null;
    routePhoneView.setOnClickListener(null);
    routePhoneView = null;
    copyAddressView.setOnClickListener(null);
    copyAddressView = null;
  }
}
