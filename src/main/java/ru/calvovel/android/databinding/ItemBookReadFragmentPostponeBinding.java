/*
 * Binds a LinearLayout holding two CenterIconButtonView children, bookFragmet and bookPostpone,
 * which are found by ID. inflate creates the layout, adds it to parent only when asked, and calls
 * bind. bind looks up both children in the root's subtree and either returns a binding holding all
 * three views or throws, naming the ID it could not find.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.CenterIconButtonView;

public final class ItemBookReadFragmentPostponeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CenterIconButtonView bookFragmet;

    @NonNull
    public final CenterIconButtonView bookPostpone;

    public ItemBookReadFragmentPostponeBinding(@NonNull LinearLayout rootView,
                                               @NonNull CenterIconButtonView bookFragmet,
                                               @NonNull CenterIconButtonView bookPostpone) {
        this.rootView = rootView;
        this.bookFragmet = bookFragmet;
        this.bookPostpone = bookPostpone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookReadFragmentPostponeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookReadFragmentPostponeBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_book_read_fragment_postpone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookReadFragmentPostponeBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // id is updated before each lookup, so at a break it holds the ID whose lookup returned
        // null. If both children are absent, it is R.id.bookFragmet, because that lookup runs
        // first.
        missingId: {
            id = R.id.bookFragmet;
            CenterIconButtonView bookFragmet = rootView.findViewById(id);
            if (bookFragmet == null) {
                break missingId;
            }

            id = R.id.bookPostpone;
            CenterIconButtonView bookPostpone = rootView.findViewById(id);
            if (bookPostpone == null) {
                break missingId;
            }

            // The LinearLayout cast comes after both lookups, so it can only fail once the
            // children are known to exist.
            return new ItemBookReadFragmentPostponeBinding((LinearLayout) rootView, bookFragmet, bookPostpone);
        }
        // The name is resolved here, only on failure, which keeps the success path free of
        // resource-name lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
