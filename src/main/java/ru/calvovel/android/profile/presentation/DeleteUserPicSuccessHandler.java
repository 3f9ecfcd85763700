/*
 * Runs after the user picture has been deleted on the server. It closes the wait dialog and, while
 * the fragment still has a view, updates the screen and refreshes the stored user.
 */
package ru.calvovel.android.profile.presentation;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public final class DeleteUserPicSuccessHandler implements LTCatalitClient.SuccessHandler {
    public final ProfileEditInfoFragment fragment;

    public DeleteUserPicSuccessHandler(ProfileEditInfoFragment profileEditInfoFragment) {
        this.fragment = profileEditInfoFragment;
    }

    @Override // ru.calvovel.android.network.catalit.LTCatalitClient.SuccessHandler
    public final void handleSuccess() {
        ProfileEditInfoFragment profileEditInfoFragment = this.fragment;
        // The wait dialog is closed before the view check. This way it never stays open after the
        // fragment's view is gone.
        profileEditInfoFragment.commonDependencyProvider.getValue().provideExtendedUi().closeProgressDialog();
        if (profileEditInfoFragment.getView() != null) {
            // INVISIBLE hides the picture but keeps its space in the layout.
            profileEditInfoFragment.userPicView.setVisibility(4);
            profileEditInfoFragment.bottomSheetDialog.dismiss();
            profileEditInfoFragment.refreshUserScenario.getValue().invokeJava();
            // The profile menu item is updated only while the fragment is attached to an activity.
            if (profileEditInfoFragment.getActivity() != null) {
                profileEditInfoFragment.profileDependencyProvider.getValue().updateProfileMenuItem(profileEditInfoFragment.getActivity(), null, true);
            }
        }
    }
}
