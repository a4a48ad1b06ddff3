/*
 * Binds rider ranking rows. Each row loads the avatar from the app image base URL plus riderimage,
 * with a default image as placeholder, and shows the rider name and done count. Ranks "1" to "3"
 * swap the rank number for a medal image.
 */
package com.veltatec.jxfrider.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lingu.myutils.AppUtils;
import com.veltatec.jxfrider.JXFRiderApp;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseRecyclerAdapter;
import com.veltatec.jxfrider.bean.SiteRankingBean;
import com.veltatec.jxfrider.utils.ImageLoader;

import java.util.List;

public class SiteRankingAdapter extends BaseRecyclerAdapter<SiteRankingBean.SiteRankingData.RankingData> {

    private final Activity activity;

    public SiteRankingAdapter(Activity activity, List<SiteRankingBean.SiteRankingData.RankingData> datas) {
        super(datas);
        this.activity = activity;
    }

    @Override
    protected void bindItem(BaseRecyclerAdapter<SiteRankingBean.SiteRankingData.RankingData>.ItemHolder holder, int position) {
        ImageView img_top_three = holder.getView(R.id.img_top_three);
        ImageView iv_head = holder.getView(R.id.iv_head);
        TextView rownum = holder.getView(R.id.rownum);
        // riderimage is appended to the base URL as it is, with no null check in this method.
        String url = JXFRiderApp.Companion.getImageBaseUrl() + data.get(position).riderimage;
        ImageLoader.load(activity, url, iv_head, R.mipmap.default_img);

        // rownum is compared as a string, so only exactly "1", "2" or "3" get a medal. Every
        // branch sets both views' visibility, so reused rows never show a number and a medal
        // together.
        if ("1".equals(data.get(position).rownum)) {
            rownum.setVisibility(View.GONE);
            img_top_three.setVisibility(View.VISIBLE);
            img_top_three.setBackgroundResource(R.mipmap.no1);
        } else if ("2".equals(data.get(position).rownum)) {
            rownum.setVisibility(View.GONE);
            img_top_three.setVisibility(View.VISIBLE);
            img_top_three.setBackgroundResource(R.mipmap.no2);
        } else if ("3".equals(data.get(position).rownum)) {
            rownum.setVisibility(View.GONE);
            img_top_three.setVisibility(View.VISIBLE);
            img_top_three.setBackgroundResource(R.mipmap.no3);
        } else {
            rownum.setVisibility(View.VISIBLE);
            img_top_three.setVisibility(View.GONE);
            // Ranks beyond three, or a null rank, show as text; null becomes empty.
            rownum.setText(AppUtils.nullToEmpty(data.get(position).rownum));
        }
        holder.setText(R.id.ridername, AppUtils.nullToEmpty(data.get(position).ridername));
        holder.setText(R.id.done, AppUtils.nullToEmpty(data.get(position).done));

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_site_ranking_item;
    }
}
