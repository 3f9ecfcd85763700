/*
 * Click handler chosen by kind. Kind 0 lets a ProfileEditInfoFragment open a system chooser for
 * picking one image, and any other kind opens the attach-library screen from a
 * LibrariesRecyclerAdapter. The target is cast according to kind, so a mismatched pair throws
 * ClassCastException on click.
 */
package ru.calvovel.android.profile.presentation;

import android.content.Intent;
import android.view.View;

import ru.calvovel.android.core.navigator.ComposeScreen;
import ru.calvovel.android.core.navigator.SingleTopType;
import ru.calvovel.android.ui.adapters.LibrariesRecyclerAdapter;

public final class PhotoOrLibraryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PhotoOrLibraryClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ProfileEditInfoFragment fragment = (ProfileEditInfoFragment) target;
                // Clicks are ignored while the fragment is not added to an activity.
                if (fragment.isAdded()) {
                    Intent galleryPhotoIntent = new Intent();
                    galleryPhotoIntent.setType("image/*");
                    galleryPhotoIntent.setAction("android.intent.action.GET_CONTENT");
                    fragment.activityResultLauncher.launch(Intent.createChooser(galleryPhotoIntent, "Select Picture"));
                    return;
                }
                return;

            default:
                LibrariesRecyclerAdapter adapter = (LibrariesRecyclerAdapter) target;
                // Opened with no single-top handling and both boolean flags false.
                adapter.navigator.openComposeScreen(new ComposeScreen.AttachLibrary(), SingleTopType.NONE, false, false);
                return;
        }
    }
}
