/*
 * Lists downloaded books with a Compose-based layout, taking the list name from the fragment
 * arguments and passing it to the Koin-created view model.
 */
package ru.calvovel.android.ui.fragments.booklists.upsell

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.R
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.ui.fragments.booklists.base.foundation.BaseBookListFoundationFragment

/**
 * Downloaded books list shown with a Compose-based layout,
 * backed by [UpsellDownloadedBooksViewModel].
 */
@StabilityInferred(parameters = 0)
class DownloadedBooksFragmentForCompose : BaseBookListFoundationFragment<BookInfoDomain>() {

    /**
     * Read at most once and cached; null when there are no arguments or the key is missing.
     */
    private val listNameArgument: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(KEY_LIST_NAME)
    }
    /**
     * listName is read when the view model is first created, so the arguments must be set before
     * then.
     */
    override val bookListViewModel: UpsellDownloadedBooksViewModel by viewModel { parametersOf(listName) }

    /**
     * For example, with no KEY_LIST_NAME argument the name is "book_list".
     */
    override val listName: String
        get() = listNameArgument ?: "book_list"

    override fun getLayoutId(): Int = R.layout.fragment_downloaded_books_for_compose

    /**
     * Adds nothing beyond the base view setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /** The argument that names the list. */
        const val KEY_LIST_NAME = "KEY_LIST_NAME"
    }
}
