/*
 * Dialog for naming and creating a new bookshelf. On open it focuses the title field and raises
 * the keyboard. Enter, the add button and the cancel button are each handled by a listener object
 * holding this dialog. submitShelf checks the trimmed title and, if it passes, makes sure a login
 * exists or starts one, creates the shelf and closes. Closing hides the keyboard again.
 */
package ru.calvovel.android.ui.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import callbacks.app.android.ui.dialogs.AddShelfClickListener;
import callbacks.app.android.ui.dialogs.CancelShelfClickListener;
import callbacks.app.android.ui.dialogs.ShelfEditorActionListener;

import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.utils.UiUtilsKt;
import ru.calvovel.android.shelves.BookShelvesManager;
import ru.calvovel.android.utils.UiUtils;

public class AddShelfDialog extends BaseDialogFragment {
    /**
     * Public so the listener objects can read the typed title.
     */
    public EditText titleEdit;

    public AddShelfDialog() {
        // Required empty public constructor
        super();
        // Priority 35.
        setPriority(35);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_add_shelf;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Removing these window flags lets the EditText take focus and the soft keyboard appear.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        titleEdit = (EditText) getView().findViewById(R.id.shelfTitleEdit);
        View addButton = getView().findViewById(R.id.addShelfbutton);
        View cancelButton = getView().findViewById(R.id.cancelButton);
        titleEdit.requestFocus();
        UiUtils.showKeyBoard(getContext());
        titleEdit.setOnEditorActionListener(new ShelfEditorActionListener(this));
        // The buttons are looked up by id and wired only if the layout has them.
        if (addButton != null)
            addButton.setOnClickListener(new AddShelfClickListener(this));
        if (cancelButton != null)
            cancelButton.setOnClickListener(new CancelShelfClickListener(this));
    }

    @Override
    public String getScreenName() {
        return "ADD SHELF DIALOG";
    }

    /**
     * Checks run in order and only the first failure is shown: empty, then an existing shelf with
     * that name, then longer than 100 characters. For example, "  Sci-fi  " trims to "Sci-fi" (6
     * characters) and passes if no shelf has that title. On failure the dialog stays open.
     */
    public final void submitShelf() {
        String text = titleEdit.getText().toString().trim();
        boolean isValid = true;
        int textLeight = text.length();
        if (textLeight == 0) {
            showErrorTextMessage(R.string.shelves_message_error_title_cannot_be_empty);
            isValid = false;
        } else {
            if (BookShelvesManager.INSTANCE.isShelfExists(text)) {
                showErrorTextMessage(R.string.shelves_message_error_title_exists);
                isValid = false;
            } else {
                if (textLeight > 100) {
                    isValid = false;
                    showErrorTextMessage(R.string.error_create_shelf);
                }
            }
        }

        if (isValid) {
            AccountManager accountManager = AccountManager.getInstance();
            // Starts a login or creates an automatic user only when the account is not authorized
            // and no login is already running.
            if (!accountManager.isAuthorized() && !accountManager.loginIsInProgress()) {
                accountManager.reloginOrCreateAutoUser();
            }
            // Repeats the empty and length checks before the shelf is created. In both branches
            // the dialog is then dismissed.
            if (TextUtils.isEmpty(text) || text.length() > 100) {
                showErrorTextMessage(R.string.error_create_shelf);
            } else {
                BookShelvesManager.INSTANCE.createShelf(text, true);
            }
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The keyboard is hidden only while the dialog still has a context and a view.
        if (getContext() != null && getView() != null) {
            UiUtilsKt.hideKeyBoard(getContext(), getView());
        }
        super.onDismiss(dialog);
    }

    public static class Builder {

        public BaseDialogFragment build() {
            // Sets an empty arguments bundle, so the dialog always has one.
            Bundle args = new Bundle();

            AddShelfDialog dialog = new AddShelfDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }
}
