/*
 * View binding for the library-limit dialog layout. It holds the root CardView plus the forward
 * button, the close image and the title and description texts. Both inflate variants inflate
 * without attaching and then call bind. bind looks up the four children in a fixed order and fails
 * on the first one missing.
 */
package ru.calvovel.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.library.R;

/**
 * All four child references are non-null once construction through bind succeeds.
 */
public final class DialogLibraryLimitBooksBinding implements ViewBinding {
    @NonNull public final MaterialButton btnLibLimitForward;
    @NonNull public final CardView root;
    @NonNull public final ImageView ivLibLimitClose;
    @NonNull public final TextView tvLibLimitDescription;
    @NonNull public final TextView tvLibLimitTitle;

    public DialogLibraryLimitBooksBinding(@NonNull CardView root, @NonNull MaterialButton btnLibLimitForward, @NonNull ImageView ivLibLimitClose,
                                           @NonNull TextView tvLibLimitDescription, @NonNull TextView tvLibLimitTitle) {
        this.root = root;
        this.btnLibLimitForward = btnLibLimitForward;
        this.ivLibLimitClose = ivLibLimitClose;
        this.tvLibLimitDescription = tvLibLimitDescription;
        this.tvLibLimitTitle = tvLibLimitTitle;
    }

    /**
     * Checks the children in the order button, close image, description, title, and builds the
     * binding only when all four are found.
     */
    @NonNull public static DialogLibraryLimitBooksBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when the chain stops it still holds the id of the
        // view that was missing, and the exception names that view.
        int id = R.id.btn_lib_limit_forward;
        MaterialButton btnLibLimitForward = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnLibLimitForward != null) {
            id = R.id.iv_lib_limit_close;
            ImageView ivLibLimitClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLibLimitClose != null) {
                id = R.id.tv_lib_limit_description;
                TextView tvLibLimitDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvLibLimitDescription != null) {
                    id = R.id.tv_lib_limit_title;
                    TextView tvLibLimitTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvLibLimitTitle != null) {
                        // The root is cast to CardView, so binding a layout whose root is another
                        // view type throws ClassCastException.
                        return new DialogLibraryLimitBooksBinding((CardView) rootView, btnLibLimitForward, ivLibLimitClose,
                                tvLibLimitDescription, tvLibLimitTitle);
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the numeric id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull public static DialogLibraryLimitBooksBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull public static DialogLibraryLimitBooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed to the inflater as false, so inflate returns the layout
        // root itself, which bind expects, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.dialog_library_limit_books, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override public CardView getRoot() {
        return root;
    }
}
