/*
 * A dropdown with three rows that switches the rider's duty state between "0", "11" and "12" by
 * posting to rider_duty_modify. Tapping a row ticks it at once and sends the request. On an "ok"
 * reply with a listener set, showState records the new state, the listener receives the matching
 * localized text, and the popup closes. A refusal, a parse failure or a network error ticks
 * currentState again. Callers set the server's state with showState before showing the popup, so
 * the tick and the no-change shortcut in updateDuty start correctly.
 */
package com.veltatec.jxfrider.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.bean.MyHttpParams;
import com.veltatec.jxfrider.config.ApiConfig;

import org.json.JSONObject;

public class DutyStatePopup extends PopupWindow implements View.OnClickListener {
    /**
     * Used for resources, colors, toasts and the LoginErrorHandler created for each reply.
     */
    private Context context;

    private View contentView;

    private TextView textStateZero, textStateEleven, textStateTwelve;

    private LinearLayout layoutStateZero, layoutStateEleven, layoutStateTwelve;

    private ImageView iconStateZero, iconStateEleven, iconStateTwelve;

    /**
     * Null until showState is called. While it is null, updateDuty never takes its no-change
     * shortcut, because equals(null) is false.
     */
    private String currentState;

    private OnDutyStateListener listener;

    public DutyStatePopup(Context context) {
        super(context);
        this.context = context;
        setupPopup();
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        int clientWidth = ScreenSize.getScreenWidth();
        // For example, a 1080 px wide screen gives a popup 432 px wide.
        setWidth((int) (clientWidth / 2.5));
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        contentView = LayoutInflater.from(context).inflate(R.layout.popup_duty_state, null, false);
        setContentView(contentView);

        // Must run after setContentView, because bindViews looks up children of contentView.
        bindViews();
    }

    private void setupPopup() {

    }

