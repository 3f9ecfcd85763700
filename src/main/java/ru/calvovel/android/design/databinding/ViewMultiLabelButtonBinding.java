/*
 * Binds the multi-label button layout, whose children are inflated straight into a caller-supplied
 * parent that then serves as the binding's root. bind finds the label container, icon, progress
 * bar and two text views by ID in that order. It stops at the first missing one with an exception
 * naming its resource.
 */
package ru.calvovel.android.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.calvovel.android.design.R;

public final class ViewMultiLabelButtonBinding implements ViewBinding {
    /**
     * Typed as a plain View because the root is whatever parent the layout was inflated into.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final ConstraintLayout clLabelsContainer;
    @NonNull
    public final ImageView imageViewMultiLabelButtonIcon;
    @NonNull
    public final LinearProgressIndicator progressBar;
    @NonNull
    public final TextView textViewSubTitle;
    @NonNull
    public final TextView textViewTitle;

    public ViewMultiLabelButtonBinding(@NonNull View rootView, @NonNull ConstraintLayout clLabelsContainer, @NonNull ImageView imageViewMultiLabelButtonIcon, @NonNull LinearProgressIndicator progressBar, @NonNull TextView textViewSubTitle, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.clLabelsContainer = clLabelsContainer;
        this.imageViewMultiLabelButtonIcon = imageViewMultiLabelButtonIcon;
        this.progressBar = progressBar;
        this.textViewSubTitle = textViewSubTitle;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * There is no detached variant, so the layout must always go into a parent.
     */
    @NonNull
    public static ViewMultiLabelButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent throws a NullPointerException with the message parent despite the
        // annotation, before any inflation happens.
        if (parent != null) {
            // The two-argument inflate attaches the inflated views to parent, so bind is called on
            // parent rather than on the returned view.
            inflater.inflate(R.layout.view_multi_label_button, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static ViewMultiLabelButtonBinding bind(@NonNull View rootView) {
        // Tracks the ID being resolved so the failure message can report it.
        int id;
        id = R.id.clLabelsContainer;
        ConstraintLayout clLabelsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clLabelsContainer != null) {
            id = R.id.imageViewMultiLabelButtonIcon;
            ImageView imageViewMultiLabelButtonIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewMultiLabelButtonIcon != null) {
                id = R.id.progressBar;
                // The progress bar is cast to LinearProgressIndicator without a check, so a
                // different view type under this ID throws ClassCastException.
                LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.textViewSubTitle;
                    TextView textViewSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textViewSubTitle != null) {
                        id = R.id.textViewTitle;
                        TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textViewTitle != null) {
                            return new ViewMultiLabelButtonBinding(rootView, clLabelsContainer, imageViewMultiLabelButtonIcon, progressBar, textViewSubTitle, textViewTitle);
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; for example, a missing progressBar leaves both text
        // views unsearched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
