/*
 * Binds the dialog_unite_library_error layout, whose root is a CardView holding a title, a message
 * text and an OK button. Both inflate methods create the tree and pass its root to bind, which
 * requires all three children and throws if any is absent. The constructor takes its arguments in
 * a different order from the fields, and bind follows that order exactly.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

/**
 * rootView is a CardView rather than a FrameLayout, so getRoot and the cast in bind are typed to
 * CardView.
 */
public final class DialogUniteLibraryErrorBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final MaterialButton btnLibraryUniteErrorOk;

    @NonNull
    public final TextView tvLibraryUniteErrorText;

    @NonNull
    public final TextView tvLibraryUniteErrorTitle;

    /**
     * Parameter order is text, title, root, button, unlike the field order; the three TextView and
     * CardView slots are distinguished only by position for the two TextViews, so swapping them
     * compiles but puts the title in the text field.
     */
    public DialogUniteLibraryErrorBinding(@NonNull TextView tvLibraryUniteErrorText,
                                           @NonNull TextView tvLibraryUniteErrorTitle,
                                           @NonNull CardView rootView,
                                           @NonNull MaterialButton btnLibraryUniteErrorOk) {
        this.rootView = rootView;
        this.btnLibraryUniteErrorOk = btnLibraryUniteErrorOk;
        this.tvLibraryUniteErrorText = tvLibraryUniteErrorText;
        this.tvLibraryUniteErrorTitle = tvLibraryUniteErrorTitle;
    }

    /**
     * Returns the CardView passed in, which is what a dialog should use as its content view.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUniteLibraryErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and unparented; the caller decides where the card goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUniteLibraryErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the card itself; parent only provides
        // layout parameters, and attaching with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_unite_library_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUniteLibraryErrorBinding bind(@NonNull View rootView) {
        // After a break this still holds the ID that was not found, which becomes the error text.
        int id;
        missingId: {
            // The button is checked first, so it is the one reported if every child is missing.
            id = R.id.btn_library_unite_error_ok;
            MaterialButton btnLibraryUniteErrorOk = ViewBindings.findChildViewById(rootView, id);
            if (btnLibraryUniteErrorOk == null) {
                break missingId;
            }

            id = R.id.tv_library_unite_error_text;
            TextView tvLibraryUniteErrorText = ViewBindings.findChildViewById(rootView, id);
            if (tvLibraryUniteErrorText == null) {
                break missingId;
            }

            id = R.id.tv_library_unite_error_title;
            TextView tvLibraryUniteErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLibraryUniteErrorTitle == null) {
                break missingId;
            }

            // Arguments are passed in the constructor's order (text, title, root, button), not the
            // field order; the CardView cast throws ClassCastException for any other root type.
            return new DialogUniteLibraryErrorBinding(tvLibraryUniteErrorText,
                    tvLibraryUniteErrorTitle, (CardView) rootView, btnLibraryUniteErrorOk);
        }
        // Resolves the missing ID to its resource name and throws NullPointerException, so callers
        // never receive a binding with null views.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
