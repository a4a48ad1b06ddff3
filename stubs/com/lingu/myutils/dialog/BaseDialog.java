// Stand-in for com.lingu.myutils.dialog.BaseDialog (not served by any registry): a Dialog whose
// subclass names its layout, width and gravity; the first show() inflates the layout and runs
// initView() before returning, so setters may be called right after show().
package com.lingu.myutils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class BaseDialog extends Dialog {

    /** getLayoutId() 的根 View，第一次 show() 时生成 */
    protected View rootView;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract int getLayoutId();

    /** 窗口宽度（像素） */
    public abstract int getDialogWidth();

    /** 窗口 Gravity，0 为默认（居中） */
    public abstract int getGravity();

    /** 找控件、设监听；rootView 已生成 */
    protected void initView() {
    }

    @Override
    public void show() {
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
            setContentView(rootView);
            initView();
        }
        super.show();
        Window window = getWindow();
        window.setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (getGravity() != Gravity.NO_GRAVITY) {
            window.setGravity(getGravity());
        }
    }
}
