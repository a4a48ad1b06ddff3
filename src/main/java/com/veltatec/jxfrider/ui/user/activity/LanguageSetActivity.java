/*
 * Language picker. initViews ticks the current language, and a click on either row saves the
 * chosen Locale through LocaleUtils. It then restarts MainActivity in a fresh task so every screen
 * is rebuilt in the new language.
 */
package com.veltatec.jxfrider.ui.user.activity;

import android.content.Intent;
import android.view.View;

import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseActivity;
import com.veltatec.jxfrider.ui.main.activity.MainActivity;
import com.veltatec.jxfrider.utils.LocaleUtils;

import java.util.Locale;

/**
 * 语言设置：简体中文 / 维吾尔语（ug_CN），选择后保存并重启主界面生效
 */
public class LanguageSetActivity extends BaseActivity implements View.OnClickListener {

    private static final Locale UYGHUR = new Locale("ug", "CN");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_language_set;
    }

    @Override
    public void initViews() {
        showDialog(getString(R.string.language_set));
        // 当前语言打勾
        boolean uyghur = UYGHUR.getLanguage().equals(getResources().getConfiguration().locale.getLanguage());
        // Only the language code is compared, so any ug locale ticks Uyghur and every other
        // language ticks Chinese.
        findViewById(R.id.chineseView).setVisibility(uyghur ? View.INVISIBLE : View.VISIBLE);
        findViewById(R.id.uyghurView).setVisibility(uyghur ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void initListener() {
        findViewById(R.id.llChineseView).setOnClickListener(this);
        findViewById(R.id.llUyghurView).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click other than the Uyghur row selects simplified Chinese.
        Locale locale = v.getId() == R.id.llUyghurView ? UYGHUR : Locale.SIMPLIFIED_CHINESE;
        LocaleUtils.setLocale(this, locale, true);
        // 清掉旧界面重新打开主界面，新建的界面都用新语言
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK, and it finishes every activity in
        // the task, this one included.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
