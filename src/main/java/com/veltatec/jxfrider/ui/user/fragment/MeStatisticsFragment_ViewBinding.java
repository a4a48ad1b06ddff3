/*
 * Binds MeStatisticsFragment's nine view fields to views found by id in a root view, and clears
 * them again. The constructor looks up each id and assigns the view to the matching field. unbind
 * nulls those fields, which is why the fragment's success callback checks text_order for null.
 */
package com.veltatec.jxfrider.ui.user.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.jxfrider.R;

public class MeStatisticsFragment_ViewBinding implements Unbinder {
  private MeStatisticsFragment target;

  public MeStatisticsFragment_ViewBinding(MeStatisticsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // is of another type.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.text_order = Utils.findRequiredViewAsType(source, R.id.text_order, "field 'text_order'", TextView.class);
    target.text_count = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'text_count'", TextView.class);
    target.text_On_time = Utils.findRequiredViewAsType(source, R.id.text_On_time, "field 'text_On_time'", TextView.class);
    target.text_distance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'text_distance'", TextView.class);
    target.text_minutes = Utils.findRequiredViewAsType(source, R.id.text_minutes, "field 'text_minutes'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.layout_no_data = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layout_no_data'", RelativeLayout.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    MeStatisticsFragment target = this.target;
    // A second unbind throws, because the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.text_order = null;
    target.text_count = null;
    target.text_On_time = null;
    target.text_distance = null;
    target.text_minutes = null;
    target.mRecyclerView = null;
    target.layout_no_data = null;
    target.title_txt = null;
  }
}
