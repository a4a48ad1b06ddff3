// Stand-in for com.lingu.myutils.SpannableUtils (not served by any registry): builds a
// SpannableStringBuilder segment by segment; a style applies to the last added segment.
package com.lingu.myutils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class SpannableUtils {

    /** 以 text 为第一段 */
    public static SpannableBuilder getBuilder(CharSequence text) {
        SpannableBuilder builder = new SpannableBuilder();
        builder.append(text);
        return builder;
    }

    public static class SpannableBuilder {

        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        /** 最后一段的起点 */
        private int start;

        public void append(CharSequence text) {
            start = builder.length();
            builder.append(text);
        }

        /** 最后一段的文字颜色 */
        public void setForegroundColor(int color) {
            setSpan(new ForegroundColorSpan(color));
        }

        /** 最后一段加粗 */
        public void setBold() {
            setSpan(new StyleSpan(Typeface.BOLD));
        }

        private void setSpan(Object span) {
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        public SpannableStringBuilder create() {
            return builder;
        }
    }
}
