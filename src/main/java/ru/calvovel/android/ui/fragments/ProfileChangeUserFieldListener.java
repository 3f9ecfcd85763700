/*
 * Forwards account update results to a ProfileChangeUserFieldFragment; on success it also starts a
 * user refresh when that fragment is no longer attached.
 */
package ru.calvovel.android.ui.fragments;

import ru.calvovel.android.account.managers.AccountManager;

public final class ProfileChangeUserFieldListener implements AccountManager.UpdateUserListener {
    public final ProfileChangeUserFieldFragment fragment;


    public ProfileChangeUserFieldListener(ProfileChangeUserFieldFragment profileChangeUserFieldFragment) {
        this.fragment = profileChangeUserFieldFragment;
    }

    @Override
    public final void updateFailure(int errorCode, String error) {
        this.fragment.updateFailure(errorCode, error);
    }

    @Override
    public final void updateSuccess() {
        // The fragment's own updateSuccess returns early when detached, so this is where the
        // refresh runs in that case.
        if (!fragment.isAdded()) {
            this.fragment.refreshUserScenario.getValue().invokeJava();
        }
        this.fragment.updateSuccess();
    }
}
