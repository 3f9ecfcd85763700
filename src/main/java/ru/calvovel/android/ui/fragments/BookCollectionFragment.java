/*
 * Shows the books of one collection, chosen by an id in the fragment arguments, with a header card
 * giving the collection's name and remaining item count. onCreate reads the id before calling
 * super.onCreate, so anything the base class does during that call already sees it. The header is
 * inflated in onActivityCreated when CollectionManager knows the collection.
 * onBookCollectionChanged, received because onCreate registers the fragment as a CollectionManager
 * delegate, updates or creates the header later. With returnToStore set, back navigation goes to
 * the store menu.
 */
package ru.calvovel.android.ui.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.R;
import ru.calvovel.android.ralvifen.BookRepositoryProvider;
import ru.calvovel.android.ralvifen.repository.BookFlowRepository;
import ru.calvovel.android.core.helpers.BooksRequestSortOrder;
import ru.calvovel.android.core.models.BookCollection;
import ru.calvovel.android.managers.CollectionManager;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.dialogs.BookCollectionNoAvaliableBooksDialog;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.ui.fragments.booklists.BaseBookListFragment;
import ru.calvovel.android.ui.views.CollectionHeaderView;

public class BookCollectionFragment extends BaseBookListFragment implements CollectionManager.Delegate {

    public static final String BOOK_COLLECTION_FRAGMENT = "Book collection";
    public static final String LIST_NAME = "Collection";
    public static final String EXTRA_KEY_COLLECTION_ID = "BookCollectionFragment.extras.collectionId";
    public static final String EXTRA_KEY_RETURN_TO_STORE = "BookCollectionFragment.extras.returnToStore";
    /**
     * Stays null until initHeaderCollection runs; onBookCollectionChanged uses that to choose
     * between updating and creating the header.
     */
    public CollectionHeaderView mCollectionHeader;
    public long mCollectionId;
    public boolean returnToStore;
    /**
     * Header height in pixels, summed in onCreate and returned by getHeaderHeight only while a
     * header can be shown.
     */
    public int headerHeight;

    /**
     * Builds arguments with returnToStore false, so back navigation keeps the default behaviour.
     */
    public static Bundle getArguments(long collectionId) {
        return getArguments(collectionId, false);
    }

    public static BookCollectionFragment newInstance(long collectionId) {
        final BookCollectionFragment fragment = new BookCollectionFragment();
        fragment.setArguments(getArguments(collectionId));
        return fragment;
    }

    /**
     * The flag is stored under EXTRA_KEY_RETURN_TO_STORE, and onCreate reads it back into
     * returnToStore.
     */
    public static Bundle getArguments(long collectionId, boolean returnToCollection) {
        final Bundle args = new Bundle();
        args.putLong(EXTRA_KEY_COLLECTION_ID, collectionId);
        args.putBoolean(EXTRA_KEY_RETURN_TO_STORE, returnToCollection);
        return args;
    }

    @Override
    public String getScreenName() {
        return BOOK_COLLECTION_FRAGMENT;
    }

    @Override
    public int getHeaderHeight() {
        // Uses the same condition under which onActivityCreated inflates a header; in every other
        // case the base class value applies.
        if (CollectionManager.getInstance().getBookCollection(mCollectionId) != null && mCollectionId != 100111L) {
            return headerHeight;
        }

        return super.getHeaderHeight();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CollectionManager.getInstance().addDelegate(this);

        final Resources resources = getResources();
        // getDimension gives pixel floats, and the five are rounded once after summing, so
        // fractions add up: 10.4 plus 10.4 gives 21, where rounding each first would give 20.
        headerHeight = Math.round(
                resources.getDimension(R.dimen.resizable_card_collection_header_subtitle_margin_bottom) +
                resources.getDimension(R.dimen.resizable_card_collection_header_subtitle_margin_top) +
                resources.getDimension(R.dimen.resizable_card_collection_header_subtitle_text_height) +
                resources.getDimension(R.dimen.resizable_card_collection_header_title_margin_top) +
                resources.getDimension(R.dimen.resizable_card_collection_header_title_text_height));

        // requireArguments throws when no arguments were set; a missing id key yields 0 from
        // getLong.
        mCollectionId = requireArguments().getLong(EXTRA_KEY_COLLECTION_ID);
        returnToStore = requireArguments().getBoolean(EXTRA_KEY_RETURN_TO_STORE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getListName() {
        // Appends the id so each collection gets its own name, for example Collection42 for id 42.
        return LIST_NAME + mCollectionId;
    }

    @NotNull
    @Override
    public BookFlowRepository getRepository() {
        return BookRepositoryProvider.INSTANCE.getBookCollectionRepo(mCollectionId, BooksRequestSortOrder.POP);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final BookCollection bookCollection = CollectionManager.getInstance().getBookCollection(mCollectionId);
        // collection 100111 is shown without a header
        if (bookCollection != null && bookCollection.getId() != 100111L) {
            initHeaderCollection(bookCollection);
        }
    }

    public void initHeaderCollection(final BookCollection bookCollection) {
        // Inflating against mRecyclerView without attaching gives the header the recycler's layout
        // params while leaving its placement to the adapter.
        mCollectionHeader = LayoutInflater.from(getContext()).inflate(R.layout.collection_header, mRecyclerView, false).findViewById(R.id.collectionView);
        mCollectionHeader.setTitle(bookCollection.getName());
        // getItemsLeft is parsed as an int, so a non-numeric value throws NumberFormatException
        // here.
        mCollectionHeader.setCountBooksSubtitle(Integer.parseInt(bookCollection.getItemsLeft()));
        // The hasHeader check keeps a second call from adding the same header twice; with no
        // adapter yet, the header is built but not added.
        if (getAdapter() != null && !getAdapter().hasHeader(mCollectionHeader)) {
            getAdapter().addHeaderView(0, mCollectionHeader);
        }
    }

    @Override
    public void onLoadError(int status, final String error) {
    }

    @Override
    public void onBookCollectionChanged(final CollectionManager.ChangeType type, final BookCollection collection) {
        // Reacts only to changes of this collection, and never for collection 100111.
        if (mCollectionId == collection.getId() && mCollectionId != 100111L) {
            if (mCollectionHeader != null) {
                mCollectionHeader.setTitle(collection.getName());
                // A DELETE still updates the title first, then zeroes the count, shows the
                // no-available-books dialog and refreshes the list.
                if (type == CollectionManager.ChangeType.DELETE) {
                    mCollectionHeader.setCountBooksSubtitle(0);
                    LTDialogManager.getInstance()
                            .showDialog(BookCollectionNoAvaliableBooksDialog.newBuilder()
                                    .build());
                    refresh(true);
                } else {
                    mCollectionHeader.setCountBooksSubtitle(Integer.parseInt(collection.getItemsLeft()));
                }
            } else {
                // Covers a collection that was unknown when onActivityCreated ran and arrives
                // later through this callback.
                initHeaderCollection(collection);
            }
        }
    }

    @Override
    public void onDataChanged() {
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the press; outside MainActivity the flag is ignored and the
        // default handling runs.
        if (returnToStore) {
            final FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).navigateToScreen(MainActivity.Screen.STORE_MENU);
                return true;
            }
        }
        return super.onBackPressed();
    }
}
