/*
 * Shows a list of remark strings with check icons and keeps at most one selected. Tapping a row
 * toggles its selection, redraws the list and posts a String event on the default EventBus;
 * getSelectedText then returns the chosen remark.
 */
package com.veltatec.jxfrider.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lingu.myutils.AppUtils;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseListAdapter;
import com.veltatec.jxfrider.utils.ViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemarkAdapter extends BaseListAdapter<String> {

    /**
     * Selected remarks are keyed by their own text; every new selection clears the map first, so
     * it holds zero or one entry.
     */
    private Map<String,String> selectedItems = new HashMap<>();

    public RemarkAdapter(Context context, List<String> list) {
        super(context, list, R.layout.remark_item);
    }

    /**
     * Joins the keys with commas and removes the last comma: a single selected "A" gives "A,",
     * trimmed to "A"; with nothing selected the result is an empty string.
     */
    public String getSelectedText() {
        StringBuilder sb = new StringBuilder();
        for (String s:selectedItems.keySet()) {
            sb.append(s);
            sb.append(",");
        }

        if (sb.length()>0)
            return sb.toString().substring(0,sb.length()-1);
        else
            return "";
    }

    @Override
    protected void convert(ViewHolder holder, String item) {
        ImageView checkImage = (ImageView)holder.getView(R.id.image_check);
        TextView content = (TextView) holder.getView(R.id.text_remark);
        if (selectedItems.containsKey(item)) {
            checkImage.setImageResource(R.drawable.ic_check_true);
        }else {
            checkImage.setImageResource(R.drawable.ic_check_false);
        }
        // Tapping the selected row clears the selection; tapping any other row replaces it.
        // notifyDataSetInvalidated makes convert run again, so the other rows drop their check
        // icons.
        holder.getView(R.id.item_view).setOnClickListener(v -> {
            if (selectedItems.containsKey(item)){
                checkImage.setImageResource(R.drawable.ic_check_false);
                selectedItems.clear();
            }else {
                selectedItems.clear();
                selectedItems.put(item,item);
                checkImage.setImageResource(R.drawable.ic_check_true);
            }
            notifyDataSetInvalidated();
            // Posts "备注" when the tapped item equals the abnormal_other string resource and "隐藏"
            // for any other item, whether the tap selected or deselected it.
            if (item.equals(v.getContext().getString(R.string.abnormal_other))) {
                EventBus.getDefault().post("备注");
            }else {
                EventBus.getDefault().post("隐藏");
            }
        });
        content.setText(AppUtils.nullToEmpty(item));
    }

}
