/*
 * Shows one message's details: the message text and its date string come from a serializable
 * MessageItemBean that the launching intent carries under the key "info". The views are bound from
 * fields by annotation, and mTopView is handed to ImmersionBar as the status-bar placeholder view.
 */
package com.veltatec.jxfrider.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseActivity;
import com.veltatec.jxfrider.bean.MessageBean;

import devtools.trace.core.DebugLogger;

public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.text_msg_type)
    TextView text_msg_type;
    @BindView(R.id.text_dtel)
    TextView text_dtel;
    @BindView(R.id.text_date)
    TextView text_date;
    @BindView(R.id.top_view)
    View mTopView;

    private MessageBean.MessageItemBean messageItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.statusBarView(mTopView);
        immersionBar.init();
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initViews() {
        DebugLogger.log(separator);
        showDialog(getString(R.string.wating));
    }

    @Override
    protected void initData() {
        // getSerializableExtra returns null when no "info" extra is present, and the cast throws
        // if the extra has another type.
        messageItem = (MessageBean.MessageItemBean) getIntent().getSerializableExtra("info");
        // Without an item, both text views are left as the layout set them.
        if (messageItem != null) {
            text_dtel.setText(messageItem.message);
            text_date.setText(messageItem.dt0_s);
        }
    }
}
