/*
 * Shows a dialog that asks a library user to add an email after getting a book. It reuses the
 * GetMailDialogBase layout with a save-mail button label, and the button's clicks go to a
 * SaveMailClickListener that is given this dialog. As an update-user listener, the dialog reacts
 * to a successful profile update by hiding progress, showing a confirmation snackbar and closing.
 */
package ru.calvovel.android.ui.dialogs.user;

import android.os.Bundle;

import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.di.account.UserAuthDelegate;
import ru.calvovel.android.ui.activities.MainActivity;

public class LibUserAddMailAfterPurchaseDialog extends GetMailDialogBase implements UserAuthDelegate, AccountManager.UpdateUserListener {
    private static final String DIALOG_LIB_ADD_MAIL_AFTER_PURCHASE = "LIB_USER_SIGN_UP_AFTER_GET_BOOK";

    public LibUserAddMailAfterPurchaseDialog() {
        setPriority(30);
    }

    @Override
    public String getScreenName() {
        return "LIB USER ADD MAIL DIALOG";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getDialogTag() {
        return DIALOG_LIB_ADD_MAIL_AFTER_PURCHASE;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The base init runs first so that saveBtn exists before its text and listener are
        // replaced.
        super.init(savedInstanceState);
        saveBtn.setText(getContext().getResources().getString(R.string.save_mail));
        saveBtn.setOnClickListener(new SaveMailClickListener(this));
    }

    public static class Builder extends BaseAuthFlowDialog.MainBuilder {

        public Builder() {
            super();
        }

        @Override
        public BaseDialogFragment build() {
            Bundle resultBundle = mState;
            LibUserAddMailAfterPurchaseDialog dialog = new LibUserAddMailAfterPurchaseDialog();
            dialog.setArguments(resultBundle);
            return dialog;
        }
    }

    @Override
    public void updateSuccess() {
        // A success that arrives after the fragment is detached is dropped before any UI work.
        if (!isAdded()) return;
        hideProgress();
        // The snackbar appears only when the host is MainActivity; otherwise the dialog just
        // dismisses.
        if (getActivity() != null && getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).showSnackbarMessage(R.string.profile_settings_changes_saved);
        dismiss();
    }
}
