/*
 * Base RecyclerView adapter that uses one row layout for every item. Each row wraps the shared
 * ViewHolder helper in an ItemHolder, and the subclass fills it in bindItem. Row clicks go to a
 * single SimpleItemListener along with the row's current adapter position.
 */
package com.veltatec.jxfrider.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatec.jxfrider.utils.SimpleItemListener;
import com.veltatec.jxfrider.utils.ViewHolder;

import java.util.List;

/**
 * RecyclerView 适配器基类：每行 inflate getItemLayoutId()，由 bindItem 填充，整行点击交给
 * setOnItemClickListener 设置的监听。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter<T>.ItemHolder> {

    /**
     * Kept by reference and readable by subclasses; a null list counts as zero rows.
     */
    protected List<T> data;
    private SimpleItemListener itemListener;

    public BaseRecyclerAdapter(List<T> data) {
        this.data = data;
    }

    public abstract int getItemLayoutId();

    protected abstract void bindItem(ItemHolder holder, int position);

    public void setOnItemClickListener(SimpleItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses getItemLayoutId.
        return new ItemHolder(new ViewHolder(0, parent, getItemLayoutId()));
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        bindItem(holder, position);
        // Each time the row is bound, a new click listener replaces the previous one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemListener is read at click time, so a listener set after binding still
                // receives clicks, and setting it to null stops them.
                if (itemListener != null) {
                    // The position is taken at click time, not bind time, so it follows moves; it
                    // can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                    itemListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * 行控件缓存：交给 ViewHolder，getView 按 id 查找一次后复用。
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        private final ViewHolder views;

        public ItemHolder(ViewHolder views) {
            // The helper's convert view becomes itemView, which is the view that gets the click
            // listener.
            super(views.getConvertView());
            this.views = views;
        }

        public <V extends View> V getView(int viewId) {
            return views.getView(viewId);
        }

        public void setText(int viewId, String text) {
            views.setText(viewId, text);
        }
    }
}
