/*
 * Binds the views of the fragment_payment_wall_web_view layout to typed fields. inflate turns the
 * layout into a view tree and hands its root to bind, which looks up the load view, progress bar
 * and web view container by id and builds the holder. The load view is itself wrapped by
 * LoadingViewBinding.bind, so its child views are checked at the same time. A missing view stops
 * binding with an exception that names the absent id.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.checkout.R;
import ru.calvovel.android.commons.databinding.LoadingViewBinding;

public final class FragmentPaymentWallWebViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LoadingViewBinding loadView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout webViewContainer;

    public FragmentPaymentWallWebViewBinding(@NonNull FrameLayout rootView,
                                             @NonNull LoadingViewBinding loadView,
                                             @NonNull ProgressBar progressBar,
                                             @NonNull FrameLayout webViewContainer) {
        this.rootView = rootView;
        this.loadView = loadView;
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
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // The layout is always inflated unattached, with the parent only supplying layout params.
        // Attaching is done by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_payment_wall_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentWallWebViewBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up. Breaking out of the labelled block therefore
        // leaves it pointing at the first view that was not found, and the message below names
        // that view.
        int id;
        missingId:
        {
            id = R.id.loadView;
            View loadView = ViewBindings.findChildViewById(rootView, id);
            if (loadView != null) {
                LoadingViewBinding binding_loadView = LoadingViewBinding.bind(loadView);
                id = R.id.progress_bar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar == null) {
                    break missingId;
                }

                id = R.id.web_view_container;
                FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
                if (webViewContainer == null) {
                    break missingId;
                }

                // The root is cast to FrameLayout, so bind works only on a root of that type.
                return new FragmentPaymentWallWebViewBinding((FrameLayout) rootView, binding_loadView,
                        progressBar, webViewContainer);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
