/*
 * Binds the view_my_statistic_empty_view layout, whose LinearLayout root is exposed twice: as
 * rootView and as llStatisticEmptyView. Only one child, a TextView, is looked up. So bind needs no
 * labeled block and throws straight away when that view is missing.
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
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ViewMyStatisticEmptyViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both fields.
     */
    @NonNull
    public final LinearLayout llStatisticEmptyView;

    @NonNull
    public final TextView tvStatisticEmptyStateChooseBooks;

    public ViewMyStatisticEmptyViewBinding(@NonNull LinearLayout rootView,
                                            @NonNull LinearLayout llStatisticEmptyView,
                                            @NonNull TextView tvStatisticEmptyStateChooseBooks) {
        this.rootView = rootView;
        this.llStatisticEmptyView = llStatisticEmptyView;
        this.tvStatisticEmptyStateChooseBooks = tvStatisticEmptyStateChooseBooks;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMyStatisticEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMyStatisticEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; a given parent only provides layout params until addView runs.
        View root = inflater.inflate(R.layout.view_my_statistic_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMyStatisticEmptyViewBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root of another type fails with ClassCastException before the
        // child lookup.
        LinearLayout ll_statistic_empty_view = (LinearLayout) rootView;

        int id = R.id.tv_statistic_empty_state_choose_books;
        TextView tv_statistic_empty_state_choose_books = ViewBindings.findChildViewById(rootView, id);
        if (tv_statistic_empty_state_choose_books == null) {
            // Builds the message from the full resource name of the missing ID, for example a name
            // ending in id/tv_statistic_empty_state_choose_books.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ViewMyStatisticEmptyViewBinding((LinearLayout) rootView, ll_statistic_empty_view,
                tv_statistic_empty_state_choose_books);
    }
}
