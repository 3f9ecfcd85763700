/*
 * Dialog telling the user that a collection has no available books. Its single go-to-my-books
 * button is wired to ClickDispatchListener with code 1. The dialog is created through a Builder
 * that takes no options.
 */
package ru.calvovel.android.ui.dialogs;

import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import app.ui.clicklisteners.ClickDispatchListener;
import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.logger.Logger;

public class BookCollectionNoAvaliableBooksDialog extends BaseDialogFragment {

    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);

    public BookCollectionNoAvaliableBooksDialog() {
        // Sets a high weight for its place in LTDialogManager's queue.
        setPriority(LTDialogManager.WEIGHT_HIGH);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    @Nullable
    @Override
    public String getScreenName() {
        return "BOOK COLLECTION NO AVAILABLE BOOKS DIALOG";
    }

    /**
     * Assumes the view exists; there is no null check, unlike some sibling dialogs.
     */
    @Override
    public void init(Bundle savedInstanceState) {

        ((Button) getView().findViewById(R.id.go_to_my_books))
                .setOnClickListener(new ClickDispatchListener(this, 1));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_no_avaliable_books_in_collection;
    }

    public static class Builder {
        /**
         * There are no options, so each call returns a fresh dialog with default arguments.
         */
        public BaseDialogFragment build() {
            return new BookCollectionNoAvaliableBooksDialog();
        }
    }
}
