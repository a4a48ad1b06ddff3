/*
 * Binds the six views FragmentCommentMonth uses onto its fields: the comment list, state view,
 * refresh layout, score label, rating stars and comment count. unbind sets them back to null.
 * Construction needs the fragment's inflated layout, and unbind works once.
 */
package com.veltatec.jxfrider.ui.user.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lingu.myutils.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.view.RatingStarView;

public class FragmentCommentMonth_ViewBinding implements Unbinder {
  private FragmentCommentMonth target;

  /**
   * Every lookup is required and typed. A missing id or a view of another class throws with the
   * quoted field name, before the fragment touches any of these fields.
   */
  public FragmentCommentMonth_ViewBinding(FragmentCommentMonth target, View source) {
    this.target = target;

    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTextTopScoreValue = Utils.findRequiredViewAsType(source, R.id.text_top_score_value, "field 'mTextTopScoreValue'", TextView.class);
    target.rsvScore = Utils.findRequiredViewAsType(source, R.id.rsv_score, "field 'rsvScore'", RatingStarView.class);
    target.mTextCommentNum = Utils.findRequiredViewAsType(source, R.id.text_comment_num, "field 'mTextCommentNum'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentCommentMonth target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvComment = null;
    target.stateView = null;
    target.refreshLayout = null;
    target.mTextTopScoreValue = null;
    target.rsvScore = null;
    target.mTextCommentNum = null;
  }
}
