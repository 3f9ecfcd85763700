/*
 * Holds typed references to the FrameLayout root of R.layout.fragment_payment_wall_web_view and to
 * two views inside it, a ProgressBar and a FrameLayout container. The inflate overloads build the
 * tree and pass its root to bind, which looks up both ids and throws if either is absent.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class FragmentPaymentWallWebViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout webViewContainer;

    public FragmentPaymentWallWebViewBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull FrameLayout webViewContainer) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webViewContainer = webViewContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentWallWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentWallWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the layout's root, then attaches it by hand
        // when asked. parent must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_payment_wall_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentWallWebViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id names the current lookup, so if both views are missing, the break reports
        // progress_bar, because it is checked first.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.web_view_container;
            FrameLayout webViewContainer = rootView.findViewById(id);
            if (webViewContainer == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after both lookups, so a root of another class
            // fails with ClassCastException rather than the missing-view error.
            return new FragmentPaymentWallWebViewBinding((FrameLayout) rootView, progressBar,
                    webViewContainer);
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
