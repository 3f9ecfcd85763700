/*
 * View binding for the read_goal_banner_item layout. inflate builds the view tree from that layout
 * and passes it to bind. bind looks up two image views and two text views by id and wraps them
 * together with the FrameLayout root. Callers get typed references instead of repeated
 * findViewById calls, and a missing child fails at bind time rather than later.
 */
package ru.calvovel.android.shared.readgoalbanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.shared.readgoalbanner.R;

public final class SelveNixBannerItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivBannerActionIcon;

    @NonNull
    public final ImageView ivBannerSelveNix;

    @NonNull
    public final TextView tvBannerSelveNixActionTitle;

    @NonNull
    public final TextView tvBannerSelveNixTitle;

    public SelveNixBannerItemBinding(@NonNull FrameLayout rootView,
                                     @NonNull ImageView ivBannerActionIcon,
                                     @NonNull ImageView ivBannerSelveNix,
                                     @NonNull TextView tvBannerSelveNixActionTitle,
                                     @NonNull TextView tvBannerSelveNixTitle) {
        this.rootView = rootView;
        this.ivBannerActionIcon = ivBannerActionIcon;
        this.ivBannerSelveNix = ivBannerSelveNix;
        this.tvBannerSelveNixActionTitle = tvBannerSelveNixActionTitle;
        this.tvBannerSelveNixTitle = tvBannerSelveNixTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelveNixBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is created detached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelveNixBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes attachToParent as false and adds the view afterwards, so the
        // layout root is what gets bound. A null parent with attachToParent true fails at addView.
        View view = inflater.inflate(R.layout.read_goal_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SelveNixBannerItemBinding bind(@NonNull View rootView) {
        // After a break, id still holds the lookup that failed, so it names the first missing
        // child in the error.
        int id;
        missingId:
        {
            id = R.ViewIds.ivBannerActionIcon;
            ImageView ivBannerActionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBannerActionIcon == null) {
                break missingId;
            }

            id = R.ViewIds.ivBannerSelveNix;
            ImageView ivBannerSelveNix = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBannerSelveNix == null) {
                break missingId;
            }

            id = R.ViewIds.tvBannerSelveNixActionTitle;
            TextView tvBannerSelveNixActionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBannerSelveNixActionTitle == null) {
                break missingId;
            }

            id = R.ViewIds.tvBannerSelveNixTitle;
            TextView tvBannerSelveNixTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBannerSelveNixTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; any other root type throws
            // ClassCastException.
            return new SelveNixBannerItemBinding((FrameLayout) rootView, ivBannerActionIcon, ivBannerSelveNix,
                    tvBannerSelveNixActionTitle, tvBannerSelveNixTitle);
        }
        // The numeric id is turned into its resource name so the exception text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
