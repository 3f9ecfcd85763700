/*
 * Shows a base book list whose data comes from the collection repository for one fixed genre id,
 * sorted by popularity, and puts a drawable image above the list as an adapter header once the
 * activity has been created.
 */
package ru.calvovel.android.ui.fragments

import android.os.Bundle
import android.widget.ImageView
import androidx.core.content.ContextCompat
import ru.calvovel.android.R
import ru.calvovel.android.ralvifen.BookRepositoryProvider
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.core.helpers.BooksRequestSortOrder
import ru.calvovel.android.ui.fragments.booklists.BaseBookListFragment

class SamizdatListFragment : BaseBookListFragment() {

    override fun getRepository(): BookFlowRepository =
        BookRepositoryProvider.getBookCollectionRepo(SAMIZDAT_GENRE_ID, BooksRequestSortOrder.POP)

    override fun getListName(): String = "Samizdat Popular Books"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the fragment has no context, or the adapter is still null, no header is added.
        context?.let {
            ImageView(it).apply {
                setImageDrawable(ContextCompat.getDrawable(it, R.drawable.sber_logo))
                booksAdapter?.addHeaderView(this)
            }
        }

    }

    companion object {
        private const val SAMIZDAT_GENRE_ID = 5568L
    }
}
