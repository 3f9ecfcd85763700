/*
 * Handles two clicks by variant: an open event for a book tile, or the show/hide toggle of
 * NoPasswordDialog. The toggle changes the input type, the icon and its selected state together,
 * then restores the font and the cursor position.
 */
package app.clicklisteners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;

import androidx.compose.foundation.layout.BookTileOpenEventFunction1;
import androidx.core.content.ContextCompat;

import ru.calvovel.android.tiles.viewholder.TileViewHolder;
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder;
import ru.calvovel.android.ui.dialogs.user.NoPasswordDialog;

public final class PasswordToggleListener implements View.OnClickListener {

    public final int variant;
    public final Object target;

    public PasswordToggleListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                TileViewHolder holder = (BookViewHolder) this.target;
                int stable = BookViewHolder.$stable;
                // The event is built by BookTileOpenEventFunction1 from the holder and the value
                // 6.
                TileUserEvents.sendUserEvent(holder, new BookTileOpenEventFunction1(holder, 6));
                return;
            }
            default: {
                NoPasswordDialog dialog = (NoPasswordDialog) this.target;
                // While the dialog is locked, the click changes nothing.
                if (!dialog.isLocked) {
                    // The clicked view's selected state chooses the branch, and each branch flips
                    // the toggle's selected state, so successive clicks alternate between hiding
                    // and showing the password.
                    if (view.isSelected()) {
                        dialog.passwordToggle.setSelected(false);
                        dialog.passwordToggle.setImageDrawable(ContextCompat.getDrawable(dialog.getContext(), 2131231196));
                        // hidden password text
                        dialog.passwordInput.setInputType(129);
                    } else {
                        dialog.passwordToggle.setSelected(true);
                        dialog.passwordToggle.setImageDrawable(ContextCompat.getDrawable(dialog.getContext(), 2131231197));
                        // visible password text
                        dialog.passwordInput.setInputType(145);
                    }
                    // Applied after every input type change, so both states use the same font.
                    dialog.passwordInput.setTypeface(Typeface.SANS_SERIF);
                    EditText passwordInput = dialog.passwordInput;
                    // Moves the cursor to the end of the text after the type change; with 8
                    // characters typed it goes to index 8.
                    passwordInput.setSelection(passwordInput.getText().length());
                }
                return;
            }
        }
    }
}
