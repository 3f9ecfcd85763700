/*
 * Compound view that inflates its layout into itself and forwards text and background to the inner
 * TextView, so callers can use it like a styled label.
 */
package ru.calvovel.android.player.additional;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.calvovel.android.player.R;

public class ReaderDialogView extends RelativeLayout {

    public TextView textView;

    public ReaderDialogView(Context context) {
        // The shorter constructors chain to the three-argument one, so inflation happens once
        // whichever is used.
        this(context, null);
    }

    public ReaderDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_reader_dialog, this, true);
        textView = (TextView) findViewById(R.id.reader_dialog_textview);
    }

    @Override
    public void setBackground(Drawable background) {
        // The background goes to the inner text view, not to this layout.
        textView.setBackground(background);
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
