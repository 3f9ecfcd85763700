/*
 * Lets the user rename a shelf, reusing the add-shelf layout with the action button relabelled as
 * rename. Builder stores the old title and the shelf id. init requires both, fills the field,
 * focuses it and shows the keyboard, and wires listeners that call renameShelf. renameShelf checks
 * the trimmed name, makes sure an account exists, asks BookShelvesManager to rename the shelf and
 * closes the dialog. Closing always hides the keyboard first.
 */
package ru.calvovel.android.ui.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import main.app.android.ui.callbacks.RenameButtonClickListener;
import main.app.android.ui.callbacks.RenameCancelClickListener;
import main.app.android.ui.callbacks.RenameEditorActionListener;

import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.utils.UiUtilsKt;
import ru.calvovel.android.shelves.BookShelvesManager;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;

public class RenameShelfDialog extends BaseDialogFragment {
    private static final String ARG_RENAME_SHELF_ID = "RenameShelfDialog.ARG_RENAME_SHELF_ID";
    public static final int DEFAULT_SHELF_ID = 0;
    private static final String ARG_RENAME_OLD_TITLE = "RenameShelfDialog.ARG_RENAME_OLD_TITLE";

    public EditText titleEdit;
    public long shelfId;


    public RenameShelfDialog() {
        super.setPriority(35);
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
        return R.layout.dialog_add_shelf;
    }

    @Override
    public String getScreenName() {
        return "ADD SHELF DIALOG";
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the dialog window take focus
        // and host the soft keyboard. Without this, showKeyBoard would have no focusable field to
        // attach to.
        Window window = getDialog().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        Bundle arguments = getArguments();
        // Both keys must be present: a dialog built without setTitle or setShelfId throws here.
        // getLong returns 0 if the stored value is not a long.
        if (arguments == null
                || !arguments.containsKey(ARG_RENAME_OLD_TITLE)
                || !arguments.containsKey(ARG_RENAME_SHELF_ID)) {
            throw new IllegalArgumentException("Must contains shelf name and shelf id");
        }

        String oldName = arguments.getString(ARG_RENAME_OLD_TITLE);
        shelfId = arguments.getLong(ARG_RENAME_SHELF_ID);

        titleEdit = (EditText) getView().findViewById(R.id.shelfTitleEdit);

        titleEdit.setText(oldName);

        TextView addShelfButton = (TextView) getView().findViewById(R.id.addShelfbutton);
        View cancelButton = getView().findViewById(R.id.cancelButton);

        titleEdit.requestFocus();
        UiUtils.showKeyBoard(getContext());
        titleEdit.setOnEditorActionListener(new RenameEditorActionListener(this));

        addShelfButton.setText(getString(R.string.action_rename));
        addShelfButton.setOnClickListener(new RenameButtonClickListener(this));

        // The cancel button may be absent from the layout, so it is wired only when found.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new RenameCancelClickListener(this));
        }
    }

    public final void renameShelf() {
        // Surrounding spaces are dropped before validation, so "  Fiction " is checked and saved
        // as "Fiction".
        String newName = titleEdit.getText().toString().trim();

        boolean isCorrectInput = true;

        // The checks run in order and only the first failure is reported: empty name, then a name
        // already used by an existing shelf, then a name over 100 characters. For example, a
        // 101-character unique name fails with error_create_shelf. After any failure the dialog
        // stays open.
        if (newName.length() == 0) {
            showErrorTextMessage(R.string.shelves_message_error_title_cannot_be_empty);
            isCorrectInput = false;
        } else if (BookShelvesManager.INSTANCE.isShelfExists(newName)) {
            showErrorTextMessage(R.string.shelves_message_error_title_exists);
            isCorrectInput = false;
        } else {
            if (newName.length() > 100) {
                showErrorTextMessage(R.string.error_create_shelf);
                isCorrectInput = false;
            }
        }

        if (isCorrectInput) {
            AccountManager accountManager = AccountManager.getInstance();
            // If there is no authorised user and no login is running, a relogin or auto user is
            // started before the rename. The rename itself is not delayed until that finishes.
            if (!accountManager.isAuthorized() && !accountManager.loginIsInProgress()) {
                accountManager.reloginOrCreateAutoUser();
            }

            if (TextUtils.isEmpty(newName) || newName.length() > 100) {
                Utils.showSnackbarMessage(mContext, R.string.error_create_shelf);
            } else {
                BookShelvesManager.INSTANCE.renameShelf(shelfId, newName);
            }
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Hides the keyboard while the view still exists, so the keyboard does not stay up after
        // the dialog closes. The guard makes it a no-op once the fragment is detached.
        if (getContext() != null && getView() != null) {
            UiUtilsKt.hideKeyBoard(getContext(), getView());
        }
        super.onDismiss(dialog);
    }

    public static class Builder {

        /**
         * Shared with the dialog built from it, because build hands over this very Bundle. Calling
         * build twice gives both dialogs the same arguments object.
         */
        public Bundle arguments;

        public Builder() {
            arguments = new Bundle();
        }

        public Builder setTitle(String title) {
            arguments.putString(ARG_RENAME_OLD_TITLE, title);
            return this;
        }

        public Builder setShelfId(long shelfId) {
            arguments.putLong(ARG_RENAME_SHELF_ID, shelfId);
            return this;
        }

        public BaseDialogFragment build() {
            final Bundle arguments = this.arguments;
            final RenameShelfDialog dialog = new RenameShelfDialog();
            dialog.setArguments(arguments);
            return dialog;
        }
    }
}
