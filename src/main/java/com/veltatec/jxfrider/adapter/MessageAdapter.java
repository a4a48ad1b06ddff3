/*
 * Binds message rows into item_message: the message text, a date string and a read or unread icon.
 * The RecyclerView constructor argument is not stored.
 */
package com.veltatec.jxfrider.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lingu.myutils.AppUtils;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseRecyclerAdapter;
import com.veltatec.jxfrider.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseRecyclerAdapter<MessageBean.MessageItemBean>{

    public MessageAdapter(RecyclerView recyclerView, List<MessageBean.MessageItemBean> list){
        super(list);
    }

    @Override
    protected void bindItem(BaseRecyclerAdapter<MessageBean.MessageItemBean>.ItemHolder holder, int position) {
        ImageView isRead = (ImageView) holder.getView(R.id.iv_read);
        holder.setText(R.id.message_text,AppUtils.nullToEmpty(data.get(position).message));
        // The text2 value that remains is the full dt0_s. A null dt0_s makes split throw before
        // the icon step, and the catch only logs it.
        try{
            holder.setText(R.id.text2, AppUtils.nullToEmpty(data.get(position).dt0_s.split(" ")[0]));
            holder.setText(R.id.text2, AppUtils.nullToEmpty(data.get(position).dt0_s));
            // is_read "0" shows the unread icon; any other value, null included, shows the read
            // icon.
            if("0".equals(data.get(position).is_read)){
                isRead.setImageResource(R.drawable.ic_iread_message);
            }else{
                isRead.setImageResource(R.drawable.ic_read_message);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_message;
    }
}
