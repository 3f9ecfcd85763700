/*
 * Binds list_item_recommendations_survey, whose root is itself the ComposeView, so root and
 * composeViewRecommendationsBlock hold the same instance. Both inflate overloads inflate the
 * layout and pass it to bind.
 */
package ru.calvovel.android.slider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.slider.R;

public final class ListItemRecommendationsSurveyBinding implements ViewBinding {

    @NonNull
    public final ComposeView root;

    /**
     * Same object as root, exposed under the view's id name.
     */
    @NonNull
    public final ComposeView composeViewRecommendationsBlock;

    public ListItemRecommendationsSurveyBinding(@NonNull ComposeView root, @NonNull ComposeView composeViewRecommendationsBlock) {
        this.root = root;
        this.composeViewRecommendationsBlock = composeViewRecommendationsBlock;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return this.root;
    }

    /**
     * No child lookup is needed because the root is the target view; a null rootView throws
     * NullPointerException and a view that is not a ComposeView throws ClassCastException.
     */
    @NonNull
    public static ListItemRecommendationsSurveyBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            ComposeView composeView = (ComposeView)rootView;
            return new ListItemRecommendationsSurveyBinding(composeView, composeView);
        }
    }

    @NonNull
    public static ListItemRecommendationsSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Inflates detached so the parent's layout params still apply, then attaches by hand;
     * attachToParent true needs a non-null parent.
     */
    @NonNull
    public static ListItemRecommendationsSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_recommendations_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