    // 更新在线状态
    private void updateDuty(final String state) {
        // Tapping the row that is already current only closes the popup and sends no request. The
        // state must be non-null; onClick always passes a literal.
        if (state.equals(currentState)) {
            dismiss();
            return;
        }

        MyHttpParams params = new MyHttpParams();
        params.addUserKey();
        params.put("duty_state", state);
        String url = ApiConfig.BASE_URL + "rider_duty_modify";
        // Tagging the request with this popup lets OkGo cancel it by tag together with other
        // requests carrying the same tag.
        PostRequest req = OkGo.post(url).tag(this);
        req.params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                String result = response.body();
                try {
                    JSONObject object = new JSONObject(result);
                    // optString returns "" for a missing key, so a reply without "result" takes
                    // the refusal branch.
                    String retCode = object.optString("result");
                    String tips = object.optString("tips");
                    String errCode = object.optString("errorcode");

                    // Needs both "ok" and a listener. Without a listener even a successful change
                    // leaves currentState, its tick and the popup as they were.
                    if ("ok".equals(retCode) && listener != null) {
                        showState(state);
                        // Any other state code updates the ticks and currentState but calls no
                        // listener and shows no toast.
                        switch (state) {
                            case "0":
                                listener.onDutyStateChanged(context.getResources().getString(R.string.off_work));
                                Toast.makeText(context, R.string.off_work_succeed, Toast.LENGTH_SHORT).show();
                                break;
                            case "11":
                                listener.onDutyStateChanged(context.getResources().getString(R.string.busy));
                                Toast.makeText(context, R.string.stop_order, Toast.LENGTH_SHORT).show();
                                break;
                            case "12":
                                listener.onDutyStateChanged(context.getResources().getString(R.string.at_work));
                                Toast.makeText(context, R.string.work_succeed, Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                break;
                        }
                        currentState = state;
                        dismiss();
                    } else {
                        // The tapped row was ticked before the reply: a refused change ticks the
                        // current state again.
                        showState(currentState);
                    }

                    // Runs for refused and accepted replies alike. With an empty errorcode and
                    // empty tips it shows nothing.
                    new LoginErrorHandler(context).handleError(errCode, tips);
                } catch (Exception e) {
                    // Reached when the body is not a JSON object, or when a listener or a toast
                    // throws.
                    showState(currentState);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Covers network failures and responses OkGo treats as errors; the tick goes back
                // to the last confirmed state.
                super.onError(response);
                showState(currentState);
            }
        });
    }

    /**
     * The _1, _2 and _3 ids stand for states "0", "11" and "12" in that order, and both onClick
     * and showState rely on this mapping.
     */
    private void bindViews() {
        textStateZero = contentView.findViewById(R.id.text_state_1);
        textStateEleven = contentView.findViewById(R.id.text_state_2);
        textStateTwelve = contentView.findViewById(R.id.text_state_3);
        layoutStateZero = contentView.findViewById(R.id.layout_state_1);
        layoutStateEleven = contentView.findViewById(R.id.layout_state_2);
        layoutStateTwelve = contentView.findViewById(R.id.layout_state_3);
        iconStateZero = contentView.findViewById(R.id.icon_state_1);
        iconStateEleven = contentView.findViewById(R.id.icon_state_2);
        iconStateTwelve = contentView.findViewById(R.id.icon_state_3);

        layoutStateZero.setOnClickListener(this);
        layoutStateEleven.setOnClickListener(this);
        layoutStateTwelve.setOnClickListener(this);
    }

    public void setListener(OnDutyStateListener listener) {
        this.listener = listener;
    }

    /**
     * The state is stored before the view check, so it still sets the value updateDuty compares
     * against. A string other than the three codes leaves the icons and colors unchanged.
     */
    public void showState(String state) {
        this.currentState = state;

        if (textStateZero == null) {
            return;
        }

        if ("0".equals(state)) {
            iconStateZero.setImageResource(R.mipmap.img_statis_on);
            iconStateEleven.setImageResource(R.mipmap.img_statis_off);
            iconStateTwelve.setImageResource(R.mipmap.img_statis_off);
            textStateZero.setTextColor(ContextCompat.getColor(context, R.color.duty_selected));
            textStateEleven.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            textStateTwelve.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
        } else if ("11".equals(state)) {
            iconStateZero.setImageResource(R.mipmap.img_statis_off);
            iconStateEleven.setImageResource(R.mipmap.img_statis_on);
            iconStateTwelve.setImageResource(R.mipmap.img_statis_off);
            textStateZero.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            textStateEleven.setTextColor(ContextCompat.getColor(context, R.color.duty_selected));
            textStateTwelve.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
        } else if ("12".equals(state)) {
            iconStateZero.setImageResource(R.mipmap.img_statis_off);
            iconStateEleven.setImageResource(R.mipmap.img_statis_off);
            iconStateTwelve.setImageResource(R.mipmap.img_statis_on);
            textStateZero.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            textStateEleven.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            textStateTwelve.setTextColor(ContextCompat.getColor(context, R.color.duty_selected));
        }
    }

    /**
     * Only the icons change here; text colors change later through showState. The request is
     * asynchronous, so the icons update before any reply arrives.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_state_1:
                updateDuty("0");
                iconStateZero.setImageResource(R.mipmap.img_statis_on);
                iconStateEleven.setImageResource(R.mipmap.img_statis_off);
                iconStateTwelve.setImageResource(R.mipmap.img_statis_off);
                break;
            case R.id.layout_state_2:
                updateDuty("11");
                iconStateZero.setImageResource(R.mipmap.img_statis_off);
                iconStateEleven.setImageResource(R.mipmap.img_statis_on);
                iconStateTwelve.setImageResource(R.mipmap.img_statis_off);
                break;
            case R.id.layout_state_3:
                updateDuty("12");
                iconStateZero.setImageResource(R.mipmap.img_statis_off);
                iconStateEleven.setImageResource(R.mipmap.img_statis_off);
                iconStateTwelve.setImageResource(R.mipmap.img_statis_on);
                break;
            default:
                break;
        }
    }

    /**
     * Receives the localized text for the new state, not the state code.
     */
    public interface OnDutyStateListener {
        void onDutyStateChanged(String state);
    }
}
