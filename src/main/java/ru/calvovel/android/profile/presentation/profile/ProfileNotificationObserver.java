/*
 * Copies each emitted notification state onto the fragment's profile notification label, first its
 * text and then its visibility.
 */
package ru.calvovel.android.profile.presentation.profile;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * Profile notification observer — updates the notification label.
 */
public final class ProfileNotificationObserver implements Observer<ProfileNotificationState> {
    public final ProfileFragment fragment;
    public ProfileNotificationObserver(ProfileFragment fragment) { this.fragment = fragment; }
    @Override
    public void onChanged(ProfileNotificationState state) {
        fragment.binding.textViewProfileNotificationLabel.setText(state.getText());
        // GONE rather than INVISIBLE, so a hidden label takes no layout space; the text is still
        // updated while hidden.
        fragment.binding.textViewProfileNotificationLabel.setVisibility(
                state.getVisible() ? View.VISIBLE : View.GONE);
    }
}
