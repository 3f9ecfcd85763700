/*
 * Tells the user that a login is not allowed and offers a close button and an action button. An
 * is_library_man flag in the arguments, set through the Builder, switches the info text and the
 * action label in init. When the action button is pressed, the same flag decides whether a fixed
 * web address is opened in an activity that can view it. If no activity can handle the address, an
 * error message is shown instead. The action button dismisses the dialog in every case.
 */
package ru.calvovel.android.ui.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;

public class LoginNotAllowedDialog extends BaseDialogFragment implements View.OnClickListener {
    public LoginNotAllowedDialog(){
        setPriority(25);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static LoginNotAllowedDialog newInstance(boolean isLibraryMan) {
        Bundle args = new Bundle();
        args.putBoolean("is_library_man", isLibraryMan);
        LoginNotAllowedDialog fragment = new LoginNotAllowedDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getScreenName() {
        return "LOGIN NOT ALLOWED DIALOG";
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        Button actionBtn = (Button)getView().findViewById(R.id.action_btn);
        actionBtn.setOnClickListener(this);
        getView().findViewById(R.id.dialog_close_btn).setOnClickListener(this);

        Bundle args = getArguments();
        // Missing arguments stop init with an exception, but only after both click listeners are
        // already set.
        if (args == null) {
            throw new IllegalArgumentException("missing purchase item argument");
        }

        // When the flag is false, the layout's default info text and action label stay unchanged.
        if (args.getBoolean("is_library_man", false)) {
            ((TextView) getView().findViewById(R.id.text_info)).setText(ru.calvovel.android.audio.R.string.library_man_info);
            actionBtn.setText(ru.calvovel.android.audio.R.string.redirect_to_url);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_close_btn:
                dismiss();
                break;
            case R.id.action_btn:
                Bundle args = getArguments();
                if (args.getBoolean("is_library_man", false)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://library-portal.example"));
                    // NEW_TASK lets startActivity run from the fragment's context even when that
                    // context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Checking for a matching activity first avoids the ActivityNotFoundException
                    // that startActivity throws when nothing can handle the intent.
                    if (getContext().getPackageManager().queryIntentActivities(intent, 0)
                            .size() > 0) {
                        getContext().startActivity(intent);
                    } else {
                        showErrorTextMessage(ru.calvovel.android.audio.R.string.can_not_open_gp);
                    }
                }

                dismiss();
                break;

        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.login_not_allowed_dialog;
    }

    public static class Builder {
        public boolean isLibraryMan = false;

        /**
         * Takes no argument, so the Builder can only switch the flag on; leaving it uncalled keeps
         * it false.
         */
        public Builder setIsLibraryMan() {
            this.isLibraryMan = true;
            return this;
        }

        public BaseDialogFragment build() {
            return LoginNotAllowedDialog.newInstance(isLibraryMan);
        }

    }
}
