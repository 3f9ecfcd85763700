/*
 * Shelves screen for book sequences. It supplies ShelvesFragment with a sequences view model and a
 * CustomShelvesAdapter, and opens a sequence's book list when a shelf item is clicked.
 */
package ru.calvovel.android.ui.fragments;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.models.ShelfItem;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.ui.adapters.BaseShelvesAdapter;
import ru.calvovel.android.ui.adapters.CustomShelvesAdapter;
import ru.calvovel.android.ui.fragments.booksequencelist.BookSequenceListFragment;
import ru.calvovel.android.ui.fragments.sequencefragment.SequenceHeaderFragment;
import ru.calvovel.android.ui.fragments.shelves.AbstractShelvesViewModel;
import ru.calvovel.android.ui.fragments.shelves.SequencesShelvesViewModel;

public class SequencesShelvesFragment extends ShelvesFragment {

    public static SequencesShelvesFragment newInstance() {
        return new SequencesShelvesFragment();
    }

    @Override
    public AbstractShelvesViewModel createViewModel() {
        LitresApp app = LitresApp.getInstance();
        // The view model is stored in this fragment's ViewModelStore, and the factory from the
        // provider is given the application instance.
        return new ViewModelProvider(getViewModelStore(), SequencesShelvesViewModel.ViewModelsProvider.INSTANCE.provideSequencesViewModel(app))
                .get(SequencesShelvesViewModel.class);
    }

    @Override
    public BaseShelvesAdapter getShelvesAdapter() {
        return new CustomShelvesAdapter(getContext(), this, true);
    }

    @Override
    public void itemClicked(View v, ShelfItem item, int position) {
        // The host comes from the application's current activity rather than getActivity(). The
        // fragment is built first, and the push is skipped when no activity is current.
        BaseActivity activity = (BaseActivity) LitresApp.getInstance().getCurrentActivity();
        // The header fragment gets the sequence list class, that list's arguments for the item's
        // id, a back icon, and the item's title and id.
        SequenceHeaderFragment fragment = SequenceHeaderFragment.newInstance(BookSequenceListFragment.class, BookSequenceListFragment.getArguments(item.getId()),
                R.drawable.ic_ab_back, item.getTitle(), item.getId(), true);
        if (activity != null) {

            activity.pushFragment(fragment);

        }
    }

    @Override
    public String getScreenName() {
        return "SEQUENCES SHELVES";
    }
}
