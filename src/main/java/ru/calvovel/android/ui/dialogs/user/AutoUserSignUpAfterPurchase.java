/*
 * Shows a sign-up dialog after a purchase, built on GetMailDialogBase. The Builder stores its
 * state bundle as the fragment's arguments. init reads the call place from those arguments to
 * decide whether to log a view event, and the save button starts the auto-registration scenario.
 * Logout callbacks are ignored.
 */
package ru.calvovel.android.ui.dialogs.user;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.analytic.manager.AnalyticManager;
import ru.calvovel.android.authorization.domain.toplevel.RegisterUserFromAutoregScenario;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.di.account.UserAuthDelegate;
import ru.calvovel.android.core.models.User;

public class AutoUserSignUpAfterPurchase extends GetMailDialogBase implements UserAuthDelegate {
    private static final String TAG = "AUTO_USER_SIGN_UP_AFTER_PURCHASE";

    /**
     * Koin injections are lazy, so the analytics manager and the scenario are resolved only on the
     * first getValue call, inside init or the click handler.
     */
    public final Lazy<AnalyticManager> analyticManager = KoinJavaComponent.inject(AnalyticManager.class);
    public final Lazy<RegisterUserFromAutoregScenario> registerUserScenario = KoinJavaComponent.inject(RegisterUserFromAutoregScenario.class);

    public AutoUserSignUpAfterPurchase() {
        setPriority(30);
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public String getScreenName() {
        return "SIGN UP AFTER PURCHASE DIALOG";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The empty default keeps the equals check below from seeing null when the key is absent.
        String from = getArguments().getString("dialog_call_place", "");

        // Only the book_card call place logs popup_registration_view, with that place as the
        // source parameter.
        if (from.equals("book_card")) {

            HashMap params = new HashMap<>();
            params.put("source", from);

            analyticManager.getValue().trackEvent("popup_registration_view", params);
        }

        saveBtn.setOnClickListener(view -> {
            registerUserScenario.getValue().invokeLaunch("");
        });

    }


    public static class Builder extends BaseAuthFlowDialog.MainBuilder {

        public Builder() {
            super();
        }

        @Override
        public BaseDialogFragment build() {
            Bundle resultBundle = mState;
            AutoUserSignUpAfterPurchase dialog = new AutoUserSignUpAfterPurchase();
            dialog.setArguments(resultBundle);
            return dialog;
        }
    }

    @Override
    public void userDidLogout(@Nullable User loginUser) {

    }
}
