/*
 * Forwards the result of a user update request to the fragment, keeping the map of changed fields
 * so a success can decide whether to run the user refresh scenario first.
 */
package ru.calvovel.android.ui.fragments;

import java.util.HashMap;

import ru.calvovel.android.account.managers.AccountManager;

public final class ProfileUpdateListener implements AccountManager.UpdateUserListener {
    public final HashMap changedFields;
    public final ProfileChangeUserFieldFragment fragment;

    public ProfileUpdateListener(ProfileChangeUserFieldFragment fragment, HashMap changedFields) {
        this.fragment = fragment;
        this.changedFields = changedFields;
    }

    @Override
    public void updateFailure(int status, String errorText) {
        fragment.updateFailure(status, errorText);
    }

    @Override
    public void updateSuccess() {
        if (!fragment.isAdded()) {
            // The refresh runs only while the fragment is not added and the map has exactly one
            // entry, a non-null value under "descr"; a map with "descr" plus another key skips it.
            if (changedFields.size() == 1 && changedFields.get("descr") != null) {
                fragment.refreshUserScenario.getValue().invokeJava();
            }

        }
        // Reached after every success, whether or not the refresh ran.
        fragment.updateSuccess();
    }
}
