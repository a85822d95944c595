/*
 * One static helper that bolds a substring of a text with a StyleSpan.
 */
package com.galbeto.sdk.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

/**
 * Text formatting helpers.
 */
public final class TextFormatUtils {

    private TextFormatUtils() {
    }

    /**
     * The text with the first occurrence of part in bold; the text unchanged when part is empty or
     * absent.
     */
    public static CharSequence highlight(String text, String part) {
        SpannableString result = new SpannableString(text);
        // Example: text "hello world" with part "world" gives start 6, and the span covers 6 to
        // 11. An empty part would match at 0, so it is ruled out as -1.
        int start = part == null || part.isEmpty() ? -1 : text.indexOf(part);
        if (start >= 0) {
            result.setSpan(new StyleSpan(Typeface.BOLD), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}
