package app.core.common.ui.dialogs;

import android.view.View;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.ui.dialogs.FourBookDialog;

/**
 * OK of the four-book offer dialog: with a present waiting, opens the collection the present is
 * chosen from (as the four-book banner's collection button); the dialog closes in every case.
 */
public final class FourBookOkClickListener implements View.OnClickListener {

    private final FourBookDialog dialog;

    public FourBookOkClickListener(FourBookDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.type == FourBookDialog.Type.FOUR_BOOK_HAS_PRESENT && dialog.offer != null) {
            KoinJavaComponent.<AppNavigator>get(AppNavigator.class).openBookCollectionFragment(
                    dialog.offer.getCollectionId(), view.getContext().getString(R.string.choose_present));
        }
        dialog.dismiss();
    }
}
