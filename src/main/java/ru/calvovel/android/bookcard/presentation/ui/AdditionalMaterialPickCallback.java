/*
 * Handles the URI returned from an activity-result launch. When the URI is non-null and the
 * fragment holds an AdditionalMaterial, it asks the fragment's view model to download that
 * material to the URI.
 */
package ru.calvovel.android.bookcard.presentation.ui;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import ru.calvovel.android.core.models.artfiles.AdditionalMaterial;

public final class AdditionalMaterialPickCallback implements ActivityResultCallback<Uri> {
    public final BookCardFragment fragment;

    public AdditionalMaterialPickCallback(BookCardFragment bookCardFragment) {
        this.fragment = bookCardFragment;
    }

    @Override
    public final void onActivityResult(Uri result) {
        Uri value = result;
        if (value != null) {
            BookCardFragment bookCardFragment = this.fragment;
            AdditionalMaterial additionalMaterial = bookCardFragment.additionalMaterial;
            // The material is read from the fragment only now, so it must be stored there before
            // launching. If it is null, the URI is dropped.
            if (additionalMaterial != null) {
                bookCardFragment.getViewModel().downloadBookAdditionalMaterial(additionalMaterial, value);
                return;
            }
            return;
        }
        BookCardFragment.Companion companion = BookCardFragment.Companion;
    }
}
