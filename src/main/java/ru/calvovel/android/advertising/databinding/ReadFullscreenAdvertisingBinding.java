/*
 * Wraps the read_fullscreen_advertising layout: a ConstraintLayout root and one image found under
 * aux_iv_listen_banner_logo, the same id the listen layout uses.
 * FragmentAdsFullscreenOfflineBinding calls this bind on its cl_read_container view, so that
 * container must hold a view with this id. Both inflate overloads end in bind.
 */
package ru.calvovel.android.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.advertising.R;

public final class ReadFullscreenAdvertisingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView auxIvListenBannerLogo;

    public ReadFullscreenAdvertisingBinding(@NonNull ConstraintLayout rootView,
         @NonNull ImageView auxIvListenBannerLogo) {
        this.rootView = rootView;
        this.auxIvListenBannerLogo = auxIvListenBannerLogo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadFullscreenAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadFullscreenAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the parent only supplies layout params; attaching is done
        // afterwards by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.read_fullscreen_advertising, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadFullscreenAdvertisingBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of the labeled block, skipping construction, and id keeps the
        // searched id for the exception message.
        missingId: {
            id = R.AdsViewIds.aux_iv_listen_banner_logo;
            ImageView auxIvListenBannerLogo = ViewBindings.findChildViewById(rootView, id);
            if (auxIvListenBannerLogo == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; any other type throws ClassCastException.
            return new ReadFullscreenAdvertisingBinding((ConstraintLayout) rootView,
                auxIvListenBannerLogo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
