/*
 * Shows a notice built from a library login and the signed-in user's login, and reports the user's
 * accept or decline choice to a LibraryMergeListener. The Builder or newInstance puts the library
 * login into the arguments and attaches the listener to the instance. init reads that login and
 * the current user's login to fill the info text, then routes all three buttons to onClick. Close
 * and decline both call declineMerge, accept calls acceptMerge, and each of them then dismisses.
 * The listener is kept only in a field, not in the arguments, and is cleared on detach.
 */
package ru.calvovel.android.ui.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.models.User;

public class LibraryMergeWithUserDialog extends BaseDialogFragment implements View.OnClickListener {
    public LibraryMergeListener listener;

    public LibraryMergeWithUserDialog(){
        setPriority(25);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static LibraryMergeWithUserDialog newInstance(String libraryLogin, LibraryMergeListener listener) {
        Bundle args = new Bundle();
        args.putString("libraryLogin", libraryLogin);
        LibraryMergeWithUserDialog fragment = new LibraryMergeWithUserDialog();
        fragment.setMergeListener(listener);
        fragment.setArguments(args);
        // Not cancelable, so back presses and outside touches do not close it and the user has to
        // use one of the buttons, each of which calls the listener.
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public String getScreenName() {
        return "LIBRARY MERGE WITH USER DIALOG";
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        View closeButton = getView().findViewById(R.id.dialog_close_btn);
        View acceptButton = getView().findViewById(R.id.accept_btn);
        View declineButton = getView().findViewById(R.id.decline_btn);
        closeButton.setOnClickListener(this);
        acceptButton.setOnClickListener(this);
        declineButton.setOnClickListener(this);
        String libraryLogin = getArguments().getString("libraryLogin");
        TextView tvInfo = (TextView)getView().findViewById(R.id.library_merge_tv_info);
        User user = AccountManager.getInstance().getUser();
        // With no signed-in user the login stays an empty string, so the format below still gets
        // all three arguments.
        String userLogin = "";
        if (user != null) {
            userLogin = user.getLogin();
        }
        // The user login fills two placeholders, so with library login "lib" and user login "u"
        // the arguments are ("lib", "u", "u").
        tvInfo.setText(String.format(getString(ru.calvovel.android.audio.R.string.library_merge_with_user_info),libraryLogin,userLogin,userLogin));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Close falls through to decline, so closing counts as declining; the listener is
            // called before the dialog is dismissed.
            case R.id.dialog_close_btn:
            case R.id.decline_btn:
                listener.declineMerge();
                dismiss();
                break;
            case R.id.accept_btn:
                listener.acceptMerge();
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.library_merge_with_user_dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference so the detached fragment no longer holds on to it.
        listener = null;
    }

    public void setMergeListener(LibraryMergeListener listener) {
        this.listener = listener;
    }

    /**
     * Gathers the login and listener for newInstance; build hands back the result typed as
     * BaseDialogFragment.
     */
    public static class Builder {
        public String libraryLogin;
        public LibraryMergeListener listener;

        public Builder setLibraryLogin(String libraryLogin) {
            this.libraryLogin = libraryLogin;
            return this;
        }

        public Builder setListener(LibraryMergeListener listener) {
            this.listener = listener;
            return this;
        }

        public BaseDialogFragment build() {
            return LibraryMergeWithUserDialog.newInstance(libraryLogin, listener);
        }

    }

    public interface LibraryMergeListener{
        public void acceptMerge();
        public void declineMerge();
    }
}
