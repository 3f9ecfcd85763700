/*
 * Binds quiz_placeholder_landscape with the same shape as QuizPlaceholderBinding: one ComposeView
 * referenced by both root and cvQuizPlaceholder. Only the layout resource passed to inflate
 * differs from that class.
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

public final class QuizPlaceholderLandscapeBinding implements ViewBinding {

    @NonNull
    public final ComposeView root;

    @NonNull
    public final ComposeView cvQuizPlaceholder;

    public QuizPlaceholderLandscapeBinding(@NonNull ComposeView root, @NonNull ComposeView cvQuizPlaceholder) {
        this.root = root;
        this.cvQuizPlaceholder = cvQuizPlaceholder;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return this.root;
    }

    /**
     * Null input throws NullPointerException, and the cast throws ClassCastException if the
     * landscape layout's root is not a ComposeView.
     */
    @NonNull
    public static QuizPlaceholderLandscapeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            ComposeView composeView = (ComposeView)rootView;
            return new QuizPlaceholderLandscapeBinding(composeView, composeView);
        }
    }

    @NonNull
    public static QuizPlaceholderLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Inflating with attach false keeps the parent's layout params; the manual addView runs only
     * when attachToParent is true and then needs a non-null parent.
     */
    @NonNull
    public static QuizPlaceholderLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quiz_placeholder_landscape, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
