/*
 * A bookshelf screen over the whole my-books list that plugs a list repository and a filter view
 * model into BookShelfFragment.
 */
package ru.calvovel.android.ui.fragments

import androidx.fragment.app.viewModels
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.core.models.book.domain.MyBookMainInfo
import ru.calvovel.android.ralvifen.repository.mybooks.MyBookMainInfoRepository
import ru.calvovel.android.ui.fragments.bookshelf.BookShelfFilterViewModel
import ru.calvovel.android.ui.fragments.bookshelf.BookShelfFragment

class AllMyBookShelfFragment : BookShelfFragment() {
    /**
     * The view model is built lazily on first access to booklistViewModel. Its factory calls
     * requireArguments, which throws if the arguments are not set, as newInstance sets them. It
     * also reads repository, which creates myBooksRepository on first use.
     */
    private val viewModelLazy = viewModels<BookShelfFilterViewModel> {
        BookShelfFilterViewModel.ViewModelsProvider.provideBookListViewModel(repository, requireArguments().getBoolean(EXTRA_KEY_NEED_FILTER))
    }

    override val booklistViewModel: BookShelfFilterViewModel
        get() = viewModelLazy.value

    /**
     * The all-my-books list seen as BookMainInfo items (the shelf screen's item type), built once.
     */
    private val myBooksRepository by lazy { MyBookMainInfoRepository(LTBookListManager.getInstance().allMyBookList) }

    override val repository: BookFlowRepository<MyBookMainInfo>
        get() {
        return myBooksRepository
    }

    /**
     * This screen sets up no toolbar of its own.
     */
    override fun initToolbar() {}

    /**
     * The list name is the constant "my_books", returned on every call.
     */
    override val listName: String
        get() {
        return MY_BOOKS_LIST_NAME
    }

    companion object {
        const val MY_BOOKS_LIST_NAME = "my_books"

        @JvmStatic
        fun newInstance(shelfId: Long, needFilter: Boolean): AllMyBookShelfFragment {
            val fragment = AllMyBookShelfFragment()
            val args = getArguments(shelfId, needFilter, true)

            fragment.arguments = args
            return fragment
        }
    }

}
