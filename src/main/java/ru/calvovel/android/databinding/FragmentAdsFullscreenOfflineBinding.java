/*
 * Binds the fragment_ads_fullscreen_offline layout: a FrameLayout root with a CloseTimeoutButton
 * and an ImageView. inflate inflates detached, adds the root to the parent if asked, and calls
 * bind. bind looks up the close button first and the image second, and throws naming whichever id
 * it fails to find first.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.ui.views.CloseTimeoutButton;

public final class FragmentAdsFullscreenOfflineBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Required child found by id btn_close_fullscreen_ads; it is never null once bind returns.
     */
    @NonNull
    public final CloseTimeoutButton btnCloseFullscreenAds;

    @NonNull
    public final ImageView ivFullscreenAds;

    public FragmentAdsFullscreenOfflineBinding(@NonNull FrameLayout rootView,
            @NonNull CloseTimeoutButton btnCloseFullscreenAds, @NonNull ImageView ivFullscreenAds) {
        this.rootView = rootView;
        this.btnCloseFullscreenAds = btnCloseFullscreenAds;
        this.ivFullscreenAds = ivFullscreenAds;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAdsFullscreenOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdsFullscreenOfflineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attaching happens by hand below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ads_fullscreen_offline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAdsFullscreenOfflineBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides only the error text. If both children are missing, id still holds
        // btn_close_fullscreen_ads at the break, so the message names the button and the image
        // lookup is skipped.
        missingId: {
            id = R.id.btn_close_fullscreen_ads;
            CloseTimeoutButton btnCloseFullscreenAds = rootView.findViewById(id);
            if (btnCloseFullscreenAds == null) {
                break missingId;
            }

            id = R.id.iv_fullscreen_ads;
            ImageView ivFullscreenAds = rootView.findViewById(id);
            if (ivFullscreenAds == null) {
                break missingId;
            }

            return new FragmentAdsFullscreenOfflineBinding((FrameLayout) rootView,
                    btnCloseFullscreenAds, ivFullscreenAds);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
