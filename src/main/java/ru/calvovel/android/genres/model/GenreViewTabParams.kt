package ru.calvovel.android.genres.model

import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.domain.FilterQuery
import ru.calvovel.android.core.models.genre.BaseGenre
import ru.calvovel.android.core.models.genre.GenreDomain

/**
 * A data class that represents the parameters for a GenreViewTab.
 *
 * @property genre The genre of the GenreViewTab.
 * @property tab The type of the GenreViewTab.
 * @property requiredParams The required parameters for the GenreViewTab.
 * @property subgenreList The list of subgenres for the GenreViewTab.
 * @property extraArtQueriesFromDeeplink A list of extra art queries taken from a deeplink.
 * @property sourceInternalHistory The internal source history, if any.
 */
data class GenreViewTabParams(
    val genre: BaseGenre,
    val tab: GenreViewTab,
    val aType: Int,
    val requiredParams: Map<String, List<String>>,
    val subgenreList: List<GenreDomain>,
    val extraArtQueriesFromDeeplink: List<FilterQuery>,
    val sourceInternalHistory: SourceInternalHistory?,
)
