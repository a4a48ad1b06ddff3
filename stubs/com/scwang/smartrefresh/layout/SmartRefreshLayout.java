// Stand-in for SmartRefreshLayout (not served by any registry): a ViewGroup around one content
// view; pulled down at the top it refreshes, pulled up at the bottom it loads more.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 下拉刷新、上拉加载布局
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;
    private final int spinnerHeight;
    private final int touchSlop;
    private int[] primaryColors;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private boolean enableLoadMore = true;
    private boolean noMoreData = false;
    private int spinner = 0;
    private float downY;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // XML attributes go only to ViewGroup here, while SmartRefreshLayout also reads its own
        // srl attributes, such as header height and the enable flags.
        super(context, attrs);
        // Header and footer both get a fixed 60 dp here, where SmartRefreshLayout defaults the
        // header to 100 dp and the footer to 60 dp.
        spinnerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeader = headerCreator != null ? headerCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
        refreshFooter = footerCreator != null ? footerCreator.createRefreshFooter(context, this) : new ClassicsFooter(context);
        if (primaryColors != null) {
            setPrimaryColors(primaryColors);
        }
        addView(refreshHeader.getView());
        addView(refreshFooter.getView());
    }

    /**
     * 设置全局默认的头部构建器
     */
    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    /**
     * 设置全局默认的底部构建器
     */
    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorIds) {
        int[] colors = new int[primaryColorIds.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorIds[i]);
        }
        setPrimaryColors(colors);
        return this;
    }

    @Override
    public RefreshLayout b(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout c(float value) {
        return this;
    }

    @Override
    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        // Ignores the flag, unlike SmartRefreshLayout, which stores it to turn nested scrolling on
        // or off.
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    private void setPrimaryColors(int... colors) {
        primaryColors = colors;
        if (refreshHeader != null) refreshHeader.setPrimaryColors(colors);
        if (refreshFooter != null) refreshFooter.setPrimaryColors(colors);
    }

    /**
     * 设置是否可以上拉加载
     */
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /**
     * 设置是否没有更多数据（没有时不再上拉加载）
     */
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        refreshFooter.setNoMoreData(noMoreData);
        return this;
    }

    /**
     * 显示刷新头部并触发刷新
     */
    public boolean autoRefresh() {
        if (state != RefreshState.None) {
            return false;
        }
        startRefresh();
        return true;
    }

    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    public RefreshLayout finishRefresh(boolean success) {
        if (state == RefreshState.Refreshing) {
            refreshHeader.onFinish(success);
            state = RefreshState.None;
            animateSpinner(0, 300);
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    public RefreshLayout finishLoadMore(boolean success) {
        if (state == RefreshState.Loading) {
            refreshFooter.onFinish(success);
            state = RefreshState.None;
            animateSpinner(0, 300);
        }
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        return setNoMoreData(true);
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateSpinner(spinnerHeight, 0);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateSpinner(-spinnerHeight, 0);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void setState(RefreshState newState) {
        state = newState;
        refreshHeader.onStateChanged(newState);
        refreshFooter.onStateChanged(newState);
    }

    private void moveSpinner(int offset) {
        spinner = offset;
        for (int i = 0; i < getChildCount(); i++) {
            // Header, footer and content all move by the same translation here, while
            // SmartRefreshLayout moves the header and footer according to their SpinnerStyle.
            getChildAt(i).setTranslationY(offset);
        }
    }

    private void animateSpinner(int to, long delay) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, to);
        animator.setDuration(250);
        animator.setStartDelay(delay);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * 唯一的内容视图：头部和底部以外的子视图
     */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != refreshHeader.getView() && child != refreshFooter.getView()) {
                return child;
            }
        }
        return null;
    }

    private boolean canPullDown(View content) {
        return content == null || !content.canScrollVertically(-1);
    }

    private boolean canPullUp(View content) {
        return enableLoadMore && !noMoreData && (content == null || !content.canScrollVertically(1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContent();
        int width = 0;
        int height = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            height = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        width = resolveSize(width, widthMeasureSpec);
        height = resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int barWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int barHeight = MeasureSpec.makeMeasureSpec(spinnerHeight, MeasureSpec.EXACTLY);
        refreshHeader.getView().measure(barWidth, barHeight);
        refreshFooter.getView().measure(barWidth, barHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = getContent();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
        refreshHeader.getView().layout(0, -spinnerHeight, width, 0);
        refreshFooter.getView().layout(0, height, width, height + spinnerHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || state != RefreshState.None) {
            return false;
        }
        float dy = ev.getY() - downY;
        View content = getContent();
        return (dy > touchSlop && canPullDown(content)) || (dy < -touchSlop && canPullUp(content));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // 阻尼：手指移动的一半
                int offset = (int) ((ev.getY() - downY) / 2);
                if (offset > 0 && canPullDown(getContent()) && (state == RefreshState.None
                        || state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh)) {
                    setState(offset >= spinnerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    moveSpinner(offset);
                } else if (offset < 0 && canPullUp(getContent()) && (state == RefreshState.None
                        || state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad)) {
                    setState(-offset >= spinnerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                    moveSpinner(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (state == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else if (state == RefreshState.PullDownToRefresh || state == RefreshState.PullUpToLoad) {
                    setState(RefreshState.None);
                    animateSpinner(0, 0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
