/*
 * Binds quiz_placeholder, whose only view is a ComposeView that fills both the root and
 * cvQuizPlaceholder fields. The inflate overloads inflate the layout, attach it if asked, and
 * return bind's result.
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

public final class QuizPlaceholderBinding implements ViewBinding {

    @NonNull
    public final ComposeView root;

    /**
     * Same instance as root.
     */
    @NonNull
    public final ComposeView cvQuizPlaceholder;

    public QuizPlaceholderBinding(@NonNull ComposeView root, @NonNull ComposeView cvQuizPlaceholder) {
        this.root = root;
        this.cvQuizPlaceholder = cvQuizPlaceholder;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return this.root;
    }

    /**
     * Rejects null with a NullPointerException naming rootView; a root of another type throws
     * ClassCastException at the cast.
     */
    @NonNull
    public static QuizPlaceholderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            ComposeView composeView = (ComposeView)rootView;
            return new QuizPlaceholderBinding(composeView, composeView);
        }
    }

    /**
     * Gives an unattached view with no parent layout params.
     */
    @NonNull
    public static QuizPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * attachToParent true with a null parent fails at addView with NullPointerException.
     */
    @NonNull
    public static QuizPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quiz_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
