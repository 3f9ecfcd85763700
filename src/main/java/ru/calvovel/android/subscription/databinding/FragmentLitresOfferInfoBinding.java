package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.subscription.R;

/**
 * View binding for the fragment_litres_offer_info layout: a FrameLayout root and its close icon.
 */
public final class FragmentLitresOfferInfoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imageViewClose;

    public FragmentLitresOfferInfoBinding(@NonNull FrameLayout rootView,
                                          @NonNull ImageView imageViewClose) {
        this.rootView = rootView;
        this.imageViewClose = imageViewClose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLitresOfferInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLitresOfferInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_litres_offer_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLitresOfferInfoBinding bind(@NonNull View rootView) {
        int id = R.id.imageViewClose;
        ImageView imageViewClose = rootView.findViewById(id);
        if (imageViewClose == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FragmentLitresOfferInfoBinding((FrameLayout) rootView, imageViewClose);
    }
}
