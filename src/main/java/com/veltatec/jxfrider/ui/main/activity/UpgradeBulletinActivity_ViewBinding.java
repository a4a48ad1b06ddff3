/*
 * Binds the upgrade screen's four views into an UpgradeBulletinActivity and sends clicks on its
 * refuse and agree buttons to onViewClicked. unbind clears the fields and both listeners, and it
 * throws if called a second time.
 */
package com.veltatec.jxfrider.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.view.DownloadProgressButton;

public class UpgradeBulletinActivity_ViewBinding implements Unbinder {
  private UpgradeBulletinActivity target;

  /**
   * The two ...View fields keep the clickable views so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View mTextRefuseView;

  private View mTextAgreeView;

  public UpgradeBulletinActivity_ViewBinding(final UpgradeBulletinActivity target, View source) {
    this.target = target;

    View view;
    target.mTopView = Utils.findRequiredView(source, R.id.topView, "field 'mTopView'");
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'mTextContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textRefuse, "field 'mTextRefuse' and method 'onViewClicked'");
    target.mTextRefuse = Utils.castView(view, R.id.textRefuse, "field 'mTextRefuse'", TextView.class);
    mTextRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textAgree, "field 'mTextAgree' and method 'onViewClicked'");
    // The cast throws if textAgree in the layout is not a DownloadProgressButton, which the
    // activity needs for its progress and text calls.
    target.mTextAgree = Utils.castView(view, R.id.textAgree, "field 'mTextAgree'", DownloadProgressButton.class);
    mTextAgreeView = view;
    // Debounced, so a rapid double tap reaches onViewClicked once; once a download has started,
    // the activity's isDownloading check ignores further taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeBulletinActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mTextContent = null;
    target.mTextRefuse = null;
    target.mTextAgree = null;

    mTextRefuseView.setOnClickListener(null);
    mTextRefuseView = null;
    mTextAgreeView.setOnClickListener(null);
    mTextAgreeView = null;
  }
}
