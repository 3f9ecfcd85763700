/*
 * Binds the genre_slider_placeholder layout: a LinearLayout root holding a required TextView. bind
 * finds that TextView by id, and both inflate overloads go through bind, so every instance has
 * both fields set.
 */
package ru.calvovel.android.slider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.slider.R;

public final class GenreSliderPlaceholderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView listTitleArtSliderPlaceholder;

    public GenreSliderPlaceholderBinding(@NonNull LinearLayout root, @NonNull TextView listTitleArtSliderPlaceholder) {
        this.root = root;
        this.listTitleArtSliderPlaceholder = listTitleArtSliderPlaceholder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Looks up listTitleArtSliderPlaceholder inside rootView; if it is absent, the id is turned
     * into its resource name for the NullPointerException message, so a layout missing the view
     * fails here rather than later.
     */
    @NonNull
    public static GenreSliderPlaceholderBinding bind(@NonNull View rootView) {
        int id = R.id.listTitleArtSliderPlaceholder;
        TextView listTitleArtSliderPlaceholder = ViewBindings.findChildViewById(rootView, id);
        if (listTitleArtSliderPlaceholder == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // The root cast assumes a LinearLayout and throws ClassCastException otherwise.
            return new GenreSliderPlaceholderBinding((LinearLayout)rootView, listTitleArtSliderPlaceholder);
        }
    }

    /**
     * Shortcut for a detached view: null parent and no attaching.
     */
    @NonNull
    public static GenreSliderPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static GenreSliderPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the parent's layout params while putting off addView; a null
        // parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.genre_slider_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
