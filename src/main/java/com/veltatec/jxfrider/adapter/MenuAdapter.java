/*
 * Binds the side-menu rows. Each string label gets an icon chosen by its row position, and only
 * the row at position 5 carries an unread-count badge, whose value comes from setCount.
 */
package com.veltatec.jxfrider.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseListAdapter;
import com.veltatec.jxfrider.utils.ViewHolder;

import java.util.List;

public class MenuAdapter extends BaseListAdapter<String> {

    /**
     * Unread count last passed to setCount; it starts at 0, which keeps the badge hidden.
     */
    private int count;

    /**
     * Icons are matched to rows by position, so the label list must be in this same order and hold
     * at most these nine entries.
     */
    private final int[] iconIds = {
            R.drawable.ic_menu_settings,
            R.drawable.ic_menu_order,
            R.drawable.ic_menu_delivery_history,
            R.drawable.ic_menu_statistics,
            R.drawable.ic_menu_live,
            R.drawable.ic_menu_message,
            R.drawable.ic_menu_contact_us,
            R.drawable.ic_menu_about,
            R.drawable.ic_menu_credit
    };
    public MenuAdapter(Context context, List<String> levels){
        super(context,levels,R.layout.item_menu);
    }

    @Override
    protected void convert(ViewHolder holder, String s) {
        holder.setText(R.id.text1,s);
        ImageView iconView = (ImageView) holder.getView(R.id.image1);
        TextView unReadCount = (TextView) holder.getView(R.id.un_read_count);
        iconView.setImageResource(iconIds[holder.getPosition()]);
        // Only position 5 can show the badge. A count of 1 to 99 shows the number, above 99 shows
        // "99+", and zero or below hides it. For example, a count of 150 first sets "150" and then
        // replaces it with "99+".
        if(holder.getPosition()==5){
            unReadCount.setVisibility(View.VISIBLE);
            if(this.count>0){
                unReadCount.setText(""+this.count);
                if(this.count>99){
                    unReadCount.setText("99+");
                }
            }else{
                unReadCount.setVisibility(View.GONE);
            }
        }else{
            unReadCount.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the value; the badge changes the next time rows are bound.
     */
    public void setCount(int count){
        this.count = count;
    }
}
