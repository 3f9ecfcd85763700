/*
 * A RelativeLayout that inflates its own child layout into itself and sends background and text to
 * one inner TextView, so callers can style and fill the dialog text without reaching into its
 * children.
 */
package ru.calvovel.android.player.shared.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.calvovel.android.player.shared.R;

public class ReaderDialogView extends RelativeLayout {

    private TextView dialogView;

    public ReaderDialogView(Context context) {
        this(context, null);
    }

    public ReaderDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain into this one with a null attribute set and style 0, so init
     * runs once whichever constructor is used.
     */
    public ReaderDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the inflated children go straight under this layout and the
        // lookup below searches them.
        LayoutInflater.from(context).inflate(R.layout.view_reader_dialog, this, true);
        dialogView = findViewById(R.id.reader_dialog_textview);
    }

    // Applies the background to the inner text view rather than to this layout
    @Override
    public void setBackground(Drawable background) {
        dialogView.setBackground(background);
    }

    /**
     * Text is set on the inner view only, and this layout keeps no copy.
     */
    public void setText(String text) {
        dialogView.setText(text);
    }
}
