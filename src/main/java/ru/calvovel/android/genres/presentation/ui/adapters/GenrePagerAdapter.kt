/*
 * Builds the tab pages for a genre screen and creates one fragment per tab through the injected
 * GenreFragmentProvider. The tab list is fixed once, when the adapter is constructed, from whether
 * the base genre has children. Each created fragment gets the same genre, aType, params,
 * subgenres, deeplink queries and source history; only the tab type differs. The position helpers
 * map between tab types, indexes and titles so a caller can select a tab and label it.
 */
package ru.calvovel.android.genres.presentation.ui.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.domain.FilterQuery
import ru.calvovel.android.core.models.genre.BaseGenre
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.genres.model.GenreFragmentProvider
import ru.calvovel.android.genres.model.GenreViewTab
import ru.calvovel.android.genres.model.GenreViewTabParams

class GenrePagerAdapter (
    fragment: Fragment,
    private val baseGenre: BaseGenre,
    private val mContext: Context,
    private val aType: Int,
    private val provider: GenreFragmentProvider,
    private val requiredParams: Map<String, List<String>>,
    private val subgenreList: List<GenreDomain>,
    private val extraArtQueriesFromDeeplink: List<FilterQuery>,
    private val sourceInternalHistory: SourceInternalHistory?,
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // The position comes from the pager and is only expected to be below getItemCount, so it
        // indexes pages directly.
        val genreType = pages[position]
        val genreParams =
            GenreViewTabParams(
                baseGenre,
                genreType,
                aType,
                requiredParams,
                subgenreList,
                extraArtQueriesFromDeeplink,
                sourceInternalHistory,
            )
        return provider.newInstanceAction(genreParams)
    }

    override fun getItemCount(): Int = pages.size

    /**
     * This must be declared before the init block: property initializers and init blocks run in
     * source order, so pages has to exist before init fills it.
     */
    private val pages = ArrayList<GenreViewTab>()

    init {
        // A genre with children gets three tabs (BOOKS at index 0); otherwise only BOOKS.
        if (baseGenre.hasChildren) {
            pages.addAll(listOf(
                GenreViewTab.BOOKS,
                GenreViewTab.SUB_GENRE,
                GenreViewTab.MAIN_GENRE
            ))
        } else {
            pages.add(GenreViewTab.BOOKS)
        }
    }

    fun getGenreViewPosition(tab: GenreViewTab?): Int {
        // A null tab, or one not in pages, falls back to 0, the BOOKS tab.
        return pages.indexOfFirst { it == tab }.takeIf { it >= 0 } ?: 0
    }

    /**
     * The title resource depends on aType as well as the tab.
     */
    fun getPageTitle(position: Int): CharSequence = mContext.getString(pages[position].getTitle(aType))

    fun getTypeByPosition(position: Int): GenreViewTab? {
        // Positions past the end give null instead of throwing.
        if (position >= pages.size) return null
        return pages[position]
    }
}
