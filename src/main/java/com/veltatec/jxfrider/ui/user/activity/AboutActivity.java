/*
 * Shows the about screen: once the about layout is in place, the view setup logs a separator,
 * opens a dialog with the about message and fills the version label with the app's version name
 * from AppUtils.
 */
package com.veltatec.jxfrider.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.lingu.myutils.AppUtils;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseActivity;
import devtools.trace.core.DebugLogger;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.text_version_name)
    TextView mTextVersionName;
    @BindView(R.id.top_view)
    View mTopView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The bound top view becomes the status-bar spacer of the inherited immersion bar before
        // it is initialised. A second builder for the same activity is then initialised.
        immersionBar.statusBarView(mTopView);
        immersionBar.init();
        ImmersionBar.with(this).init();
    }

    @Override
    public void initViews() {
        DebugLogger.log(separator);
        showDialog(getString(R.string.msg_about));
        mTextVersionName.setText(AppUtils.getVersionName(activity));
    }
}
