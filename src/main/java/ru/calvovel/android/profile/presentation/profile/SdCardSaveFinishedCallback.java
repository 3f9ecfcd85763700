package ru.calvovel.android.profile.presentation.profile;

import android.app.ProgressDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Called when the download location change has finished: closes the progress dialog and, when
 * moving the files failed, puts the SD card switch back.
 */
public final class SdCardSaveFinishedCallback implements Function1<Boolean, Unit> {
    public final ProfileFragment fragment;
    public final ProgressDialog dialog;
    public final boolean isChecked;

    public SdCardSaveFinishedCallback(ProfileFragment fragment, ProgressDialog dialog, boolean isChecked) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.isChecked = isChecked;
    }

    @Override
    public Unit invoke(Boolean success) {
        dialog.dismiss();
        // The switch goes back only when the view still exists; the listener then sees the stored
        // state and does nothing.
        if (!success && fragment.binding != null) {
            fragment.binding.settingSdCard.setChecked(!isChecked);
        }
        return Unit.INSTANCE;
    }
}
