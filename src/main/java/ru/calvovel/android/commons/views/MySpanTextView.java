package ru.calvovel.android.commons.views;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Text built piece by piece, each piece carrying its own spans (text appearance, images,
 * backgrounds); the pieces are appended in a chain.
 */
public class MySpanTextView extends SpannableStringBuilder {

    public MySpanTextView() {
        super();
    }

    /** The text with the spans laid over the whole of it. */
    public MySpanTextView(CharSequence text, Object... spans) {
        super();
        append(text, spans);
    }

    /** Appends the text with the spans laid over just that text. */
    public MySpanTextView append(CharSequence text, Object... spans) {
        int start = length();
        super.append(text == null ? "" : text);
        int end = length();
        for (Object span : spans) {
            if (span != null) {
                setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return this;
    }

    @Override
    public MySpanTextView append(CharSequence text) {
        super.append(text);
        return this;
    }
}
