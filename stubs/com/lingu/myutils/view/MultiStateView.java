// Stand-in for com.lingu.myutils.view.MultiStateView (not served by any registry): a FrameLayout
// that shows its own children (CONTENT) or one of three state views it builds in code: LOADING
// (a spinner), EMPTY (icon, text and a button) and ERROR (a tap-to-retry text).
package com.lingu.myutils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MultiStateView extends FrameLayout {

    public enum ViewState {
        CONTENT, LOADING, EMPTY, ERROR
    }

    public interface OnErrorReloadListener {
        void onErrorReload();
    }

    public interface OnEmptyClickListener {
        void onEmptyClick();
    }

    private final ProgressBar loadingView;
    private final LinearLayout emptyView;
    private final ImageView emptyIcon;
    private final TextView emptyText;
    private final Button emptyButton;
    private final TextView errorView;

    private OnErrorReloadListener onErrorReloadListener;
    private OnEmptyClickListener onEmptyClickListener;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        addStateView(loadingView);

        emptyView = new LinearLayout(context);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
        emptyIcon = new ImageView(context);
        emptyText = new TextView(context);
        emptyText.setText("暂无数据");
        emptyButton = new Button(context);
        emptyButton.setVisibility(GONE);
        emptyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEmptyClickListener != null) {
                    onEmptyClickListener.onEmptyClick();
                }
            }
        });
        emptyView.addView(emptyIcon);
        emptyView.addView(emptyText);
        emptyView.addView(emptyButton);
        addStateView(emptyView);

        errorView = new TextView(context);
        errorView.setText("加载失败，点击重试");
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onErrorReloadListener != null) {
                    onErrorReloadListener.onErrorReload();
                }
            }
        });
        addStateView(errorView);
    }

    private void addStateView(View view) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** 显示 state 对应的 View，其余隐藏；CONTENT 为布局里放进来的子 View */
    public void setViewState(ViewState state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewState childState = child == loadingView ? ViewState.LOADING
                    : child == emptyView ? ViewState.EMPTY
                    : child == errorView ? ViewState.ERROR : ViewState.CONTENT;
            child.setVisibility(childState == state ? VISIBLE : GONE);
        }
    }

    public void setImgEmptyIcon(int resId) {
        emptyIcon.setImageResource(resId);
    }

    public void setTextEmptyContent(String text) {
        emptyText.setText(text);
    }

    /** 按钮文字；"" 时隐藏按钮 */
    public void setTextEmptyBtn(String text) {
        emptyButton.setText(text);
        emptyButton.setVisibility(text.isEmpty() ? GONE : VISIBLE);
    }

    public void setOnErrorReloadListener(OnErrorReloadListener listener) {
        onErrorReloadListener = listener;
    }

    public void setOnEmptyClickListener(OnEmptyClickListener listener) {
        onEmptyClickListener = listener;
    }
}
