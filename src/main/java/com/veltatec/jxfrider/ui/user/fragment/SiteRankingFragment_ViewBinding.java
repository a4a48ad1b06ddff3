/*
 * Binds SiteRankingFragment's seven view fields to views found by id in a root view, and nulls
 * them again on unbind. The constructor assigns each field from findRequiredViewAsType, which
 * throws if the id is missing or the view is of another type. unbind clears the stored target
 * first, so calling it a second time throws.
 */
package com.veltatec.jxfrider.ui.user.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.view.CircleImageView;

public class SiteRankingFragment_ViewBinding implements Unbinder {
  private SiteRankingFragment target;

  public SiteRankingFragment_ViewBinding(SiteRankingFragment target, View source) {
    this.target = target;

    // all_layout_ranking is the own-rank row that the fragment shows or hides depending on whether
    // my_ranking is present.
    target.all_layout_ranking = Utils.findRequiredViewAsType(source, R.id.all_layout_ranking, "field 'all_layout_ranking'", LinearLayout.class);
    target.text_ranking = Utils.findRequiredViewAsType(source, R.id.text_ranking, "field 'text_ranking'", TextView.class);
    target.iv_item_head = Utils.findRequiredViewAsType(source, R.id.iv_item_head, "field 'iv_item_head'", CircleImageView.class);
    target.text_order = Utils.findRequiredViewAsType(source, R.id.text_order, "field 'text_order'", TextView.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.layout_no_data = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layout_no_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SiteRankingFragment target = this.target;
    // The target was set to null by the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all_layout_ranking = null;
    target.text_ranking = null;
    target.iv_item_head = null;
    target.text_order = null;
    target.mRvComment = null;
    target.txt_name = null;
    target.layout_no_data = null;
  }
}
