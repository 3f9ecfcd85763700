/*
 * Binds the fragment_authors_book_card_list layout: a MyNestedScrollView root holding a
 * LinearLayout and two included views. Each included view is wrapped in its own binding type
 * through that type's bind. bind requires authors, authorsEmptyView and authorsLoadingView in that
 * order, and throws naming the first id not found. The root is exposed both as rootView and
 * scrollView.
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
import ru.calvovel.android.ui.views.MyNestedScrollView;

public final class FragmentAuthorsBookCardListBinding implements ViewBinding {
    @NonNull
    public final MyNestedScrollView rootView;

    @NonNull
    public final LinearLayout authors;

    /**
     * Nested binding over the view with id authorsEmptyView, not the View itself; reach that
     * view's children through this object.
     */
    @NonNull
    public final ViewQuotesListEmptyBinding authorsEmptyView;

    @NonNull
    public final QuotesItemLoadingViewContainerBinding authorsLoadingView;

    @NonNull
    public final MyNestedScrollView scrollView;

    public FragmentAuthorsBookCardListBinding(@NonNull MyNestedScrollView rootView,
            @NonNull LinearLayout authors, @NonNull ViewQuotesListEmptyBinding authorsEmptyView,
            @NonNull QuotesItemLoadingViewContainerBinding authorsLoadingView,
            @NonNull MyNestedScrollView scrollView) {
        this.rootView = rootView;
        this.authors = authors;
        this.authorsEmptyView = authorsEmptyView;
        this.authorsLoadingView = authorsLoadingView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public MyNestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuthorsBookCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthorsBookCardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attaching is manual below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_authors_book_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthorsBookCardListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.authors;
            LinearLayout authors = rootView.findViewById(id);
            if (authors == null) {
                break missingId;
            }

            id = R.id.authorsEmptyView;
            // Found as a plain View because it is handed on to ViewQuotesListEmptyBinding.bind,
            // which does its own typed lookups.
            View authorsEmptyView = rootView.findViewById(id);
            if (authorsEmptyView == null) {
                break missingId;
            }
            // This nested bind runs before authorsLoadingView is searched, so any exception it
            // raises comes out first, even if the loading view is also missing.
            ViewQuotesListEmptyBinding binding_authorsEmptyView = ViewQuotesListEmptyBinding.bind(authorsEmptyView);

            id = R.id.authorsLoadingView;
            View authorsLoadingView = rootView.findViewById(id);
            if (authorsLoadingView == null) {
                break missingId;
            }
            QuotesItemLoadingViewContainerBinding binding_authorsLoadingView = QuotesItemLoadingViewContainerBinding.bind(authorsLoadingView);

            // Same instance as the root; a root of another type fails with ClassCastException only
            // after every lookup has succeeded.
            MyNestedScrollView scrollView = (MyNestedScrollView) rootView;

            return new FragmentAuthorsBookCardListBinding((MyNestedScrollView) rootView, authors,
                    binding_authorsEmptyView, binding_authorsLoadingView, scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
