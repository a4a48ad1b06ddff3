/*
 * Binds the password screen's views into ResetPwdActivity: the three password EditTexts, the top
 * spacer and the confirm TextView. Only the confirm TextView gets a click listener, which forwards
 * to onViewClicked. unbind nulls those fields, detaches the listener and throws if called a second
 * time.
 */
package com.veltatec.jxfrider.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.jxfrider.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {

    private ResetPwdActivity target;

    /**
     * Kept so unbind can remove the listener set on it.
     */
    private View confirmView;

    public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mTextConfirm, "field " +
                "'mTextConfirm' and method 'onViewClicked'");
        target.mTextConfirm = Utils.castView(view, R.id.mTextConfirm, "field 'mTextConfirm'",
                TextView.class);
        confirmView = view;
        // The debouncing listener ignores taps that arrive while an earlier tap is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each lookup fails at bind time if the id is missing or the view is not an EditText.
        target.mEditOldPWD = Utils.findRequiredViewAsType(source, R.id.mEditOldPWD, "field 'mEditOldPWD'",
                EditText.class);
        target.mEditNewPWD = Utils.findRequiredViewAsType(source, R.id.mEditNewPWD, "field 'mEditNewPWD'",
                EditText.class);
        target.mEditConfirmNewPWD = Utils.findRequiredViewAsType(source, R.id.mEditConfirmNewPWD, "field " +
                "'mEditConfirmNewPWD'", EditText.class);

        target.mTopView = Utils.findRequiredView(source, R.id.mTopView, "field 'mTopView'");

    }

    @Override
    public void unbind() {
        ResetPwdActivity target = this.target;
        // target is nulled just below, so a second unbind throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextConfirm = null;
        target.mEditOldPWD = null;
        target.mEditNewPWD = null;
        target.mEditConfirmNewPWD = null;
        target.mTopView = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
