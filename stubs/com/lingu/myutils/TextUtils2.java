// Stand-in for com.lingu.myutils.TextUtils2 (not served by any registry): isEmpty, handed on to
// android.text.TextUtils.
package com.lingu.myutils;

public class TextUtils2 {

    /** null 或长度为 0 */
    public static boolean isEmpty(CharSequence text) {
        return android.text.TextUtils.isEmpty(text);
    }
}
