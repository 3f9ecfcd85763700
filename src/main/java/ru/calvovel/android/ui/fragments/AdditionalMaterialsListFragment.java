/*
 * Shows one book's media group as a vertical list with dividers, and takes all its data from the
 * fragment arguments. Callers build those arguments with getArguments or newInstance. onCreate
 * insists that both keys are present and keeps the parcelled group in mediaGroup. onViewCreated
 * then binds an adapter over the group's medias, so onCreate must run before it.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.core.models.BookMediaGroup;
import ru.calvovel.android.ui.adapters.AdditionalMaterialsAdapter;
import ru.calvovel.android.ui.views.DividerItemDecoration;

public class AdditionalMaterialsListFragment extends BaseFragment {

    /**
     * Each key is prefixed with the fully qualified class name, which gives a key ending in
     * ".ARG_MEDIA_GROUP".
     */
    private static final String ARG_MEDIA_GROUP = AdditionalMaterialsListFragment.class.getName() + "." + "ARG_MEDIA_GROUP";
    private static final String ARG_BOOK_ID = AdditionalMaterialsListFragment.class.getName() + "." + "ARG_BOOK_ID";
    public BookMediaGroup mediaGroup;
    public View loadView;
    public RecyclerView recyclerView;

    /**
     * Both keys are always written here, so a Bundle built this way passes the presence check in
     * onCreate.
     */
    public static Bundle getArguments(long bookId, BookMediaGroup mediaGroup) {
        Bundle args = new Bundle();
        args.putLong(ARG_BOOK_ID, bookId);
        args.putParcelable(ARG_MEDIA_GROUP, mediaGroup);
        return args;
    }

    public static AdditionalMaterialsListFragment newInstance(long bookId, BookMediaGroup mediaGroup) {
        AdditionalMaterialsListFragment fragment = new AdditionalMaterialsListFragment();
        fragment.setArguments(getArguments(bookId, mediaGroup));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // If the arguments are missing, or either key is absent, the fragment throws at creation
        // instead of carrying on without mediaGroup, which onViewCreated dereferences.
        if (args != null && args.containsKey(ARG_BOOK_ID) && args.containsKey(ARG_MEDIA_GROUP)) {
            long bookId = args.getLong(ARG_BOOK_ID);
            mediaGroup = args.getParcelable(ARG_MEDIA_GROUP);
        } else {
            throw new IllegalArgumentException("extras must contain ARG_BOOK_ID");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_additional_materials_list, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadView = view.findViewById(R.id.loadView);
        // The loading view is hidden at once because the list data already came in through the
        // arguments and nothing is fetched.
        loadView.setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.rv_materials);
        // The list is vertical and not reversed, so items appear top to bottom in the order the
        // group returns them.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), R.drawable.genre_list_divider);
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter is created once, over the media list taken from the group received in
        // onCreate.
        AdditionalMaterialsAdapter adapter = new AdditionalMaterialsAdapter(mediaGroup.getBookMedias());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public String getScreenName() {
        return "additional materials list";
    }
}
