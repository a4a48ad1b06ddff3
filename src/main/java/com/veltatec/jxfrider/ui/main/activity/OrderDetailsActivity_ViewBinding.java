/*
 * Binds the order details views into fields of OrderDetailsActivity and sends clicks from five of
 * them to its onViewClicked method. The constructor looks each view up by id inside source and
 * casts it to the field's type. If a view is absent or of the wrong type, the ButterKnife Utils
 * call throws and names the quoted field. Clickable views are also kept in this object's own
 * fields so that unbind can remove their listeners. unbind clears everything and may run only
 * once.
 */
package com.veltatec.jxfrider.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.utils.NestListView;
import com.veltatec.jxfrider.utils.NonScrollGridView;

/**
 * Holds the bindings for one OrderDetailsActivity instance. It can only be built once the views
 * exist under source, since every lookup here is required and throws when a view is missing.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and that null is how a second unbind call
   * is detected.
   */
  private OrderDetailsActivity target;

  /**
   * These views carry click listeners and are kept here so unbind can detach them. The shop map row
   * has no target field, so its view is held only here.
   */
  private View viewConsigneeMap;

  private View viewConfirm;

  private View viewContact;

  private View viewStatus;

  private View viewShopMap;

  /**
   * Every lookup searches only under source, so each id must exist in that view tree. One missing
   * id aborts the binding with an exception, and the fields already assigned stay set on the
   * activity.
   */
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: the view is found, cast into the target
    // field, saved for unbind, then given its listener.
    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NonScrollGridView.class);
    target.mLvShop = Utils.findRequiredViewAsType(source, R.id.lv_shop, "field 'mLvShop'", NestListView.class);
    target.mTextDistance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'mTextDistance'", TextView.class);
    target.text_refundreason = Utils.findRequiredViewAsType(source, R.id.text_refundreason, "field 'text_refundreason'", TextView.class);
    target.mTextNo = Utils.findRequiredViewAsType(source, R.id.text_no, "field 'mTextNo'", TextView.class);
    target.mTextShopName = Utils.findRequiredViewAsType(source, R.id.text_shop_name, "field 'mTextShopName'", TextView.class);
    target.mTextShopAddress = Utils.findRequiredViewAsType(source, R.id.text_shop_address, "field 'mTextShopAddress'", TextView.class);
    target.layout_distance = Utils.findRequiredViewAsType(source, R.id.layout_distance, "field 'layout_distance'", LinearLayout.class);
    target.layout_reprot = Utils.findRequiredViewAsType(source, R.id.layout_reprot, "field 'layout_reprot'", LinearLayout.class);
    target.mTextConsigneeName = Utils.findRequiredViewAsType(source, R.id.text_consignee_name, "field 'mTextConsigneeName'", TextView.class);
    target.mTextConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.text_consignee_address, "field 'mTextConsigneeAddress'", TextView.class);
    // The description names both the field and the click method, so an error for this id points at
    // both bindings.
    view = Utils.findRequiredView(source, R.id.ll_consignee_map, "field 'mLlConsigneeMap' and method 'onViewClicked'");
    target.mLlConsigneeMap = Utils.castView(view, R.id.ll_consignee_map, "field 'mLlConsigneeMap'", LinearLayout.class);
    viewConsigneeMap = view;
    // ButterKnife's debouncing listener ignores a click that arrives in quick succession after
    // another, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method, so onViewClicked has to tell the views apart by
        // v's id.
        target.onViewClicked(v);
      }
    });
    target.mTextLunchBoxFee = Utils.findRequiredViewAsType(source, R.id.text_box_fee, "field 'mTextLunchBoxFee'", TextView.class);
    target.mTextDistribution = Utils.findRequiredViewAsType(source, R.id.text_distribution, "field 'mTextDistribution'", TextView.class);
    target.mTextTotalPayment = Utils.findRequiredViewAsType(source, R.id.text_total_payment, "field 'mTextTotalPayment'", TextView.class);
    target.tv_order_details_youhui = Utils.findRequiredViewAsType(source, R.id.tv_order_details_youhui, "field 'tv_order_details_youhui'", TextView.class);
    target.mTextRealPayment = Utils.findRequiredViewAsType(source, R.id.text_real_payment, "field 'mTextRealPayment'", TextView.class);
    target.mTextRemarks = Utils.findRequiredViewAsType(source, R.id.text_remarks, "field 'mTextRemarks'", TextView.class);
    target.mLlRemarks = Utils.findRequiredViewAsType(source, R.id.ll_remarks, "field 'mLlRemarks'", LinearLayout.class);
    target.tv_order_details_reprot = Utils.findRequiredViewAsType(source, R.id.tv_order_details_reprot, "field 'tv_order_details_reprot'", TextView.class);
    target.mTextOrderNo = Utils.findRequiredViewAsType(source, R.id.text_order_no, "field 'mTextOrderNo'", TextView.class);
    target.mTextOrderTime = Utils.findRequiredViewAsType(source, R.id.text_order_time, "field 'mTextOrderTime'", TextView.class);
    target.mLlStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'mLlStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_confirm, "field 'mTextConfirm' and method 'onViewClicked'");
    target.mTextConfirm = Utils.castView(view, R.id.text_confirm, "field 'mTextConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_contact, "field 'mTextContact' and method 'onViewClicked'");
    target.mTextContact = Utils.castView(view, R.id.text_contact, "field 'mTextContact'", TextView.class);
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_status, "field 'mTextStatus' and method 'onViewClicked'");
    target.mTextStatus = Utils.castView(view, R.id.text_status, "field 'mTextStatus'", TextView.class);
    viewStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTextConsigneeDistance = Utils.findRequiredViewAsType(source, R.id.text_consignee_distance, "field 'mTextConsigneeDistance'", TextView.class);
    target.tv_item_pick_user_distance = Utils.findRequiredViewAsType(source, R.id.tv_item_pick_user_distance, "field 'tv_item_pick_user_distance'", TextView.class);
    // Plain findRequiredView without a cast, since mTopView is held as a View.
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mLlDetailsGive = Utils.findRequiredViewAsType(source, R.id.ll_details_give, "field 'mLlDetailsGive'", LinearLayout.class);
    target.mLvGive = Utils.findRequiredViewAsType(source, R.id.lv_give, "field 'mLvGive'", NestListView.class);
    target.order_type_iv = Utils.findRequiredViewAsType(source, R.id.order_type_iv, "field 'order_type_iv'", ImageView.class);
    // This view is bound only for its click. No target field holds it, so viewShopMap is the only
    // reference unbind can use to clear its listener.
    view = Utils.findRequiredView(source, R.id.ll_shop_map, "method 'onViewClicked'");
    viewShopMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the method clear this.target first and still reach the activity's fields.
    OrderDetailsActivity target = this.target;
    // Calling unbind twice throws here, before the already-null listener fields below are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound field on the activity is null, so activity code that
    // reads them after unbind gets a NullPointerException.
    target.gridView = null;
    target.mLvShop = null;
    target.mTextDistance = null;
    target.text_refundreason = null;
    target.mTextNo = null;
    target.mTextShopName = null;
    target.mTextShopAddress = null;
    target.layout_distance = null;
    target.layout_reprot = null;
    target.mTextConsigneeName = null;
    target.mTextConsigneeAddress = null;
    target.mLlConsigneeMap = null;
    target.mTextLunchBoxFee = null;
    target.mTextDistribution = null;
    target.mTextTotalPayment = null;
    target.tv_order_details_youhui = null;
    target.mTextRealPayment = null;
    target.mTextRemarks = null;
    target.mLlRemarks = null;
    target.tv_order_details_reprot = null;
    target.mTextOrderNo = null;
    target.mTextOrderTime = null;
    target.mLlStatus = null;
    target.mTextConfirm = null;
    target.mTextContact = null;
    target.mTextStatus = null;
    target.mTextConsigneeDistance = null;
    target.tv_item_pick_user_distance = null;
    target.mTopView = null;
    target.mLlDetailsGive = null;
    target.mLvGive = null;
    target.order_type_iv = null;

    // Each anonymous listener holds the final target, so removing it from its view breaks that
    // view's reference to the activity. The saved view is then dropped too.
    viewConsigneeMap.setOnClickListener(null);
    viewConsigneeMap = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    viewStatus.setOnClickListener(null);
    viewStatus = null;
    viewShopMap.setOnClickListener(null);
    viewShopMap = null;
  }
}
