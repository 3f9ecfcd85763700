/*
 * Binds the text-and-audio sync onboarding layout: one typed, non-null field for each of its eight
 * required children, plus the ConstraintLayout root. Callers either inflate the layout through one
 * of the inflate overloads or pass an existing root to bind. bind resolves the children in a fixed
 * order: back-to button, controls card, description, don't-show-again switch, go-to button, logo,
 * nested scroll view, title. It builds the binding only after every lookup succeeds, and it throws
 * a NullPointerException that names the first id not found.
 */
package ru.calvovel.android.book.sync.position.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.calvovel.android.book.sync.position.R;

public final class TextAndAudioSyncOnboardingFragmentBinding implements ViewBinding {
    /**
     * The same object as the view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton textAndAudioSyncBackToButton;

    @NonNull
    public final CardView textAndAudioSyncControlsContainer;

    @NonNull
    public final TextView textAndAudioSyncDescription;

    @NonNull
    public final SwitchMaterial textAndAudioSyncDontShowAgainSwitcher;

    @NonNull
    public final MaterialButton textAndAudioSyncGoToButton;

    @NonNull
    public final ImageView textAndAudioSyncLogo;

    @NonNull
    public final NestedScrollView textAndAudioSyncNestedScrollView;

    @NonNull
    public final TextView textAndAudioSyncTitle;

    /**
     * The constructor stores the nine references as given, without checks; only bind confirms that
     * each one was actually found under the same root.
     */
    public TextAndAudioSyncOnboardingFragmentBinding(@NonNull ConstraintLayout root,
                                                     @NonNull MaterialButton textAndAudioSyncBackToButton,
                                                     @NonNull CardView textAndAudioSyncControlsContainer,
                                                     @NonNull TextView textAndAudioSyncDescription,
                                                     @NonNull SwitchMaterial textAndAudioSyncDontShowAgainSwitcher,
                                                     @NonNull MaterialButton textAndAudioSyncGoToButton,
                                                     @NonNull ImageView textAndAudioSyncLogo,
                                                     @NonNull NestedScrollView textAndAudioSyncNestedScrollView,
                                                     @NonNull TextView textAndAudioSyncTitle) {
        this.root = root;
        this.textAndAudioSyncBackToButton = textAndAudioSyncBackToButton;
        this.textAndAudioSyncControlsContainer = textAndAudioSyncControlsContainer;
        this.textAndAudioSyncDescription = textAndAudioSyncDescription;
        this.textAndAudioSyncDontShowAgainSwitcher = textAndAudioSyncDontShowAgainSwitcher;
        this.textAndAudioSyncGoToButton = textAndAudioSyncGoToButton;
        this.textAndAudioSyncLogo = textAndAudioSyncLogo;
        this.textAndAudioSyncNestedScrollView = textAndAudioSyncNestedScrollView;
        this.textAndAudioSyncTitle = textAndAudioSyncTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TextAndAudioSyncOnboardingFragmentBinding bind(@NonNull View rootView) {
        int id;
        // All eight lookups share this block, and the first miss leaves it with id still set to
        // that view's id. For example, if the switch is missing, the lookups for the go-to button,
        // logo, scroll view and title never run, and id equals
        // R.id.textAndAudioSyncDontShowAgainSwitcher.
        missingId: {
            id = R.id.textAndAudioSyncBackToButton;
            // findChildViewById searches the views under rootView for the id, and the result is
            // cast to the declared type on assignment, so a view of another class under this id
            // fails with ClassCastException here, not with the missing-view message.
            MaterialButton textAndAudioSyncBackToButton = ViewBindings.findChildViewById(rootView, id);
            if (textAndAudioSyncBackToButton == null) {
                break missingId;
            }

            id = R.id.textAndAudioSyncControlsContainer;
            CardView textAndAudioSyncControlsContainer = ViewBindings.findChildViewById(rootView, id);
            if (textAndAudioSyncControlsContainer == null) {
                break missingId;
            }

            id = R.id.textAndAudioSyncDescription;
            TextView textAndAudioSyncDescription = ViewBindings.findChildViewById(rootView, id);
            if (textAndAudioSyncDescription == null) {
                break missingId;
            }

            id = R.id.textAndAudioSyncDontShowAgainSwitcher;
            SwitchMaterial textAndAudioSyncDontShowAgainSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (textAndAudioSyncDontShowAgainSwitcher == null) {
                break missingId;
            }

            id = R.id.textAndAudioSyncGoToButton;
            MaterialButton textAndAudioSyncGoToButton = ViewBindings.findChildViewById(rootView, id);
            if (textAndAudioSyncGoToButton == null) {
                break missingId;
            }

            id = R.id.textAndAudioSyncLogo;
            ImageView textAndAudioSyncLogo = ViewBindings.findChildViewById(rootView, id);
            if (textAndAudioSyncLogo == null) {
                break missingId;
            }

            id = R.id.textAndAudioSyncNestedScrollView;
            NestedScrollView textAndAudioSyncNestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (textAndAudioSyncNestedScrollView == null) {
                break missingId;
            }

            id = R.id.textAndAudioSyncTitle;
            TextView textAndAudioSyncTitle = ViewBindings.findChildViewById(rootView, id);
            if (textAndAudioSyncTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout without a check; a layout whose root is another
            // type fails here even though every child was found.
            return new TextAndAudioSyncOnboardingFragmentBinding((ConstraintLayout) rootView,
                    textAndAudioSyncBackToButton, textAndAudioSyncControlsContainer, textAndAudioSyncDescription,
                    textAndAudioSyncDontShowAgainSwitcher, textAndAudioSyncGoToButton, textAndAudioSyncLogo,
                    textAndAudioSyncNestedScrollView, textAndAudioSyncTitle);
        }
        // Because the checks stop at the first miss, the message names only one missing view, even
        // if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TextAndAudioSyncOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextAndAudioSyncOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets it supply layout params without attaching;
        // attachToParent true needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.text_and_audio_sync_onboarding_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
