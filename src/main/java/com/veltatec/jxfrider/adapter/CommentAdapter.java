/*
 * Binds each comment record in the adapter's list to a comment_item row: a seller image fetched
 * from the app's image base URL, a star rating, the seller name, the rider comment and a formatted
 * date. The base adapter supplies the data list and holders and calls bindItem for each position.
 */
package com.veltatec.jxfrider.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.lingu.myutils.AppUtils;
import com.lingu.myutils.NumberUtils;
import com.veltatec.jxfrider.JXFRiderApp;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseRecyclerAdapter;
import com.veltatec.jxfrider.bean.CommentBean;
import com.veltatec.jxfrider.utils.DateUtil;
import com.veltatec.jxfrider.utils.ImageLoader;
import com.veltatec.jxfrider.view.RatingStarView;

import java.util.List;

public class CommentAdapter extends BaseRecyclerAdapter<CommentBean.CommentData> {

    private Activity activity;

    public CommentAdapter(Activity activity, List<CommentBean.CommentData> data) {
        super(data);
        this.activity = activity;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.comment_item;
    }

    @Override
    protected void bindItem(ItemHolder holder, int position) {
        ImageView sellerImage = (ImageView) holder.getView(R.id.image_seller);
        RatingStarView starView = (RatingStarView) holder.getView(R.id.start_view);
        // The image URL is the app-wide base URL followed by the record's superimage path;
        // R.drawable.seller_logo is handed to the loader alongside it.
        String imgIconUrl = JXFRiderApp.Companion.getImageBaseUrl()+ data.get(position).superimage;
        ImageLoader.load(activity,imgIconUrl,sellerImage,R.drawable.seller_logo);

        float score = NumberUtils.toFloat(data.get(position).score_deliver);
        starView.setRating(score);
        holder.setText(R.id.text_supername,AppUtils.nullToEmpty(data.get(position).supername));
        holder.setText(R.id.text_comment,AppUtils.nullToEmpty(data.get(position).comment_rider));
        // dt0_u is read as seconds and multiplied by 1000 for the millisecond formatter, so "60"
        // becomes 60000 before it is formatted as yyyy-MM-dd.
        holder.setText(R.id.text_date, DateUtil.formatTimestamp(NumberUtils.parseLong(data.get(position).dt0_u)*1000,"yyyy-MM-dd"));
    }
}
