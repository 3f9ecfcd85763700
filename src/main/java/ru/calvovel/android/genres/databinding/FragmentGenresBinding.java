/*
 * Binds the genres screen layout. inflate builds the view tree from fragment_genres and hands its
 * root to bind. bind finds each required child, wraps the empty, error and loading children in
 * their own binding classes, and passes everything to the constructor. The root itself also fills
 * fragmentGenresRoot, so that field and rootView point at the same LinearLayout, which getRoot
 * returns for the ViewBinding interface.
 */
package ru.calvovel.android.genres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.commons.databinding.LoadingViewBinding;
import ru.calvovel.android.commons.databinding.NoConnectionViewBinding;
import ru.calvovel.android.commons.databinding.ViewBookListEmptyBinding;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;
import ru.calvovel.android.genres.R;

public final class FragmentGenresBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ViewBookListEmptyBinding emptyView;

    @NonNull
    public final LinearLayout fragmentGenresRoot;

    @NonNull
    public final NoConnectionViewBinding errorView;

    @NonNull
    public final LimitedVelocityRecyclerView genresList;

    @NonNull
    public final LoadingViewBinding loadView;

    public FragmentGenresBinding(@NonNull LinearLayout rootView, @NonNull ViewBookListEmptyBinding emptyView,
                                 @NonNull NoConnectionViewBinding errorView, @NonNull LinearLayout fragmentGenresRoot,
                                 @NonNull LimitedVelocityRecyclerView genresList,
                                 @NonNull LoadingViewBinding loadView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.fragmentGenresRoot = fragmentGenresRoot;
        this.genresList = genresList;
        this.loadView = loadView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGenresBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGenresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflation never attaches here. When attachToParent is true, the root is added by hand
        // afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_genres, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGenresBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block lets any failed lookup fall through to the error path below, with id
        // still holding the ID that was being searched.
        missingId:
        {
            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView != null) {
                ViewBookListEmptyBinding binding_emptyView = ViewBookListEmptyBinding.bind(emptyView);
                id = R.id.errorView;
                View errorView = ViewBindings.findChildViewById(rootView, id);
                if (errorView != null) {
                    NoConnectionViewBinding binding_errorView = NoConnectionViewBinding.bind(errorView);
                    // The root is cast rather than looked up, because it is itself the
                    // fragmentGenresRoot view. A root of another type throws ClassCastException.
                    LinearLayout fragmentGenresRoot = (LinearLayout) rootView;
                    id = R.id.genresList;
                    LimitedVelocityRecyclerView genresList = ViewBindings.findChildViewById(rootView, id);
                    if (genresList != null) {
                        id = R.id.loadView;
                        View loadView = ViewBindings.findChildViewById(rootView, id);
                        if (loadView != null) {
                            LoadingViewBinding binding_loadView = LoadingViewBinding.bind(loadView);

                            return new FragmentGenresBinding((LinearLayout) rootView, binding_emptyView,
                                    binding_errorView, fragmentGenresRoot, genresList, binding_loadView);
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if emptyView and errorView are found but genresList is not, id still equals
        // R.id.genresList. getResourceName turns it into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
