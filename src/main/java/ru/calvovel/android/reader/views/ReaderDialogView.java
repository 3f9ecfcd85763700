/*
 * Wraps the reader_dialog layout in a RelativeLayout and sends text and background to its
 * TextView.
 */
package ru.calvovel.android.reader.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.calvovel.android.R;

public class ReaderDialogView extends RelativeLayout {
    public final TextView textView;

    public ReaderDialogView(Context context) {
        this(context, null);
    }

    public ReaderDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true adds the layout's views under this view, so
        // findViewById on the next line can find the text view.
        LayoutInflater.from(context).inflate(R.layout.reader_dialog, this, true);
        textView = findViewById(R.id.reader_dialog_textview);
    }

    /**
     * Backgrounds go to the inner text view instead of to this layout.
     */
    @Override
    public void setBackground(Drawable background) {
        textView.setBackground(background);
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
