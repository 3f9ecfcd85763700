/*
 * Book list fragment whose repository is chosen by an integer type held in its arguments.
 * newInstance stores the type in a bundle, and getRepository reads it back to ask
 * BookRepositoryProvider for the matching repository.
 */
package ru.calvovel.android.ui.fragments.booklists

import android.os.Bundle

import ru.calvovel.android.ralvifen.BookRepositoryProvider
import ru.calvovel.android.ralvifen.repository.BookFlowRepository

class InterestingBooksListFragment : BaseBookListFragment() {

    override fun getRepository(): BookFlowRepository {
        // requireArguments throws if the fragment has no arguments, so instances should come from
        // newInstance; a missing key reads as 0.
        val type = requireArguments().getInt(ARG_POPULAR_BOOKS_LIST_FRAGMENT)
        return BookRepositoryProvider.getInterestingBooksRepo(type)
    }

    override fun getListName(): String {
        return LIST_NAME
    }

    companion object {
        const val LIST_NAME = "Interesting books"
        const val ARG_POPULAR_BOOKS_LIST_FRAGMENT = "ARG_POPULAR_BOOKS_LIST_FRAGMENT"
        @JvmStatic
        fun newInstance(aType: Int): InterestingBooksListFragment {
            val bundle = Bundle().apply {
                putInt(ARG_POPULAR_BOOKS_LIST_FRAGMENT, aType)
            }
            val fragment = InterestingBooksListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
