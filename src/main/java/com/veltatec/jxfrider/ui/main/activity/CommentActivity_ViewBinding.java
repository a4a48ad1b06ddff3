/*
 * Connects CommentActivity to its layout. The constructor looks up each required view by id in
 * source, casts it to the field's type and assigns it to the activity. unbind() sets the same
 * seven fields back to null and drops its reference to the activity, and a second call throws
 * IllegalStateException.
 */
package com.veltatec.jxfrider.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lingu.myutils.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.view.RatingStarView;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    // mTopView needs no cast because it is stored as a plain View.
    target.mTopView = Utils.findRequiredView(source, R.id.view_top, "field 'mTopView'");
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", MultiStateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTextTopScoreValue = Utils.findRequiredViewAsType(source, R.id.text_top_score_value, "field 'mTextTopScoreValue'", TextView.class);
    target.rsvScore = Utils.findRequiredViewAsType(source, R.id.rsv_score, "field 'rsvScore'", RatingStarView.class);
    target.mTextCommentNum = Utils.findRequiredViewAsType(source, R.id.text_comment_num, "field 'mTextCommentNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call fails the null check above.
    this.target = null;

    target.mTopView = null;
    target.mRvComment = null;
    target.stateView = null;
    target.refreshLayout = null;
    target.mTextTopScoreValue = null;
    target.rsvScore = null;
    target.mTextCommentNum = null;
  }
}
