/*
 * Binds a LinearLayout row holding a MaterialButton and a TextView that are looked up by ID.
 * inflate creates the row, optionally adds it to parent, and hands it to bind. bind searches the
 * root's subtree for both children and builds the binding only when both exist; otherwise it
 * throws.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class ItemBookPersonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton bookPersonName;

    @NonNull
    public final TextView bookPersonRole;

    public ItemBookPersonBinding(@NonNull LinearLayout rootView,
                                 @NonNull MaterialButton bookPersonName,
                                 @NonNull TextView bookPersonRole) {
        this.rootView = rootView;
        this.bookPersonName = bookPersonName;
        this.bookPersonRole = bookPersonRole;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookPersonBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_book_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookPersonBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // The labeled block lets either missing child jump to the shared error path with id still
        // holding the ID that failed. For example, if only the role TextView is absent, id equals
        // R.id.bookPersonRole when the break runs.
        missingId: {
            id = R.id.bookPersonName;
            MaterialButton bookPersonName = rootView.findViewById(id);
            if (bookPersonName == null) {
                break missingId;
            }

            id = R.id.bookPersonRole;
            TextView bookPersonRole = rootView.findViewById(id);
            if (bookPersonRole == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a missing child is reported
            // before any ClassCastException from a root that is not a LinearLayout.
            return new ItemBookPersonBinding((LinearLayout) rootView, bookPersonName, bookPersonRole);
        }
        // getResourceName turns the numeric ID into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
