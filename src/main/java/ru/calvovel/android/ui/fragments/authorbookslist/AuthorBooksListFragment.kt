/*
 * Author book list screen built on the shared book list fragment, with a sort header added as the
 * first list item. The author id from the arguments reaches the view model as a Koin parameter.
 * The header adapter routes spinner changes to changeSortState. verifyItems reinserts or replaces
 * the header whenever a non-empty list lacks one or its id differs from spinnerState. In grid mode
 * the header spans the full row.
 */
package ru.calvovel.android.ui.fragments.authorbookslist

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.ui.fragments.booklists.base.foundation.BaseBookListFoundationFragment

class AuthorBooksListFragment : BaseBookListFoundationFragment<BookInfoDomain>() {
    /**
     * Read on first access. requireArguments throws if no arguments were set, and the value is
     * null if the key is missing.
     */
    private val authorId by lazy { requireArguments().getString(KEY_AUTHOR_ID) }
    /**
     * authorId is resolved when the view model is first created, because it is passed as the view
     * model's parameter.
     */
    override val bookListViewModel: AuthorBooksListViewModel by viewModel { parametersOf(authorId) }
    override val listName: String
        get() = "AuthorBooks"

    override fun getDefaultAdapterBuilder(): CompositeAdapter.Builder {
        return super.getDefaultAdapterBuilder()
            .add(AuthorBookSortTypeDelegateAdapter(object : OnAuthorSortChanged {
                override fun onSortChanged(type: Int) {
                    bookListViewModel.changeSortState(type)
                }
            }))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read from the arguments every time the view is created. getArguments stores 0 here.
        bookListViewModel.spinnerState = arguments?.getInt(KEY_SPINNER_STATE) ?: 0
        // These casts throw unless the recycler is an AutofitRecyclerView with a
        // LinearLayoutManager. GridLayoutManager qualifies because it extends LinearLayoutManager.
        with(mRecyclerView as AutofitRecyclerView) {
            isAutoFitEnabled = false
            (layoutManager as LinearLayoutManager).recycleChildrenOnDetach = false
        }
        containerView.layoutTransition.setAnimateParentHierarchy(false)
        // The sort header spans the whole row in grid mode
        (mRecyclerView.layoutManager as? GridLayoutManager)?.let { manager ->
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (position) {
                        // Position 0 is taken to be the sort header, since verifyItems keeps it
                        // there whenever the list is non-empty. For example, with spanCount 3 the
                        // header fills all 3 columns.
                        0 -> if (mRecyclerView.adapter != null) {
                            manager.spanCount
                        } else {
                            1
                        }

                        else -> 1
                    }
                }
            }
        }
    }

    // Keeps the sort header first in the list and in sync with the current sort state
    override fun verifyItems() {
        // A mutable copy, so the old header can be removed without changing the list the adapter
        // holds.
        val currentList = (booksAdapter as CompositeAdapter).currentList.toMutableList()
        val updatedList = mutableListOf<DelegateAdapterItem>()
        // An empty list stays empty, so no header is added until items exist.
        if (currentList.isNotEmpty()) {
            when {
                // When there is no header yet, a new one is placed before all existing items.
                currentList[0] !is AuthorBooksSortModel -> {
                    updatedList.add(AuthorBooksSortModel(bookListViewModel.spinnerState))
                }

                // A header whose id differs from spinnerState is replaced. For example, an id of 0
                // with spinnerState 2 is swapped for AuthorBooksSortModel(2).
                currentList[0] is AuthorBooksSortModel &&
                        currentList[0].id() != bookListViewModel.spinnerState.toLong() -> {
                    currentList.removeAt(0)
                    updatedList.add(AuthorBooksSortModel(bookListViewModel.spinnerState))
                }
            }
        }
        updatedList.addAll(currentList)
        // The list is submitted only when the header was added or replaced, which avoids redundant
        // submissions.
        if (updatedList != currentList) {
            (booksAdapter as CompositeAdapter).submitList(updatedList) {
            }
        }
    }

    companion object {
        private const val KEY_AUTHOR_ID = "AuthorId"
        private const val KEY_SPINNER_STATE = "SpinnerState"

        /**
         * Every instance built here starts with sort state 0.
         */
        fun getArguments(authorId: String): Bundle {
            return bundleOf(KEY_SPINNER_STATE to 0, KEY_AUTHOR_ID to authorId)
        }

        fun newInstance(authorId: String): AuthorBooksListFragment {
            return AuthorBooksListFragment().apply {
                arguments = getArguments(authorId)
            }
        }
    }
}
