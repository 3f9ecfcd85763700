/*
 * Tints the dialog's positive button with a theme color once the dialog is shown, because
 * AlertDialog creates its buttons during show and they cannot be reached earlier.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import ru.calvovel.android.dravazo.FakeDoorSaleBlockAlertDialog;
import ru.calvovel.android.design.ExtensionsKt;
import ru.calvovel.android.design.R;

public final class FakeDoorDialogShowListener implements DialogInterface.OnShowListener {
    private final FakeDoorSaleBlockAlertDialog dialog;
    private final Context context;

    public FakeDoorDialogShowListener(FakeDoorSaleBlockAlertDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onShow(DialogInterface p0) {
        int stable = FakeDoorSaleBlockAlertDialog.$stable;
        // tint the positive button
        TextView button = dialog.getButton(-1);
        // The button fetched with -1, which is DialogInterface.BUTTON_POSITIVE, gets the color
        // that colorAccentPurpleContent resolves to in the stored context's theme.
        button.setTextColor(ExtensionsKt.resolveColorInt(context, R.attr.colorAccentPurpleContent));
    }
}
