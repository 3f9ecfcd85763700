/*
 * Gives instructions for turning app notifications on or off and offers a shortcut to the system's
 * notification settings for this app. The Builder stores a single boolean in the arguments, and
 * init uses it to choose the title and the third-step text. The settings button opens the settings
 * screen for this app's package and then dismisses. The close button only dismisses.
 */
package ru.calvovel.android.ui.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;

public class NotificationEnableDialog extends BaseDialogFragment {

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getScreenName() {
        return "NOTIFICATION ENABLE DIALOG";
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        final View settingButton = getView().findViewById(R.id.notification_open_settings_btn);
        final View dialogCloseBtn = getView().findViewById(R.id.notification_dialog_close_btn);
        final TextView notifEnableTitle = (TextView)getView().findViewById(R.id.tv_notification_enable_title);
        final TextView thirdStep = (TextView)getView().findViewById(R.id.tv_third_step_notification_enable_dialog);

        // init expects arguments, which the Builder always supplies; true selects the enable
        // wording and false the disable wording.
        if (getArguments().getBoolean("NotificationEnableDialog.ARG_WANT_TO_ENABLE_NOTIFICATION")) {
            notifEnableTitle.setText(ru.calvovel.android.audio.R.string.push_enable_dialog_instruction1);
            thirdStep.setText(ru.calvovel.android.audio.R.string.push_enable_dialog_instruction4);
        } else {
            notifEnableTitle.setText(ru.calvovel.android.audio.R.string.push_disable_dialog_title);
            thirdStep.setText(ru.calvovel.android.audio.R.string.push_disable_dialog_third_step);
        }

        settingButton.setOnClickListener(v -> {
            // Open the system notification settings of this app
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // EXTRA_APP_PACKAGE tells the settings screen which app to show. requireContext throws
            // if the fragment is not attached.
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().getPackageName());
            startActivity(intent);
            dismiss();
        });
        dialogCloseBtn.setOnClickListener(v -> dismiss());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_notification_enable;
    }

    public static class Builder {
        public BaseDialogFragment build(boolean wantToEnableNotification) {
            // Sized for the single key stored below.
            Bundle bundle = new Bundle(1);
            bundle.putBoolean("NotificationEnableDialog.ARG_WANT_TO_ENABLE_NOTIFICATION", wantToEnableNotification);
            NotificationEnableDialog dialog = new NotificationEnableDialog();
            dialog.setArguments(bundle);
            return dialog;
        }
    }

}
