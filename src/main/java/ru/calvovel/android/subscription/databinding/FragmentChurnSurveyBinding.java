package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.commons.databinding.LoadingViewBinding;
import ru.calvovel.android.subscription.R;

/**
 * View binding for fragment_churn_survey: the survey web view, its close icon and the included loading view.
 */
public final class FragmentChurnSurveyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imageViewClose;

    @NonNull
    public final LoadingViewBinding loadView;

    @NonNull
    public final WebView webView;

    public FragmentChurnSurveyBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageViewClose, @NonNull LoadingViewBinding loadView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.imageViewClose = imageViewClose;
        this.loadView = loadView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChurnSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChurnSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_churn_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChurnSurveyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageViewClose;
            ImageView imageViewClose = rootView.findViewById(id);
            if (imageViewClose == null) {
                break missingId;
            }

            id = R.id.loadView;
            View loadView = rootView.findViewById(id);
            if (loadView == null) {
                break missingId;
            }
            LoadingViewBinding binding_loadView = LoadingViewBinding.bind(loadView);

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            return new FragmentChurnSurveyBinding((FrameLayout) rootView, imageViewClose, binding_loadView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
