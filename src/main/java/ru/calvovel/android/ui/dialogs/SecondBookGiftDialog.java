/*
 * Presents the second-book-gift dialog in one of two layouts, picked by whether a collection id
 * argument is present. Showing the dialog is logged when it attaches, and a choose-book button is
 * wired to BookGiftChooseClickListener. Cancelling or dismissing clears LTBookListManager's
 * caches. Closing the info variant inside MainActivity also moves the user to the store menu.
 */
package ru.calvovel.android.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.common.di.helpers.AppConfigurationHelper;

import main.app.android.ui.callbacks.BookGiftChooseClickListener;

import ru.calvovel.android.R;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.ui.activities.MainActivity;

public class SecondBookGiftDialog extends BaseDialogFragment {
    public static final String ARG_SECONG_BOOK_GIFT_DIALOG_COLLECTION_ID
            = AppConfigurationHelper.buildKey(SecondBookGiftDialog.class, new StringBuilder(), "ARG_SECONG_BOOK_GIFT_DIALOG_COLLECTION_ID");

    public SecondBookGiftDialog() {
        super.setPriority(30);
    }

    /**
     * Retrieves a builder for this modal dialog.
     *
     * @return a new instance of the builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public int getLayoutResId() {
        // Only the presence of the key matters, not its value. Builder.build(int) gives the
        // "present" layout, and the no-argument build gives the "info" layout.
        if (getArguments() != null && getArguments().containsKey(ARG_SECONG_BOOK_GIFT_DIALOG_COLLECTION_ID)) {
            return R.layout.dialog_second_book_gift_present;
        }
        return R.layout.dialog_second_book_gift_info;
    }

    @Override
    public String getScreenName() {
        return "Second Book Gift Dialog";
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getView().findViewById(R.id.choose_book_action_btn).
                setOnClickListener(new BookGiftChooseClickListener(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Analytics.INSTANCE.getAppAnalytics().trackEvent("Catalog",
                "Second book gift",
                "received_discount_popup_show");
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel is normally followed by onDismiss, which clears the caches again.
        LTBookListManager.getInstance().discardAllCaches();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        LTBookListManager.getInstance().discardAllCaches();

        FragmentActivity activity = getActivity();
        // Navigation happens only for the info variant, meaning no arguments or no collection id,
        // and only when the host is MainActivity. The present variant closes without changing
        // screens.
        if (activity != null && (getArguments() == null
                || !getArguments().containsKey(ARG_SECONG_BOOK_GIFT_DIALOG_COLLECTION_ID))
                && activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.navigateToScreen(MainActivity.Screen.STORE_MENU);
        }
    }

    /**
     * A modal dialog builder.
     */
    public static class Builder {
        /**
         * Builds a new instance of the dialog with the given collection id.
         *
         * @return a new {@link BaseDialogFragment}
         */
        public BaseDialogFragment build(int collectionId) {
            BaseDialogFragment dialog = new SecondBookGiftDialog();
            Bundle arguments = new Bundle();
            arguments.putInt(ARG_SECONG_BOOK_GIFT_DIALOG_COLLECTION_ID, collectionId);
            dialog.setArguments(arguments);
            return dialog;
        }

        public BaseDialogFragment build() {
            return new SecondBookGiftDialog();
        }
    }
}
