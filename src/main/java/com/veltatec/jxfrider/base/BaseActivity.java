/*
 * Base for the app's screens. onCreate fixes the setup order, and subclasses supply the layout id
 * and fill the empty init hooks. The activity keeps itself as both Activity and Context and
 * records its class name for logging. On destroy it cancels the OkGo requests tagged with it
 * before unbinding the views.
 */
package com.veltatec.jxfrider.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.veltatec.jxfrider.view.MessageDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有页面的基类。onCreate 依次执行：setContentView(getLayoutId()) → 绑定控件 → initImmersionBar
 * → initViews → initData → initListener（MessageActivity 的监听用到 initData 中创建的适配器）。
 */
public abstract class BaseActivity extends FragmentActivity {

    protected Activity activity;
    protected Context context;
    /** 日志标记：类名 */
    protected String tag;
    /** 日志分隔线 */
    protected String separator = "----------------------------------------";
    /** 沉浸式状态栏，initImmersionBar 中创建 */
    protected ImmersionBar immersionBar;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        // getSimpleName gives the bare class name, e.g. WebActivity rather than the fully
        // qualified name.
        tag = getClass().getSimpleName();
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the views are looked up in the content that
        // was just set; bound in the other order, the required views could not be found.
        unbinder = ButterKnife.bind(this);
        // Runs before initViews, so immersionBar already exists when subclasses set up their
        // views.
        initImmersionBar();
        initViews();
        initData();
        initListener();
    }

    protected abstract int getLayoutId();

    /** 创建沉浸式状态栏，子类调用 super 后再设置 */
    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
    }

    protected void initViews() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 设置页面标题栏（layout_title_bar）的标题，左键默认关闭页面。
     */
    public MessageDialog showDialog(String title) {
        // A new MessageDialog is built on every call, and this class keeps no reference to it.
        return new MessageDialog(this, title);
    }

    /** 关闭页面时取消它发出的请求（各请求以页面为 tag），回调不再碰已解绑的控件 */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        // unbinder is assigned in onCreate, so this relies on onCreate having reached the bind
        // step.
        unbinder.unbind();
    }
}
