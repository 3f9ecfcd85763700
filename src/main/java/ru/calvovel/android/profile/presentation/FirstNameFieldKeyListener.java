/*
 * Key listener for the last-name field. On the Enter key-down it saves the whole form and hides
 * the keyboard, but only when the typed surname differs from the account's current last name.
 */
package ru.calvovel.android.profile.presentation;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import ru.calvovel.android.core.models.User;

public final class FirstNameFieldKeyListener implements View.OnKeyListener {
    public final ProfileEditInfoFragment fragment;

    public FirstNameFieldKeyListener(ProfileEditInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        boolean z;
        ProfileEditInfoFragment profileFragment = fragment;
        // Enter key pressed
        if (keyEvent.getAction() != 0 || i != 66) {
            // Other keys and key-up events are not consumed and reach the field as usual.
            z = false;
        } else {
            String newSurname = profileFragment.lastNameEdit.getText().toString();
            User user = profileFragment.accountProvider.getValue().getUser();
            // With no loaded user nothing is saved.
            if (!(user == null || TextUtils.equals(user.getLastName(), newSurname))) {
                profileFragment.saveUserData(profileFragment.collectUserData());
                profileFragment.hideKeyBoard(profileFragment.lastNameEdit);
            }
            // Enter is consumed even when nothing changed, so the field never receives it.
            z = true;
        }
        return z;
    }
}
