/*
 * Binds the route-plan screen's views into fields of a RoutePlanActivity and sends clicks on four
 * of them to its single onViewClicked handler. The constructor looks up every view under the given
 * source view and stores it on the target. unbind later clears those fields and detaches the four
 * click listeners, and it can run only once per binding.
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

public class RoutePlanActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private RoutePlanActivity target;

  /**
   * This and the other three ...View fields keep the clickable views themselves, so unbind can
   * still remove their listeners after the target's fields have been nulled.
   */
  private View mIbBackLeftView;

  private View mIbBackRightView;

  private View mTextRoutePhoneView;

  private View mTextRouteCopyAddressView;

  public RoutePlanActivity_ViewBinding(final RoutePlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is missing from
    // the layout. A layout that drops one of these ids therefore stops construction instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.ib_back_left, "field 'mIbBackLeft' and method 'onViewClicked'");
    target.mIbBackLeft = Utils.castView(view, R.id.ib_back_left, "field 'mIbBackLeft'", ImageButton.class);
    mIbBackLeftView = view;
    // Butter Knife's debouncing listener ignores further clicks until a re-enable it posts to the
    // main thread has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views share this one handler, which must tell them apart by the
        // clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back_right, "field 'mIbBackRight' and method 'onViewClicked'");
    target.mIbBackRight = Utils.castView(view, R.id.ib_back_right, "field 'mIbBackRight'", ImageButton.class);
    mIbBackRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views get no click listener, so only the target field is set and no view reference is
    // kept for unbind.
    target.mTextRouteTag = Utils.findRequiredViewAsType(source, R.id.text_route_tag, "field 'mTextRouteTag'", TextView.class);
    target.mTextRouteName = Utils.findRequiredViewAsType(source, R.id.text_route_name, "field 'mTextRouteName'", TextView.class);
    target.mTextRouteAddress = Utils.findRequiredViewAsType(source, R.id.text_route_address, "field 'mTextRouteAddress'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_route_phone, "field 'mTextRoutePhone' and method 'onViewClicked'");
    target.mTextRoutePhone = Utils.castView(view, R.id.text_route_phone, "field 'mTextRoutePhone'", TextView.class);
    mTextRoutePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_route_copy_address, "field 'mTextRouteCopyAddress' and method 'onViewClicked'");
    target.mTextRouteCopyAddress = Utils.castView(view, R.id.text_route_copy_address, "field 'mTextRouteCopyAddress'", TextView.class);
    mTextRouteCopyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // mTopView is bound as a plain View. mapView and segmentTag are cast to their library classes,
    // and the cast throws if the layout declares a different class.
    target.mTopView = Utils.findRequiredView(source, R.id.topView, "field 'mTopView'");
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mSegmentTag = Utils.findRequiredViewAsType(source, R.id.segmentTag, "field 'mSegmentTag'", SegmentTabLayout.class);
  }

  @Override
  public void unbind() {
    RoutePlanActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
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

    // Listeners are removed through the saved view references, because the target's fields were
    // set to null just above.
    mIbBackLeftView.setOnClickListener(null);
    mIbBackLeftView = null;
    mIbBackRightView.setOnClickListener(null);
    mIbBackRightView = null;
    mTextRoutePhoneView.setOnClickListener(null);
    mTextRoutePhoneView = null;
    mTextRouteCopyAddressView.setOnClickListener(null);
    mTextRouteCopyAddressView = null;
  }
}
