/*
 * Shows a list of content blocks for one genre, built by ContentBlockListGenreViewModel from the
 * genre id, its subgenres and its required query params. newInstance packs these into the
 * arguments bundle; the lazy properties read them back on first use, and the Koin view model
 * factory passes them on as constructor parameters. The list and map are stored as Serializable
 * values, which is why the readers are split by API level.
 */
package ru.calvovel.android.genres.presentation.ui.fragments

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.shared.homepage.domain.models.GenreTab
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.block.list.BaseBlockListFragment

class ContentBlockListGenreFragment : BaseBlockListFragment<ContentBlockListGenreViewModel>() {

    private val genreTitle: String by lazy {
        // A missing title becomes an empty string, which also becomes the tab title in homeTab.
        requireArguments().getString(ARG_GENRE_TITLE).orEmpty()
    }

    private val genreId: Long by lazy {
        // getLong returns 0 when the key is absent.
        requireArguments().getLong(ARG_GENRE_ID)
    }

    private val subgenreList: List<GenreDomain> by lazy {
        // Uses the nullable arguments, so a missing bundle yields an empty list rather than an
        // exception.
        arguments.readSubgenres()
    }

    private val requiredParamsArg: Map<String, List<String>> by lazy {
        arguments.readRequiredParams()
    }

    override val homeTab: HomeTab by lazy { GenreTab(GenreTab.GENRES_TAB_NAME, genreTitle) }
    override val viewModel by viewModel<ContentBlockListGenreViewModel> {
        // The parameter order must match the view model constructor: root genre id, subgenre list,
        // then required params.
        parametersOf(genreId, subgenreList, requiredParamsArg)
    }

    companion object {
        private const val ARG_GENRE_ID = "ARG_GENRE_ID"
        private const val ARG_GENRE_TITLE = "ARG_GENRE_TITLE"
        private const val ARG_SUBGENRES = "ARG_SUBGENRES"
        private const val ARG_REQUIRED_PARAMS = "ARG_REQUIRED_PARAMS"

        fun newInstance(
            genreId: Long,
            genreTitle: String,
            subgenreList: List<GenreDomain>,
            requiredParams: Map<String, List<String>>,
        ) = ContentBlockListGenreFragment().apply {
            // The list goes in as an array and the map as a HashMap so bundleOf can store them as
            // Serializable values that the readers below cast back.
            arguments = bundleOf(
                ARG_GENRE_ID to genreId,
                ARG_GENRE_TITLE to genreTitle,
                ARG_SUBGENRES to subgenreList.toTypedArray(),
                ARG_REQUIRED_PARAMS to HashMap(requiredParams)
            )
        }

        // The typed getSerializable overload is only available from API 33
        @Suppress("DEPRECATION")
        private fun Bundle?.readSubgenres(): List<GenreDomain> {
            val subgenres = this?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(ARG_SUBGENRES, Array<GenreDomain>::class.java)
                } else {
                    it.getSerializable(ARG_SUBGENRES) as? Array<GenreDomain>
                }
            }
            // A null bundle, a missing key or a value of another type all end in an empty list.
            return subgenres?.toList() ?: emptyList()
        }

        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        private fun Bundle?.readRequiredParams(): Map<String, List<String>> {
            val params = this?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(ARG_REQUIRED_PARAMS, HashMap::class.java)
                } else {
                    it.getSerializable(ARG_REQUIRED_PARAMS) as? HashMap<*, *>
                }
            }
            // The unchecked cast trusts that newInstance wrote a map of string lists; a missing
            // map gives an empty one.
            return (params as Map<String, List<String>>?) ?: emptyMap()
        }
    }
}
