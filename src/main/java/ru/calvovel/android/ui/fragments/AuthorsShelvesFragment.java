/*
 * Shelves screen for authors. It plugs an AuthorsShelvesViewModel and a CustomShelvesAdapter into
 * the ShelvesFragment base. Tapping a shelf item opens that author's book list, an
 * AuthorMyBooklistFragment inside a full-screen placeholder, on top of the current activity.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.models.ShelfItem;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.ui.adapters.BaseShelvesAdapter;
import ru.calvovel.android.ui.adapters.CustomShelvesAdapter;
import ru.calvovel.android.ui.fragments.shelves.AbstractShelvesViewModel;
import ru.calvovel.android.ui.fragments.shelves.AuthorsShelvesViewModel;

public class AuthorsShelvesFragment extends ShelvesFragment {


    @Override
    public String getScreenName() {
        return "AUTHORS SHELVES";
    }

    @Override
    public AbstractShelvesViewModel createViewModel() {
        AuthorsShelvesViewModel.ViewModelsProvider authorsViewModelProvider = AuthorsShelvesViewModel.ViewModelsProvider.INSTANCE;
        // The provider is scoped to this fragment's ViewModelStore, so repeated calls return the
        // same instance while that store lives; the factory comes from AuthorsShelvesViewModel's
        // provider object.
        AuthorsShelvesViewModel authorsShelvesViewModel =
                new ViewModelProvider(getViewModelStore(),
                        authorsViewModelProvider.provideAuthorsViewModel(LitresApp.getInstance()))
                        .get(AuthorsShelvesViewModel.class);
        return authorsShelvesViewModel;
    }

    public static AuthorsShelvesFragment newInstance() {
        return new AuthorsShelvesFragment();
    }

    @Override
    public BaseShelvesAdapter getShelvesAdapter() {
        return new CustomShelvesAdapter(getContext(), this);
    }

    @Override
    public void itemClicked(View view, ShelfItem genre, int position) {
        BaseActivity activity = (BaseActivity) LitresApp.getInstance().getCurrentActivity();
        final Class fragmentClass = AuthorMyBooklistFragment.class;
        // The shelf id is turned into a String because AuthorMyBooklistFragment keys its
        // repository by a string id; an id of 42 becomes "42".
        final Bundle args = AuthorMyBooklistFragment.getArguments(String.valueOf(genre.getId()));
        // The placeholder gets the target class and its arguments, plus the back icon and the
        // tapped shelf's title.
        FullScreenPlaceholderFragment fragment = FullScreenPlaceholderFragment.newInstance(fragmentClass, args, R.drawable.ic_ab_back, genre.getTitle());

        // If the app reports no current activity, the tap is dropped and nothing is pushed.
        if (activity != null) {
            activity.pushFragment(fragment);
        }

    }
}
