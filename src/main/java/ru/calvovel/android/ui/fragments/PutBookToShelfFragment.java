/*
 * Lets the user choose shelves for one book. The book id is taken from the arguments in onCreate,
 * and a missing id throws. Once the view exists, _init loads the book's shelves, fills a
 * selectable list, and wires the confirm button to store the selection through BookShelvesManager
 * and go back. The selected indices are saved with the instance state and put back in
 * onViewStateRestored. This works because onViewCreated, and so _init, runs before restoration and
 * the adapter already exists then.
 */
package ru.calvovel.android.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.core.models.BookShelf;
import ru.calvovel.android.shelves.BookShelvesManager;
import ru.calvovel.android.ui.adapters.SelectBookShelvesAdapter;

/**
 * Screen to put book to shelves
 */

public class PutBookToShelfFragment extends BaseFragment {

    /**
     * Bundle key under which the selected shelf indices are saved and restored.
     */
    public final static String SELECTED_INDICES_KEY = "SELECTED_INDICES_KEY";
    public static final String FROM_SHELVES_KEY = "fromshelves";

    public long bookId;
    public SelectBookShelvesAdapter shelvesAdapter;


    public PutBookToShelfFragment() {
        // Required empty public constructor
    }

    public static Bundle getArguments(long bookId) {
        Bundle args = new Bundle();
        args.putLong("PutBookToShelfFragment.extras.bookId", bookId);
        return args;
    }

    public static PutBookToShelfFragment newInstance(long bookId) {
        PutBookToShelfFragment fragment = new PutBookToShelfFragment();
        Bundle args = getArguments(bookId);
        fragment.setArguments(args);
        return fragment;
    }

    public void _init(){
        Context context = getContext();
        // A null result means there are no shelves to show. The screen then goes back at once and
        // the adapter stays null.
        List<BookShelf> shelves = BookShelvesManager.INSTANCE.getShelvesForBook(bookId);
        if(shelves == null){
            if(getActivity() != null) {
                getActivity().onBackPressed();
            }
            return;
        }
        // Built only once, so the adapter and its selection survive when the view is recreated
        // from the back stack.
        if(shelvesAdapter == null){
            shelvesAdapter = new SelectBookShelvesAdapter(context, shelves);
        }
        final ListView shelvesList = (ListView) getView().findViewById(R.id.shelvesList);
        // Empty header and footer shift list positions by one; the header count is subtracted
        // from the click index before it is passed to the adapter.
        shelvesList.addFooterView(new View(context), null, true);
        shelvesList.addHeaderView(new View(context), null, true);
        shelvesList.setAdapter(shelvesAdapter);
        shelvesList.setOnItemClickListener((adapterView, view, i, l) -> {
            int position = i - shelvesList.getHeaderViewsCount();
            // Taps on the empty header or footer fall outside the range and are ignored. With one
            // header, a tap at i=0 gives -1, and a tap on the footer gives getCount(). Both are
            // skipped, while i=3 selects item 2.
            if (position >= 0 && position < shelvesAdapter.getCount()) {
                shelvesAdapter.changeItemSelection(position);
            }
        });

        final Button button = (Button) getView().findViewById(R.id.putToShelfbutton);
        button.setOnClickListener(v -> {
            // The chosen shelves are stored first. The manager call to add the book follows, and
            // the screen then closes.
            BookShelvesManager.INSTANCE.setBookShelvesForBook(bookId, shelvesAdapter.getSelectedShelves());

            BookShelvesManager.INSTANCE.addBookToShelves(bookId);
            requireActivity().onBackPressed();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // Missing arguments or a missing id fail fast at creation, so the rest of the class can
        // rely on bookId.
        if (args == null || !args.containsKey("PutBookToShelfFragment.extras.bookId")) {
            throw new IllegalArgumentException("missing book id argument");
        }

        bookId = args.getLong("PutBookToShelfFragment.extras.bookId");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.put_to_shelf_fragment, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The adapter stays null when _init found no shelves; nothing is saved then.
        if (shelvesAdapter != null) {
            outState.putIntegerArrayList(SELECTED_INDICES_KEY, new ArrayList<>(shelvesAdapter.getSelectedIndexes()));
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _init();

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Restores only when _init built an adapter and the saved state holds the key. An absent
        // state leaves the current selection as it is.
        if (shelvesAdapter != null && savedInstanceState != null && savedInstanceState.containsKey(SELECTED_INDICES_KEY)) {
            ArrayList<Integer> indexes = savedInstanceState.getIntegerArrayList(SELECTED_INDICES_KEY);
            if(indexes != null) {
                shelvesAdapter.setSelectedIndexes(indexes);
            }else{
                // A stored key with a null list clears the selection instead of keeping the old
                // one.
                shelvesAdapter.setSelectedIndexes(new ArrayList<>());
            }
        }
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public String getScreenName() {
        return "PUT BOOK TO SHELF";
    }
}
