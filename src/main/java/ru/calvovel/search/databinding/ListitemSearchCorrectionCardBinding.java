/*
 * Binds the search correction card to typed fields: a FrameLayout root with a single TextView. The
 * inflate overloads inflate the card and pass the root to bind. bind finds the text view by id and
 * returns the holder, or throws a NullPointerException naming the id it could not find.
 */
package ru.calvovel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.search.R;

/**
 * View binding for the layout "listitem_search_correction_card".
 */
public final class ListitemSearchCorrectionCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tvCorrectInfo;

    public ListitemSearchCorrectionCardBinding(@NonNull FrameLayout rootView,
                                               @NonNull TextView tvCorrectInfo) {
        this.rootView = rootView;
        this.tvCorrectInfo = tvCorrectInfo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemSearchCorrectionCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the card detached, so it has no container layout
        // params yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemSearchCorrectionCardBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching happens in the next
        // step so both paths reach bind the same way. Requesting attachment with a null parent
        // fails at addView.
        View view = inflater.inflate(R.layout.listitem_search_correction_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ListitemSearchCorrectionCardBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // With one required child, id at the failure point is always this one.
            id = R.ViewIds.tvCorrectInfo;
            TextView tvCorrectInfo = ViewBindings.findChildViewById(view, id);
            if (tvCorrectInfo == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the bound view is not a FrameLayout.
            return new ListitemSearchCorrectionCardBinding((FrameLayout) view, tvCorrectInfo);
        }
        // Reached only when the lookup returned null; the resource name makes the message name the
        // missing view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
