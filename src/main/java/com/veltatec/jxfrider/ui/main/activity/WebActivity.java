/*
 * Screen that shows a web page from intent extras. initViews sets up the title bar through
 * showDialog, adds a share button when share text is given, and loads the URL in a WebView with
 * JavaScript and DOM storage on. A progress bar follows the loading. The page's own title fills
 * the title view only when no title extra was passed.
 */
package com.veltatec.jxfrider.ui.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.base.BaseActivity;
import com.veltatec.jxfrider.view.MessageDialog;

/**
 * 网页：key_url 地址，key_title 标题(为空时用网页标题)，key_share 不为空时右上角可分享该链接
 */
public class WebActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initViews() {
        final String title = getIntent().getStringExtra("key_title");
        MessageDialog titleBar = showDialog(title);
        final String share = getIntent().getStringExtra("key_share");
        // The lambda captures share, so the button shares the text that was present when the
        // screen opened.
        if (!TextUtils.isEmpty(share)) {
            titleBar.setRightIcon(R.drawable.ic_web_share);
            titleBar.setRightClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, share);
                // createChooser asks which app to share with every time, even when a default app
                // is set.
                startActivity(Intent.createChooser(intent, getString(R.string.web_share)));
            });
        }

        final TextView titleView = findViewById(R.id.title_tv);
        final ProgressBar progressBar = findViewById(R.id.web_progress);
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // 链接在本页内打开
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar tracks the value, e.g. 45 shows it partly filled, and it is hidden once
                // loading reaches 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // title is the extra read above, so a title that was passed in is never
                // overwritten by the page.
                if (TextUtils.isEmpty(title)) {
                    titleView.setText(pageTitle);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("key_url"));
    }
}
