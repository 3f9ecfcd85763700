/*
 * Deletes the user picture when clicked. If the network is available, it shows a wait dialog and
 * asks the profile dependency provider to delete the picture. Success is handled by
 * DeleteUserPicSuccessHandler, which closes the dialog, and the second callback is built from the
 * fragment.
 */
package ru.calvovel.android.profile.presentation;

import android.view.View;
import android.widget.Toast;

import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.profile.R;

public final class DeleteUserPicClickListener implements View.OnClickListener {
    public final ProfileEditInfoFragment fragment;

    public DeleteUserPicClickListener(ProfileEditInfoFragment profileEditInfoFragment) {
        this.fragment = profileEditInfoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileEditInfoFragment profileEditInfoFragment = this.fragment;
        // With no context the fragment is not attached, so the click does nothing.
        if (profileEditInfoFragment.getContext() != null) {
            if (CoreUtilsKt.isNetworkAvailable(profileEditInfoFragment.getContext())) {
                profileEditInfoFragment.commonDependencyProvider.getValue().provideExtendedUi().showProgressDialog(profileEditInfoFragment.getContext().getString(R.string.payment_please_wait));
                profileEditInfoFragment.profileDependencyProvider.getValue().deleteUserPic(new DeleteUserPicSuccessHandler(profileEditInfoFragment), new androidx.compose.foundation.relocation.a_2(profileEditInfoFragment, 7));
            } else if (!profileEditInfoFragment.shouldShowOfflineModeScenario.getValue().invoke(null)) {
                Toast.makeText(profileEditInfoFragment.getContext(), profileEditInfoFragment.getResources().getString(R.string.book_list_error_check_connection_toast), 0).show();
            }
        }
    }
}
