/*
 * Binds the fragment_author_books layout, whose root is a SwipeRefreshLayout holding a grid, an
 * error text and a progress bar. inflate delegates to bind, which requires all three children by
 * id in the order books_grid, error_view, progress_view and throws naming the first not found. The
 * root is exposed twice, as rootView and swipeRefresh.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;

public final class FragmentAuthorBooksBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final AutofitRecyclerView booksGrid;

    @NonNull
    public final TextView errorView;

    @NonNull
    public final MaterialProgressBar progressView;

    /**
     * Same instance as rootView. bind casts the root rather than looking up a child, so no id
     * check guards it.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentAuthorBooksBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull AutofitRecyclerView booksGrid, @NonNull TextView errorView,
            @NonNull MaterialProgressBar progressView, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.booksGrid = booksGrid;
        this.errorView = errorView;
        this.progressView = progressView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuthorBooksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthorBooksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached with parent used for layout params; attaching happens by hand below
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_author_books, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthorBooksBinding bind(@NonNull View rootView) {
        int id;
        // Each id assignment comes before its lookup so that a break leaves id on the failing
        // child. For example, a layout without error_view gives "Missing required view with ID: "
        // followed by error_view's full resource name, and progress_view is never searched.
        missingId: {
            id = R.id.books_grid;
            AutofitRecyclerView booksGrid = rootView.findViewById(id);
            if (booksGrid == null) {
                break missingId;
            }

            id = R.id.error_view;
            TextView errorView = rootView.findViewById(id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.progress_view;
            MaterialProgressBar progressView = rootView.findViewById(id);
            if (progressView == null) {
                break missingId;
            }

            // Done only after all three lookups succeed; a root that is not a SwipeRefreshLayout
            // throws ClassCastException here rather than the missing-id exception.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            return new FragmentAuthorBooksBinding((SwipeRefreshLayout) rootView, booksGrid,
                    errorView, progressView, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
