/*
 * Lists the books for one tag in a chosen sort order. newInstance stores the Tag and the sort
 * order in the arguments. onCreate copies them into fields before calling super. getRepository
 * builds the source from the tag id, the type from CoreDependencyStorage and the sort order.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;

import app.common.di.helpers.AppConfigurationHelper;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.ralvifen.BookRepositoryProvider;
import ru.calvovel.android.ralvifen.repository.BookFlowRepository;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.helpers.BooksRequestSortOrder;
import ru.calvovel.android.core.models.Tag;
import ru.calvovel.android.ui.fragments.booklists.BaseBookListFragment;

public class TagBooksListFragment extends BaseBookListFragment {
    /**
     * Key for the parcelable Tag.
     */
    public static final String ARG_TAG_ID = AppConfigurationHelper.buildClassKey(GenreBooksListFragment.class, new StringBuilder(), ".extras.tag_id");
    /**
     * Key for the serializable BooksRequestSortOrder.
     */
    public static final String ARG_SORT_ORDER = AppConfigurationHelper.buildClassKey(GenreBooksListFragment.class, new StringBuilder(), ".extras.sortOrder");
    public Tag tag;
    public BooksRequestSortOrder sortOrder;

    public TagBooksListFragment() {
    }

    public static TagBooksListFragment newInstance(Tag tag, @NotNull BooksRequestSortOrder sortOrder) {
        TagBooksListFragment fragment = new TagBooksListFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_TAG_ID, tag);
        args.putSerializable(ARG_SORT_ORDER, sortOrder);
        fragment.setArguments(args);
        return fragment;
    }

    @NotNull
    @Override
    public BookFlowRepository getRepository() {
        // tag must already be set by onCreate; a null tag makes getId throw.
        return BookRepositoryProvider.INSTANCE.getTagBooksWithSortOrderRepo(
                tag.getId(),
                CoreDependencyStorage.INSTANCE.getCoreDependency().getAType(),
                sortOrder
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requireArguments throws when the fragment was created without arguments.
        tag = requireArguments().getParcelable(ARG_TAG_ID);
        sortOrder = (BooksRequestSortOrder) requireArguments().getSerializable(ARG_SORT_ORDER);
        // The fields are assigned before super.onCreate, so anything the base class does during
        // onCreate already finds tag and sortOrder set.
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getListName() {
        return "Tag list";
    }
}
