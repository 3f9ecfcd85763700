/*
 * Maps the privacy switch to the user's privacy value: checked means public and unchecked means
 * closed. It first compares the switch with the account's current value, so an update is sent only
 * on a real change.
 */
package ru.calvovel.android.profile.presentation;

import android.widget.CompoundButton;

import ru.calvovel.android.core.models.User;

public final class PrivacyCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ProfileEditInfoFragment fragment;

    public PrivacyCheckedListener(ProfileEditInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean z) {
        ProfileEditInfoFragment profileFragment = fragment;
        User user = profileFragment.accountProvider.getValue().getUser();
        // With no loaded user the switch change is not sent anywhere.
        if (user != null) {
            boolean z2 = false;
            // A null or any other privacy string counts as not public, so unchecking then sends
            // nothing.
            if (user.getUserPrivacy() != null && user.getUserPrivacy().equals("public")) {
                z2 = true;
            }
            // only update when the switch differs from the current privacy
            if (z != z2) {
                String str = "public";
                if (!z) {
                    str = "closed";
                }
                profileFragment.updateUserPrivacyUseCase.getValue().invokeJava(user, str);
            }
        }
    }
}
