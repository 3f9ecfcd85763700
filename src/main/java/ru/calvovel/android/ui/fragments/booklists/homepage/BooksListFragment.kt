/*
 * Shows a book list set up from its arguments Bundle, which newInstance fills and the lazy
 * properties read back under the same keys. The list name is also the ID of a Koin scope. The
 * scope is created or reused on first access and passed to the ViewModel factory with the list
 * URL, then deleted in onDestroy. After the base view is built, child recycling on detach and
 * parent layout animation are turned off.
 */
package ru.calvovel.android.ui.fragments.booklists.homepage

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.domain.ListContentType
import ru.calvovel.android.ui.fragments.booklists.BooksListFoundationViewModelFactory
import ru.calvovel.android.ui.fragments.booklists.base.BooksListFoundationViewModel
import ru.calvovel.android.ui.fragments.booklists.base.foundation.BaseBookListFoundationFragment

open class BooksListFragment : BaseBookListFoundationFragment<BookInfoDomain>() {

    /**
     * Read on first access, so arguments must already be set; NONE skips locking, so access must
     * stay on one thread.
     */
    override val artsListInitialUrl: ArtListUrlData? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable<ArtListUrlData>("ARG_URL_LIST_BOOK_ITEM")
    }

    override val listName: String by lazy(LazyThreadSafetyMode.NONE) {
        // A null or missing name falls back to book_list, which then also becomes the scope ID.
        arguments?.getString("ARG_NAME_LIST_BOOK_ITEM") ?: "book_list"
    }

    private val contentType: ListContentType? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getSerializable("ARG_CONTENT_TYPE_FOUNDATION_LIST_BOOK_ITEM") as? ListContentType
    }

    /**
     * Kept in this fragment's ViewModelStore; the factory builds it for the list's URL from the
     * list's Koin scope.
     */
    override val bookListViewModel: BooksListFoundationViewModel by viewModels {
        // The URL argument is required: without it the non-null assertion throws when the
        // ViewModel is first requested.
        BooksListFoundationViewModelFactory(artsListInitialUrl!!, scope, this)
    }

    override val scope: Scope by lazy {
        // getOrCreateScope returns any existing scope with this ID, so fragments with the same
        // list name get the same scope.
        getKoin().getOrCreateScope(listName, named<BooksListFragment>())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The lookup makes this a no-op when no scope with this ID exists, such as when it was
        // never created or was already removed.
        if (getKoin().getScopeOrNull(listName) != null) {
            getKoin().deleteScope(listName)
        }
    }

    companion object {
        fun getArguments(
            listName: String?,
            artListUrlData: ArtListUrlData,
            sourceInternalHistory: SourceInternalHistory? = null,
            contentType: ListContentType? = null
        ): Bundle {
            // Keys here must match the ones the lazy properties read, or those properties fall
            // back to null or the default name.
            return bundleOf(
                "ARG_NAME_LIST_BOOK_ITEM" to listName,
                "ARG_URL_LIST_BOOK_ITEM" to artListUrlData,
                "ru.calvovel.android.EXTRA_SOURCE_INTERNAL_HISTORY" to sourceInternalHistory,
                "ARG_CONTENT_TYPE_FOUNDATION_LIST_BOOK_ITEM" to contentType
            )
        }

        fun newInstance(
            listName: String?,
            artListUrlData: ArtListUrlData,
            sourceInternalHistory: SourceInternalHistory? = null,
            contentType: ListContentType? = null
        ): BooksListFragment {
            return BooksListFragment().apply {
                arguments = getArguments(
                    listName,
                    artListUrlData,
                    sourceInternalHistory,
                    contentType
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (mRecyclerView.layoutManager as LinearLayoutManager).setRecycleChildrenOnDetach(false)
        containerView.layoutTransition.setAnimateParentHierarchy(false)
    }

}
