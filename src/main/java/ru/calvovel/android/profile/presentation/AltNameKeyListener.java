/*
 * Saves the profile edits when Enter is pressed in the last-name field. It does this only when the
 * field's text differs from the last name of the current user.
 */
package ru.calvovel.android.profile.presentation;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import ru.calvovel.android.core.models.User;

public final class AltNameKeyListener implements View.OnKeyListener {
    public final ProfileEditInfoFragment fragment;

    public AltNameKeyListener(ProfileEditInfoFragment profileEditInfoFragment) {
        this.fragment = profileEditInfoFragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // The listener acts only on the key-down of the Enter key. It returns false for all other
        // keys and actions so they still reach the field.
        if (keyEvent.getAction() != 0 || i != 66) {
            return false;
        }
        ProfileEditInfoFragment profileEditInfoFragment = this.fragment;
        String obj = profileEditInfoFragment.lastNameEdit.getText().toString();
        User user = profileEditInfoFragment.accountProvider.getValue().getUser();
        // When there is no user, or the text is unchanged, nothing is saved. The Enter press is
        // still consumed.
        if (user != null && !TextUtils.equals(user.getLastName(), obj)) {
            profileEditInfoFragment.saveChanges(profileEditInfoFragment.collectChangedFields());
            profileEditInfoFragment.hideKeyBoard(profileEditInfoFragment.lastNameEdit);
        }
        return true;
    }
}
