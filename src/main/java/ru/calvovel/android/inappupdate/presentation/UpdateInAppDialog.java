/*
 * A dialog fragment that offers an app update with update and remind-later buttons, taking its
 * layout from the feature's resources. The update manager is requested from Koin lazily. Click
 * handling is delegated to listener objects built with this dialog and a type code.
 */
package ru.calvovel.android.inappupdate.presentation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import app.subscription.clicks.SubscriptionDialogClickListener;
import app.reviews.sorting.ActionClickListener;

import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.feature.inappupdate.R;
import ru.calvovel.android.shared.inappupdate.domain.InAppUpdateManager;

public class UpdateInAppDialog extends BaseDialogFragment {

    /**
     * Koin's inject returns a Lazy, so the manager is resolved on first getValue, not when the
     * dialog is constructed.
     */
    @NonNull
    public final Lazy<InAppUpdateManager> updateManager = KoinJavaComponent.inject(InAppUpdateManager.class);

    /**
     * Has no options; build always returns a fresh UpdateInAppDialog typed as the base class.
     */
    public static class Builder {

        @NonNull
        public BaseDialogFragment build() {
            return new UpdateInAppDialog();
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_update_app;
    }

    @Override
    public void init(final Bundle savedInstanceState) {
        // init needs the fragment's view to exist already; if getView is null it throws instead of
        // skipping the wiring.
        if (getView() != null) {
            getView().findViewById(R.id.update).setOnClickListener(new SubscriptionDialogClickListener(0, this));

            getView().findViewById(R.id.remind_later).setOnClickListener(new ActionClickListener(this, 1));

            // Shows the description text whatever visibility the layout gives it.
            getView().findViewById(R.id.description_text).setVisibility(View.VISIBLE);

        } else {
            throw new NullPointerException("getView must't to be null");
        }
    }

    @Override
    public String getScreenName() {
        return "UPDATE IN-APP DIALOG";
    }
}
