/*
 * Book list for one genre or collection, built on BaseBookListFragment. The factory stores the
 * genre, a serializable sort order and an aType in the arguments. onCreate reads the genre and
 * sort order into fields before the base class initialises, and getRepository uses them to choose
 * the data source.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.common.di.helpers.AppConfigurationHelper;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.ralvifen.BookRepositoryProvider;
import ru.calvovel.android.ralvifen.repository.BookFlowRepository;
import ru.calvovel.android.core.helpers.BooksRequestSortOrder;
import ru.calvovel.android.core.models.BaseGenre;
import ru.calvovel.android.models.FreeGenre;
import ru.calvovel.android.models.SamizdatGenre;
import ru.calvovel.android.partner.PartnerCollection;
import ru.calvovel.android.ui.fragments.booklists.BaseBookListFragment;

public class GenreBooksListFragment extends BaseBookListFragment {

	public static final String EXTRA_KEY_GENRE = AppConfigurationHelper.classNameWithSuffix(GenreBooksListFragment.class, new StringBuilder(), ".extras.genre");
	public static final String EXTRA_KEY_SORT_ORDER = AppConfigurationHelper.classNameWithSuffix(GenreBooksListFragment.class, new StringBuilder(), ".extras.sortOrder");
	public static final String ARG_GENRE_BOOKS_LIST_FRAGMENT_ATYPE = "ARG_GENRE_BOOKS_LIST_FRAGMENT_ATYPE";

	public BaseGenre genre;
	public BooksRequestSortOrder sortOrder;

	public static GenreBooksListFragment newInstance(BaseGenre genre, BooksRequestSortOrder order, int aType) {
		GenreBooksListFragment f = new GenreBooksListFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable(EXTRA_KEY_GENRE, genre);
		bundle.putSerializable(EXTRA_KEY_SORT_ORDER, order);
		bundle.putInt(ARG_GENRE_BOOKS_LIST_FRAGMENT_ATYPE, aType);
		f.setArguments(bundle);
		return f;
	}

	@NotNull
	@Override
	public BookFlowRepository getRepository() {
		// Free, samizdat and partner collections are loaded by id through the collection
		// repository; any other genre goes through the genre repository together with the stored
		// aType.
		if (genre instanceof FreeGenre
				|| genre instanceof SamizdatGenre
				|| genre instanceof PartnerCollection) {
			return BookRepositoryProvider.INSTANCE.getBookCollectionRepo(genre.getId(), sortOrder);
		} else {
			return BookRepositoryProvider.INSTANCE.getGenreBooksWithSortOrderRepo(genre, requireArguments().getInt(ARG_GENRE_BOOKS_LIST_FRAGMENT_ATYPE), sortOrder);
		}
	}

	@Override
	public String getListName() {
		// Fixed list name reported to the base class.
		return "Genre";
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// The fields are assigned before super.onCreate, so they are already set when the base
		// class's onCreate runs; requireArguments throws if no arguments were set.
		genre = requireArguments().getParcelable(EXTRA_KEY_GENRE);
		sortOrder = (BooksRequestSortOrder) requireArguments().getSerializable(EXTRA_KEY_SORT_ORDER);

		super.onCreate(savedInstanceState);
	}
}
