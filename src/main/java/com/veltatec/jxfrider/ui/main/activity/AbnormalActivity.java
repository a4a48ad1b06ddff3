/*
 * Lets a rider report a problem with an order. The user picks one of four reasons in a grid, and
 * either the reason text or, when the last reason is picked, a typed remark is posted with the
 * order id to the rider_order_report endpoint. The activity registers on the default EventBus
 * while setting up its views and unregisters in onDestroy. While registered, String events show or
 * hide the remark box. A successful report sets RESULT_OK, posts an EventMsg and closes the
 * screen.
 */
package com.veltatec.jxfrider.ui.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lingu.myutils.DensityUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.adapter.RemarkAdapter;
import com.veltatec.jxfrider.base.BaseActivity;
import com.veltatec.jxfrider.bean.EventMsg;
import com.veltatec.jxfrider.bean.MyHttpParams;
import com.veltatec.jxfrider.callback.JsonStringCallback;
import com.veltatec.jxfrider.config.ApiConfig;
import com.veltatec.jxfrider.utils.JsonUtils;
import com.veltatec.jxfrider.utils.LoginErrorHandler;
import com.veltatec.jxfrider.utils.NonScrollGridView;
import devtools.trace.core.DebugLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 异常上报
 */
public class AbnormalActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View mTopView;
    @BindView(R.id.gv_store_category)
    NonScrollGridView mGvStoreCategory;
    @BindView(R.id.text_submit)
    TextView text_submit;
    @BindView(R.id.edit_remarker)
    EditText edit_remarker;
    @BindView(R.id.layout_remark)
    LinearLayout layout_remark;
    /**
     * Holds the reason list shown in the grid; onclickview reads the chosen cell's text from it
     * when submit is pressed.
     */
    private RemarkAdapter categoryAdapter;
    private List<String> categoryList;
    /**
     * Order the report is about, read from the "orderid" intent extra and sent with every report;
     * it is null when the extra is absent.
     */
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initViews() {
        DebugLogger.init(separator);
        showDialog(getString(R.string.load));
        // Registration lets setMark receive String events, and it is paired with the unregister in
        // onDestroy so a finished activity stops receiving them.
        EventBus.getDefault().register(this);
        // The submit button gets a drawable background built from 22 dp converted to pixels, with
        // the same submit color passed for both color arguments.
        text_submit.setBackgroundDrawable(com.vector.update_app.utils.DrawableUtil.getDrawable(DensityUtils.dp2px(22.0F), ContextCompat.getColor(activity,R.color.btn_submit_bg), ContextCompat.getColor(activity,R.color.btn_submit_bg)));
        orderId = getIntent().getStringExtra("orderid");
    }

    @Override
    protected void initData() {
        // Order matters: the fourth entry is the "other" reason that onclickview compares against,
        // and it is the only reason that needs a typed remark.
        categoryList = new ArrayList<>(Arrays.asList(
                getString(R.string.abnormal_weather),
                getString(R.string.abnormal_traffice),
                getString(R.string.abnormal_user),
                getString(R.string.abnormal_other)));
        categoryAdapter = new RemarkAdapter(activity, categoryList);
        mGvStoreCategory.setAdapter(categoryAdapter);
    }


    @OnClick(R.id.text_submit)
    public void onclickview(View view) {
        //开始上报故障信息
        String selectedCategory = categoryAdapter.getSelectedText();
        // trim() makes a remark of only spaces count as empty.
        String remark = edit_remarker.getText().toString().trim();
        // The selected text is matched against the shown "other" reason, in the current language.
        if (getString(R.string.abnormal_other).equals(selectedCategory)) {
            // With "other" chosen, the typed remark replaces the reason as the report content; an
            // empty remark only shows an error toast and sends nothing.
            if (!TextUtils.isEmpty(remark)) {
                if (!TextUtils.isEmpty(remark)) {
                    submitReport(remark);
                }
            } else {
                showToast(getString(R.string.remarks_report_err));
            }
        } else {
            // For the other reasons the localized reason text itself is the report content; when
            // the selected text is null or empty no request is made.
            if (!TextUtils.isEmpty(selectedCategory))
                submitReport(selectedCategory);
        }


    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(mTopView)
                .statusBarColor(R.color.main_app_green)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    public void submitReport(String content) {
        // The request carries the user key added by MyHttpParams, the content as rider_report and
        // orderId as orderid.
        MyHttpParams httpParams = new MyHttpParams();
        httpParams.addUserKey();
        OkGo.<String>post(ApiConfig.BASE_URL + "rider_order_report")
                .tag(this)
                .params(httpParams)
                .params("rider_report", content)
                .params("orderid", orderId)
                .execute(new JsonStringCallback(activity) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network or HTTP failure only shows the response message, and the
                        // screen stays open so the user can submit again.
                        showToast(response.message());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is read as a flat string map; a null or empty map ends here
                        // with no feedback to the user.
                        Map<String, String> reportMap = JsonUtils.fromJsonPlain(response.body(), new TypeToken<Map<String, String>>() {
                        }.getType());
                        if (reportMap != null && reportMap.size() > 0) {
                            String result = reportMap.get("result");
                            String tips = reportMap.get("tips");
                            String errorCode = reportMap.get("errorcode");
                            // On "ok" the result is set before finish() so the caller receives
                            // RESULT_OK, and EventMsg(-1, 0) is posted on the default bus for any
                            // subscriber.
                            if ("ok".equals(result)) {
                                showToast(getString(R.string.report_success));
                                setResult(RESULT_OK);
                                EventBus.getDefault().post(new EventMsg(-1, 0));
                                finish();
                            } else {
                                // An "err_login" error code goes to LoginErrorHandler with the
                                // tips; any other failure only shows the tips text.
                                if ("err_login".equals(errorCode)) {
                                    new LoginErrorHandler(activity).handleError(errorCode, tips);
                                } else showToast(tips);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this no further String events reach setMark.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each String posted on the default bus while the activity is
     * registered: exactly "备注" shows the remark box, and any other string hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMark(String adapterText) {
        if ("备注".equals(adapterText))
            layout_remark.setVisibility(View.VISIBLE);
        else
            layout_remark.setVisibility(View.GONE);
    }
}
