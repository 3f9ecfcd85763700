/*
 * Confirms a logout. The submit button goes through LogoutClickListener, which calls
 * AuthProvider.logout with an isDrm flag and then dismisses; the dismiss button only closes the
 * dialog. The Builder stores isDrm in the arguments. init reads the flag, treating absent
 * arguments as false, and when it is true replaces the notice text with the DRM variant. Logger
 * and AuthProvider are injected lazily through Koin.
 */
package ru.calvovel.android.ui.dialogs;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.logger.Logger;

public class LibraryUserLogout extends BaseDialogFragment {
    public static final String EXTRA_KEY_IS_DRM = "isDrm";
    /**
     * Returned by getScreenName; it is static but not final, so assigning it changes the name for
     * every instance.
     */
    public static String LIB_USR_DIALOG = "LIBRARY USER DIALOG";
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);
    /**
     * Public so that LogoutClickListener can reach it through the dialog reference.
     */
    public final Lazy<AuthProvider> authProvider = KoinJavaComponent.inject(AuthProvider.class);

    public LibraryUserLogout(){
        setPriority(25);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getScreenName() {
        return LIB_USR_DIALOG;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // Without a view, init logs an error and returns, leaving the buttons without listeners.
        if (getView() == null) {
            logger.getValue().e("LibraryUserLogout getView must't to be null");
            return;
        }

        Button btnLogout = (Button) getView().findViewById(R.id.submit_button);
        Button btnDismiss = (Button) getView().findViewById(R.id.dismiss_button);
        TextView tvNotifyText = (TextView) getView().findViewById(R.id.tv_lib_logout_notification_text);

        boolean isDrm = false;
        Bundle args = getArguments();
        if (args != null) {
            isDrm = args.getBoolean(EXTRA_KEY_IS_DRM, false);
        }

        // When isDrm is false the text from the layout stays as it is.
        if (isDrm) {
            tvNotifyText.setText(ru.calvovel.android.audio.R.string.drm_logout_notification);
        }

        btnDismiss.setOnClickListener(v -> dismiss());
        // The listener receives this dialog so it can both call authProvider and dismiss the
        // dialog afterwards.
        btnLogout.setOnClickListener(new LogoutClickListener(this, isDrm));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.lib_usr_logout;
    }

    public static class Builder {
        public boolean isDrm = false;

        public Builder setIsDrm(boolean value) {
            this.isDrm = value;
            return this;
        }

        public BaseDialogFragment build() {
            Bundle bundle = new Bundle();
            bundle.putBoolean(EXTRA_KEY_IS_DRM, isDrm);
            LibraryUserLogout dialog = new LibraryUserLogout();
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
