/*
 * Turns chosen keywords inside a TextView's text into clickable spans. The constructor takes the
 * view and the full text, and the chained setters store keywords, a color, an underline flag and a
 * callback. Keywords must be added before apply, which builds one ClickableSpan per keyword and
 * installs LinkMovementMethod. Color, underline and listener are read by the spans later, at draw
 * or click time.
 */
package com.veltatec.jxfrider.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.veltatec.jxfrider.callback.ItemClickCallback;
import devtools.trace.core.DebugLogger;

import java.util.ArrayList;
import java.util.List;

public class ClickableTextBuilder {
    String text;
    TextView textView;
    int textColor;
    boolean underlined=false;
    private List<String> keywords = new ArrayList<String>();
    ItemClickCallback clickListener;

    public ClickableTextBuilder(TextView textview, String key) {
        text = key;
        textView = textview;

    }

    public ClickableTextBuilder addKeyword(String keyword) {
        keywords.add(keyword);
        return this;
    }

    public void apply() {
        // With no keywords or empty text, the plain string is set and no spans or movement method
        // are installed.
        if (keywords.size() == 0 || text.isEmpty()) {
            textView.setText(text);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // A transparent highlight keeps the view from painting a colored block behind a span while
        // it is pressed.
        textView.setHighlightColor(Color.TRANSPARENT);

        for (final String keyword : keywords) {

            // indexOf searches from the start, so only the first occurrence of each keyword is
            // linked: for text "a b a" and keyword "a", the span covers 0 to 1.
            final int start = text.indexOf(keyword);
            final int end = start + keyword.length();
            DebugLogger.log("  --------TextviewClickUtil      "+start+","+end+"   "+keyword);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    DebugLogger.log("  --------TextviewClickUtil  "+"    "+start+","+end+"   "+keyword);

                    if (clickListener != null) {
                        clickListener.onClick( keyword);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // A color of 0 counts as unset, so the span falls back to the view's current
                    // text color instead of the link color that super applied.
                    int selectedColor = textColor != 0 ? textColor : textView.getCurrentTextColor();
                    ds.setColor(selectedColor);
                    ds.setUnderlineText(underlined);
                    ds.setAntiAlias(underlined);
                    ds.clearShadowLayer();
                }
            };

            // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins the span, and text
            // inserted at its end does not.
            builder.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Without LinkMovementMethod, the TextView does not route touches to
        // ClickableSpan.onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
    }

    public ClickableTextBuilder setTextColor(int color) {
        textColor = color;
        return this;
    }


    public ClickableTextBuilder setClickListener(ItemClickCallback listener) {

        clickListener = listener;
        return this;
    }

    public ClickableTextBuilder setUnderlined(boolean b) {
        underlined = b;
        return this;
    }
}
