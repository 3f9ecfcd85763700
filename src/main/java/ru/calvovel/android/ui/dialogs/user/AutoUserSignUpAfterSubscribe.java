/*
 * Shows a sign-up dialog after a subscription, reusing the GetMailDialogBase layout. It hides the
 * top info block and the bottom login hint and swaps in a title, button and terms text for
 * subscriptions. init runs after the base init so the base views, including saveBtn, already
 * exist; the save button then starts the auto-registration scenario. The Builder passes its state
 * bundle as arguments, and logout callbacks are ignored.
 */
package ru.calvovel.android.ui.dialogs.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.authorization.domain.toplevel.RegisterUserFromAutoregScenario;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.di.account.UserAuthDelegate;
import ru.calvovel.android.core.models.User;

public class AutoUserSignUpAfterSubscribe extends GetMailDialogBase implements UserAuthDelegate {
    private static final String TAG = "AUTO_USER_SIGN_UP_AFTER_SUBSCRIBE";

    /**
     * These three views are looked up in init and stay null if the view has not been created yet.
     */
    protected LinearLayout llTopInfo;
    protected TextView tvBottomLoginInfo;
    protected TextView tvTitle;
    public final Lazy<RegisterUserFromAutoregScenario> registerUserScenario = KoinJavaComponent.inject(RegisterUserFromAutoregScenario.class);

    public AutoUserSignUpAfterSubscribe() {
        setPriority(30);
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public String getScreenName() {
        return "SIGN UP AFTER SUBSCRIBE DIALOG";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The lookups and text changes are skipped when there is no view, but the button setup
        // below still runs, so it relies only on saveBtn from the base init.
        if (getView() != null) {
            llTopInfo = getView().findViewById(R.id.ll_autoreg_top_info);
            tvBottomLoginInfo = getView().findViewById(R.id.tv_autoreg_login_info);
            tvTitle = getView().findViewById(R.id.tv_autoreg_title);
            llTopInfo.setVisibility(View.GONE);
            tvBottomLoginInfo.setVisibility(View.GONE);
            tvTitle.setText(R.string.autoreg_signup_after_subscribe_dont_lose);
        }
        saveBtn.setText(R.string.autoreg_signup_after_subscribe_action);
        saveBtn.setOnClickListener(view -> registerUserScenario.getValue().invokeLaunch(""));
        // Replaces the base terms text with the subscription variant.
        initTermOfService(R.string.autoreg_signup_after_subscribe_terms1);
    }

    public static class Builder extends BaseAuthFlowDialog.MainBuilder {

        public Builder() {
            super();
        }

        @Override
        public BaseDialogFragment build() {
            Bundle resultBundle = mState;
            AutoUserSignUpAfterSubscribe dialog = new AutoUserSignUpAfterSubscribe();
            dialog.setArguments(resultBundle);
            return dialog;
        }
    }

    @Override
    public void userDidLogout(@Nullable User loginUser) {

    }
}
