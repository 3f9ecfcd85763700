/*
 * Click handler that deletes the user's picture once a network check passes. With a connection it
 * shows a please-wait progress dialog and asks the profile provider to delete the picture.
 * DeletePhotoSuccessHandler closes the dialog on success and the lambda closes it on failure.
 * Without a connection it shows a check-connection toast, unless the offline-mode scenario returns
 * true.
 */
package ru.calvovel.android.profile.presentation;

import android.view.View;
import android.widget.Toast;

import kotlin.Unit;

import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.strings.R;

public final class DeletePhotoClickListener implements View.OnClickListener {
    public final ProfileEditInfoFragment fragment;

    public DeletePhotoClickListener(ProfileEditInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ProfileEditInfoFragment profileFragment = fragment;
        // A fragment that has no context does nothing on click.
        if (profileFragment.getContext() != null) {
            if (CoreUtilsKt.isNetworkAvailable(profileFragment.getContext())) {
                // One of the two callbacks below must close this dialog, or it stays on screen.
                profileFragment.commonDependencyProvider.getValue().provideExtendedUi().showProgressDialog(profileFragment.getContext().getString(R.string.payment_please_wait));
                profileFragment.profileDependencyProvider.getValue().deleteUserPic(new DeletePhotoSuccessHandler(profileFragment), () -> {
                    // A failed delete only closes the progress dialog; the photo stays.
                    profileFragment.commonDependencyProvider.getValue().provideExtendedUi().closeProgressDialog();
                    return Unit.INSTANCE;
                });
                return;
            }
            if (!profileFragment.shouldShowOfflineModeScenario.getValue().invoke(null)) {
                Toast.makeText(profileFragment.getContext(), profileFragment.getResources().getString(R.string.book_list_error_check_connection_toast), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
