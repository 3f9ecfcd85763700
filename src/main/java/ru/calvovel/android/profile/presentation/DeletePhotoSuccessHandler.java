/*
 * Success callback for the picture deletion. It closes the progress dialog and, only while the
 * fragment still has a view, hides the picture, closes the picture dialog, refreshes the user and
 * updates the profile menu item.
 */
package ru.calvovel.android.profile.presentation;

import android.view.View;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public final class DeletePhotoSuccessHandler implements LTCatalitClient.SuccessHandler {
    public final ProfileEditInfoFragment fragment;

    public DeletePhotoSuccessHandler(ProfileEditInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleSuccess() {
        ProfileEditInfoFragment profileFragment = fragment;
        // Closed before the view check, so the dialog goes away even after the screen's view is
        // gone.
        profileFragment.commonDependencyProvider.getValue().provideExtendedUi().closeProgressDialog();
        if (profileFragment.getView() != null) {
            profileFragment.userPicView.setVisibility(View.INVISIBLE);
            profileFragment.picDialog.dismiss();
            profileFragment.refreshUserScenario.getValue().invokeJava();
            if (profileFragment.getActivity() != null) {
                profileFragment.profileDependencyProvider.getValue().updateProfileMenuItem(profileFragment.getActivity(), null, true);
            }
        }
    }
}
