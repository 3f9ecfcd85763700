/*
 * Binds the list_item_full_screen_error layout: a ConstraintLayout root with a retry button, an
 * error image, and title and description texts. `bind` looks up the four children in a fixed
 * order. It stops at the first one not found and throws an error that names that id. `inflate`
 * only creates the view tree and passes it to `bind`. The container field is the root view itself,
 * so it and `rootView` refer to the same object.
 */
package ru.calvovel.android.errorblock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.errorblock.R;

/** Use this class to access the views in {@link R.layout#list_item_full_screen_error}. */
public final class ListItemFullScreenErrorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btnRetry;
    @NonNull
    public final ImageView ivError;
    @NonNull
    public final ConstraintLayout llServerErrorContainer;
    @NonNull
    public final TextView tvErrorDescription;
    @NonNull
    public final TextView tvErrorTitle;

    public ListItemFullScreenErrorBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnRetry, @NonNull ImageView ivError, @NonNull ConstraintLayout llServerErrorContainer, @NonNull TextView tvErrorDescription, @NonNull TextView tvErrorTitle) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.ivError = ivError;
        this.llServerErrorContainer = llServerErrorContainer;
        this.tvErrorDescription = tvErrorDescription;
        this.tvErrorTitle = tvErrorTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemFullScreenErrorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemFullScreenErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Inflates detached and then adds the view by hand, so the returned view is the item
        // itself; attachToParent true needs a non-null root.
        View view = layoutInflater.inflate(R.layout.list_item_full_screen_error, root, false);
        if (attachToParent) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ListItemFullScreenErrorBinding bind(@NonNull View view) {
        // `id` is set before each lookup, so after a break it holds the id that was not found.
        int id;
        // Every failed check breaks out of this labelled block to the shared error path below;
        // only the innermost success returns.
        missingId:  {
            id = R.ViewIds.btnRetry;
            MaterialButton btnRetry = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (btnRetry != null) {
                id = R.ViewIds.ivError;
                ImageView ivError = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivError != null) {
                    // Taken from the root by a cast rather than a lookup, so this one can never be
                    // reported as missing.
                    ConstraintLayout llServerErrorContainer = (ConstraintLayout) view;
                    id = R.ViewIds.tvErrorDescription;
                    TextView tvErrorDescription = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvErrorDescription != null) {
                        // Example: if btnRetry, ivError and tvErrorDescription are found but
                        // tvErrorTitle is not, `id` is tvErrorTitle when the block exits and the
                        // message names it.
                        id = R.ViewIds.tvErrorTitle;
                        TextView tvErrorTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvErrorTitle != null) {
                            return new ListItemFullScreenErrorBinding((ConstraintLayout) view, btnRetry, ivError, llServerErrorContainer, tvErrorDescription, tvErrorTitle);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Reached only through a break, that is, after some lookup returned null.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
