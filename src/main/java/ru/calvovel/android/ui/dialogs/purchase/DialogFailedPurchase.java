/*
 * Shows a dialog after a purchase fails and offers a support contact, building on
 * BaseSupportDialog. Builder collects the failed book ids and an error message into the arguments
 * Bundle. When the user asks to write to support, onWriteSupportClicked reads them back and passes
 * them, with a fixed problem title and the logger, to Utils.sendEmailToSupport. Book ids travel
 * through the Bundle as Integers and are widened back to Long on the way out.
 */
package ru.calvovel.android.ui.dialogs.purchase;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.ui.dialogs.BaseSupportDialog;
import ru.calvovel.android.utils.Utils;

public class DialogFailedPurchase extends BaseSupportDialog {

    public static final String EXTRA_KEY_FAILED_PURCHASE_BOOK_IDS = "failedPurchaseBookIds";
    public static final String EXTRA_KEY_FAILED_PURCHASE_ERROR_MESSAGE = "failedPurchaseErrorMessage";

    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public CharSequence getDescriptionId() {
        return LitresApp.getInstance().getString(R.string.dialog_purchase_failed_description);
    }

    @Override
    public CharSequence getTitleId() {
        return LitresApp.getInstance().getString(R.string.dialog_purchase_failed_title);
    }

    @Override
    public String getScreenName() {
        return "PURCHASE FAILED DIALOG";
    }

    @Override
    public void onWriteSupportClicked() {
        // Without arguments nothing is sent, and the click is ignored.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        List<Integer> bookIdsInt = arguments.getIntegerArrayList(EXTRA_KEY_FAILED_PURCHASE_BOOK_IDS);
        // Stays null when no ids were stored, so the email helper receives null rather than an
        // empty list.
        ArrayList<Long> ids = null;
        if (bookIdsInt != null) {
            ids = new ArrayList<>();
            for (Integer id : bookIdsInt) {
                ids.add(Long.valueOf(id));
            }
        }
        final String errorMessage = arguments.getString(EXTRA_KEY_FAILED_PURCHASE_ERROR_MESSAGE, null);
        Utils.sendEmailToSupport(LitresApp.getInstance().
                getString(R.string.support_problem_with_buy_book), ids, errorMessage, logger.getValue());
    }


    public static class Builder {

        public ArrayList<Integer> bookIds;

        public String errorMessage;

        /**
         * Each Long is narrowed with intValue because the Bundle holds an Integer list. An id such
         * as 3000000000 becomes -1294967296 and is widened back as that negative value. A null
         * list leaves bookIds null.
         */
        public Builder setBookIds(List<Long> bookIds) {
            if (bookIds != null) {
                this.bookIds = new ArrayList<>();
                for (Long bookId : bookIds) {
                    this.bookIds.add(bookId.intValue());
                }
            }
            return this;
        }

        public Builder setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        public BaseDialogFragment build() {
            // Each build creates a fresh Bundle, so unset fields are stored as null entries that
            // read back as null.
            Bundle args = new Bundle();
            args.putIntegerArrayList(EXTRA_KEY_FAILED_PURCHASE_BOOK_IDS, bookIds);
            args.putString(EXTRA_KEY_FAILED_PURCHASE_ERROR_MESSAGE, errorMessage);
            BaseDialogFragment dialogFailedPurchase = new DialogFailedPurchase();
            dialogFailedPurchase.setArguments(args);
            return dialogFailedPurchase;
        }
    }
}
