package app.core.common.ui.dialogs;

import android.view.View;

import ru.calvovel.android.ui.dialogs.FourBookDialog;
import ru.calvovel.android.ui.dialogs.LTDialogManager;

/**
 * "About the offer" of the four-book dialog: closes it and shows the offer description variant
 * (a builder without an offer), as the four-book banner's description link does.
 */
public final class FourBookDescriptionClickListener implements View.OnClickListener {

    private final FourBookDialog dialog;

    public FourBookDescriptionClickListener(FourBookDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        LTDialogManager.getInstance().showDialog(FourBookDialog.newBuilder().build());
    }
}
