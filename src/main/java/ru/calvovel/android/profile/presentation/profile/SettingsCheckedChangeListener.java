/*
 * Serves two switches, chosen by the type given at construction. Type 0 expects a profile fragment
 * and moves downloads to or from the SD card behind a blocking spinner dialog. Any other type
 * expects a newsletter fragment: it stores the push opt-in, shows the notification instructions
 * dialog, registers or unregisters Firebase and refreshes the switch.
 */
package ru.calvovel.android.profile.presentation.profile;

import android.app.ProgressDialog;
import android.widget.CompoundButton;

import kotlin.Lazy;

import ru.calvovel.android.commons.R;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.design.ProgressDialogKt;
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog;
import ru.calvovel.android.notifications.server.ServerPushHelper;
import ru.calvovel.android.ui.fragments.NewsletterFragment;

/**
 * Setting compound-button listeners.
 * Type 0: SD card download toggle; any other type: notification opt-in toggle.
 */
public final class SettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch; the fragment's concrete class must match it or the cast throws.
     */
    public final int type;
    public final BaseFragment fragment;
    public SettingsCheckedChangeListener(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (type) {
            case 0: {
                ProfileFragment pf = (ProfileFragment) fragment;
                // Acts only when the switch disagrees with the stored value, so setting the switch
                // to the value already stored does nothing.
                if (isChecked != pf.viewModel.isDownloadOnSdCard()) {
                    final ProgressDialog dialog = ProgressDialogKt.progressDialog(pf.requireActivity(), R.style.DialogStyle, true);
                    // Not cancelable, so the user cannot leave while files move; the finishing
                    // callback receives this dialog.
                    dialog.setCancelable(false);
                    dialog.setTitle(ru.calvovel.android.strings.R.string.move_files_popup_title);
                    dialog.setMessage(pf.getString(ru.calvovel.android.strings.R.string.move_files_popup_message));
                    dialog.setIndeterminate(true);
                    dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    dialog.show();
                    pf.viewModel.onSdCardSave(isChecked, new SdCardSaveFinishedCallback(pf, dialog, isChecked));
                }
                break;
            }
            default:
                NewsletterFragment nf = (NewsletterFragment) fragment;
                Lazy<ServerPushHelper> serverPushHelper = nf.serverPushHelper;
                // The preference is written before Firebase registration, whatever the result of
                // that registration.
                LTPreferences.getInstance().putBoolean("RegistrationIntentService.PUSH_ENABLED", isChecked);
                nf.showDialogUseCase.getValue().invoke(new ImmediatelyDialog.NotificationInstructionsDialog(isChecked));
                if (isChecked) {
                    serverPushHelper.getValue().registerFirebase();
                } else {
                    serverPushHelper.getValue().unregisterFirebase();
                }
                // Re-syncs the switch after the change.
                nf.refreshPushSwitch();
                break;
        }
    }
}
