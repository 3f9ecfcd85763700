/*
 * Shows a dialog telling the user that login is not allowed, with its text and action button
 * chosen from two boolean flags stored in the fragment arguments. Callers build it through Builder
 * or newInstance, which put the flags in a Bundle. init reads the flags to pick the message and
 * button label, and onClick reads them again to pick which URL to open. When both flags are set,
 * the library-man case wins in both places; with neither set, the layout's own text stays and the
 * action button only dismisses.
 */
package ru.calvovel.android.ui.dialogs.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import ru.calvovel.android.audio.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;

public class LoginNotAllowedDialog extends BaseDialogFragment implements View.OnClickListener {


    /**
     * Argument keys shared by newInstance, init and onClick; if one side is renamed alone, every
     * read falls back to false.
     */
    private static final String IS_LIBRARY_MAN_KEY = "is_library_man";
    private static final String IS_SCHOOL_KEY = "is_school";
    private static final String LIBRARY_MAN_REDIRECT_URL = "http://library.example";
    private static final String SCHOOL_REDIRECT_URL = "https://applink.example/open/?af_dp=learnapp%3A%2F%2F&af_force_dp=true";

    /**
     * This constructor leaves the arguments unset, so init throws unless the instance came from
     * newInstance or was given arguments.
     */
    public LoginNotAllowedDialog() {
        setPriority(25);
    }

    /**
     * Both flags start false and can only be turned on, so build() with no setter called gives a
     * dialog that keeps its default text.
     */
    public static class Builder {
        private boolean isSchool = false;
        private boolean isLibraryMan = false;

        public Builder setIsLibraryMan() {
            this.isLibraryMan = true;
            return this;
        }

        public Builder setIsSchool() {
            this.isSchool = true;
            return this;
        }

        public BaseDialogFragment build() {
            return LoginNotAllowedDialog.newInstance(isSchool, isLibraryMan);
        }
    }

    public static Builder newBuilder(){
        return new Builder();
    }

    public static LoginNotAllowedDialog newInstance(boolean isSchool, boolean isLibraryMan) {

        Bundle args = new Bundle();
        args.putBoolean(IS_SCHOOL_KEY, isSchool);
        args.putBoolean(IS_LIBRARY_MAN_KEY, isLibraryMan);
        LoginNotAllowedDialog fragment = new LoginNotAllowedDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.login_not_allowed_dialog;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        Button action_btn = ((Button)getView().findViewById(R.id.action_btn));
        action_btn.setOnClickListener(this);
        getView().findViewById(R.id.dialog_close_btn).setOnClickListener(this);

        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalArgumentException("missing purchase item argument");
        }

        // The library-man check comes first, so it wins when both flags are true.
        if (args.getBoolean(IS_LIBRARY_MAN_KEY, false)) {
            ((TextView) getView().findViewById(R.id.text_info)).setText(R.string.library_man_info);
            action_btn.setText(R.string.redirect_to_url);
        } else if (args.getBoolean(IS_SCHOOL_KEY, false)) {
            ((TextView) getView().findViewById(R.id.text_info)).setText(R.string.school_account_info);
            action_btn.setText(R.string.open_app);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_btn:
                // The school link opens only when the library-man flag is off, matching the
                // precedence used in init.
                if (getArguments().getBoolean(IS_SCHOOL_KEY, false) && !getArguments().getBoolean(IS_LIBRARY_MAN_KEY, false)) {
                    Intent school = new Intent(Intent.ACTION_VIEW, Uri.parse(SCHOOL_REDIRECT_URL));
                    school.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    runIntent(school);
                } else if (getArguments().getBoolean(IS_LIBRARY_MAN_KEY, false)) {
                    Intent libraryMan = new Intent(Intent.ACTION_VIEW, Uri.parse(LIBRARY_MAN_REDIRECT_URL));
                    libraryMan.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    runIntent(libraryMan);
                }
                // Dismisses whether or not an activity was started, including when neither flag is
                // set.
                dismiss();
                break;
            case R.id.dialog_close_btn:
                dismiss();
                break;
        }
    }

    private void runIntent(Intent intent){
        // Checks first that some activity can handle the intent, because startActivity throws
        // ActivityNotFoundException when none can; in that case a toast is shown instead.
        if (getContext().getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            getContext().startActivity(intent);
        } else {
            Toast.makeText(getContext(), R.string.can_not_open_gp, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public String getScreenName() {
        return "LOGIN NOT ALLOWED DIALOG";
    }
}
