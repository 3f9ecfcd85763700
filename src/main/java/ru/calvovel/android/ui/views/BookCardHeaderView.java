/*
 * A linear-layout header whose only logic sets a title; the constructors just pass through to
 * LinearLayout.
 */
package ru.calvovel.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.calvovel.android.R;

public class BookCardHeaderView extends LinearLayout {
    public BookCardHeaderView(Context context) {
        super(context);
    }

    public BookCardHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookCardHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BookCardHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Looks up the title TextView on each call, so that child must already be present, for example
     * inflated from a layout. A null title is shown as an empty string.
     */
    public void bindTo(final String title) {
        TextView titleView = findViewById(R.ViewIds.header_view_title);
        titleView.setText(title == null ? "" : title);
    }
}
