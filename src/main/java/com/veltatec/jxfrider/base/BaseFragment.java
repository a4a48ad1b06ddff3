/*
 * Base for page fragments that can delay initData until the page is first shown and that report
 * each time it becomes visible again. Two flags hold the state: dataInited makes initData run once
 * per created view, and shown stops the visibility hint from repeating the first show. Visibility
 * is judged from setUserVisibleHint and onResume together. onDestroyView clears both flags and
 * cancels the fragment's OkGo requests.
 */
package com.veltatec.jxfrider.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lzy.okgo.OkGo;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面碎片的基类：inflate(getLayoutId()) → 绑定控件 → initViews → initData。
 * isLazyInit() 为 true 时 initData 推迟到碎片第一次显示；onVisibleRestored() 在第一次显示和
 * 从其它页面返回（onResume）时调用，ViewPager 切页由宿主自己调用。
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;
    protected Context context;
    /** 日志分隔线 */
    protected String separator = "----------------------------------------";

    private Unbinder unbinder;
    private boolean dataInited;
    private boolean shown;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // getActivity is already non-null once onAttach has run.
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews(view, savedInstanceState);
        // With lazy init turned off, data loads right after the views are set up, and onShow later
        // skips initData.
        if (!isLazyInit()) {
            dataInited = true;
            initData();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the fragment is resumed, such as one a ViewPager sets early,
        // is ignored here, and onResume does the first show instead. The shown flag stops a second
        // hint from showing the page again.
        if (isVisibleToUser && isResumed() && !shown) {
            onShow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume while the hint is true, so coming back from another activity calls
        // onShow again: initData is skipped because dataInited is set, but onVisibleRestored runs.
        if (getUserVisibleHint()) {
            onShow();
        }
    }

    private void onShow() {
        shown = true;
        // Example: a lazy fragment with the hint true is resumed for the first time, so initData
        // runs and then onVisibleRestored; on a later resume only onVisibleRestored runs.
        if (!dataInited) {
            dataInited = true;
            initData();
        }
        onVisibleRestored();
    }

    /** 视图销毁时取消碎片发出的请求（各请求以碎片为 tag），回调不再碰已解绑的控件 */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
        // Clearing both flags makes a recreated view load its data again and count as not yet
        // shown.
        dataInited = false;
        shown = false;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View view, Bundle savedInstanceState);

    protected abstract void initData();

    /** 碎片重新可见时调用（第一次显示也调用） */
    public void onVisibleRestored() {
    }

    /** 是否等到第一次显示才执行 initData */
    protected boolean isLazyInit() {
        return true;
    }

    public void showToast(String msg) {
        // Uses the activity stored in onAttach.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
