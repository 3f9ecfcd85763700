/*
 * Wraps the inflated fragment_ads_fullscreen_offline layout. It holds a FrameLayout root, a close
 * button, an image view and two nested bindings for the listen and read containers. Both inflate
 * overloads end in bind, and a view that is already inflated can be passed to bind directly. bind
 * resolves each required child in a fixed order and builds the instance only when every one is
 * present; otherwise it throws, naming the first missing id.
 */
package ru.calvovel.android.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.advertising.CloseTimeoutButton;
import ru.calvovel.android.advertising.R;

public final class FragmentAdsFullscreenOfflineBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CloseTimeoutButton btnCloseFullscreenAds;

    /**
     * Nested binding over the cl_listen_container view, whose own bind has already required the
     * logo image inside it.
     */
    @NonNull
    public final ListenFullscreenAdvertisingBinding clListenContainer;

    @NonNull
    public final ReadFullscreenAdvertisingBinding clReadContainer;

    @NonNull
    public final ImageView ivFullscreenAds;

    public FragmentAdsFullscreenOfflineBinding(@NonNull FrameLayout rootView,
         @NonNull CloseTimeoutButton btnCloseFullscreenAds,
         @NonNull ListenFullscreenAdvertisingBinding clListenContainer,
         @NonNull ReadFullscreenAdvertisingBinding clReadContainer,
         @NonNull ImageView ivFullscreenAds) {
        this.rootView = rootView;
        this.btnCloseFullscreenAds = btnCloseFullscreenAds;
        this.clListenContainer = clListenContainer;
        this.clReadContainer = clReadContainer;
        this.ivFullscreenAds = ivFullscreenAds;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAdsFullscreenOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdsFullscreenOfflineBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false and attaching is done by addView below, so the parent
        // still supplies layout params; attachToParent true with a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_ads_fullscreen_offline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAdsFullscreenOfflineBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves the id of the first missing
        // view; for example, if the close button is found but cl_listen_container is not, id holds
        // cl_listen_container when the block exits.
        missingId: {
            id = R.AdsViewIds.btn_close_fullscreen_ads;
            CloseTimeoutButton btnCloseFullscreenAds = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseFullscreenAds == null) {
                break missingId;
            }

            id = R.AdsViewIds.cl_listen_container;
            View clListenContainer = ViewBindings.findChildViewById(rootView, id);
            if (clListenContainer == null) {
                break missingId;
            }
            // The nested bind searches inside the container and throws its own missing-id
            // exception if the logo is absent, before the read container is checked.
            ListenFullscreenAdvertisingBinding binding_clListenContainer = ListenFullscreenAdvertisingBinding.bind(clListenContainer);

            id = R.AdsViewIds.cl_read_container;
            View clReadContainer = ViewBindings.findChildViewById(rootView, id);
            if (clReadContainer == null) {
                break missingId;
            }
            ReadFullscreenAdvertisingBinding binding_clReadContainer = ReadFullscreenAdvertisingBinding.bind(clReadContainer);

            id = R.AdsViewIds.iv_fullscreen_ads;
            ImageView ivFullscreenAds = ViewBindings.findChildViewById(rootView, id);
            if (ivFullscreenAds == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; any other root type throws
            // ClassCastException.
            return new FragmentAdsFullscreenOfflineBinding((FrameLayout) rootView, btnCloseFullscreenAds,
                binding_clListenContainer, binding_clReadContainer, ivFullscreenAds);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
