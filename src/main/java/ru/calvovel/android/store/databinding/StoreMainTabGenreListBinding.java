/*
 * Holds direct references to the views of the store_main_tab_genre_list layout, whose root must be
 * a LinearLayout. Both inflate methods build the view tree and pass its root to bind. bind finds
 * each child by ID in a fixed order and throws a NullPointerException naming the first ID it
 * cannot find. Callers then read views from the public final fields and place getRoot in the
 * screen.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;
import ru.calvovel.android.store.R;

public final class StoreMainTabGenreListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LimitedVelocityRecyclerView bookList;

    @NonNull
    public final HorizontalScrollView categories;

    @NonNull
    public final LinearLayout genreListContainer;

    @NonNull
    public final TextView listTitle;

    @NonNull
    public final Space storeGenreSpace;

    public StoreMainTabGenreListBinding(@NonNull final LinearLayout rootView,
                                        @NonNull final LimitedVelocityRecyclerView bookList,
                                        @NonNull final HorizontalScrollView categories,
                                        @NonNull final LinearLayout genreListContainer,
                                        @NonNull final TextView listTitle,
                                        @NonNull final Space storeGenreSpace) {
        this.rootView = rootView;
        this.bookList = bookList;
        this.categories = categories;
        this.genreListContainer = genreListContainer;
        this.listTitle = listTitle;
        this.storeGenreSpace = storeGenreSpace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreMainTabGenreListBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent, the root gets no layout parameters from a parent, so use the
        // three-argument form when the host ViewGroup is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreMainTabGenreListBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent supplies layout parameters but is never attached here, so adding the view is
        // a separate step below; when attachToParent is true, parent must be non-null or addView
        // throws.
        final View root = inflater.inflate(R.layout.store_main_tab_genre_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreMainTabGenreListBinding bind(@NonNull final View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it holding the missing ID. The
        // search stops at the first miss: with listTitle absent, for example, storeGenreSpace is
        // never looked up.
        missingId: {
            id = R.id.bookList;
            final LimitedVelocityRecyclerView bookList = rootView.findViewById(id);
            if (bookList == null) {
                break missingId;
            }

            id = R.id.categories;
            final HorizontalScrollView categories = rootView.findViewById(id);
            if (categories == null) {
                break missingId;
            }

            id = R.id.genre_list_container;
            final LinearLayout genreListContainer = rootView.findViewById(id);
            if (genreListContainer == null) {
                break missingId;
            }

            id = R.id.listTitle;
            final TextView listTitle = rootView.findViewById(id);
            if (listTitle == null) {
                break missingId;
            }

            id = R.id.storeGenreSpace;
            final Space storeGenreSpace = rootView.findViewById(id);
            if (storeGenreSpace == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with a ClassCastException rather than
            // with the missing-ID error.
            return new StoreMainTabGenreListBinding((LinearLayout) rootView, bookList, categories,
                    genreListContainer, listTitle, storeGenreSpace);
        }
        // getResourceName turns the numeric ID into its resource name so the message is readable.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
