package main.app.android.ui.callbacks;

import android.os.Bundle;
import android.view.View;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.ui.dialogs.SecondBookGiftDialog;

/**
 * "Choose a book" of the second book gift dialog. The present variant (built with the gift
 * collection id) opens that collection to pick the free book; both variants then close the dialog
 * (the info variant's onDismiss takes the user to the store menu).
 */
public final class BookGiftChooseClickListener implements View.OnClickListener {

    private final SecondBookGiftDialog dialog;

    public BookGiftChooseClickListener(SecondBookGiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Bundle arguments = dialog.getArguments();
        if (arguments != null && arguments.containsKey(SecondBookGiftDialog.ARG_SECONG_BOOK_GIFT_DIALOG_COLLECTION_ID)) {
            KoinJavaComponent.<AppNavigator>get(AppNavigator.class).openBookCollectionFragmentFromBanner(
                    arguments.getInt(SecondBookGiftDialog.ARG_SECONG_BOOK_GIFT_DIALOG_COLLECTION_ID));
        }
        dialog.dismiss();
    }
}
