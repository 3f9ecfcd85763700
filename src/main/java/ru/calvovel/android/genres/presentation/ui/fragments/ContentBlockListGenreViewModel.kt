/*
 * Turns a genre's subgenres into genre content blocks for the shared block list screen. Loading
 * starts from init, on the IO dispatcher, so no caller has to trigger the first fetch. Subgenres
 * passed in from the fragment are used as given; only an empty list makes it ask
 * GetSubgenreListScenario for the root genre's subgenres. Each subgenre becomes one block whose
 * URLs all carry the same required params.
 */
package ru.calvovel.android.genres.presentation.ui.fragments

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.utils.requiredParamsToQuery
import ru.calvovel.android.genres.domain.scenario.GetSubgenreListScenario
import ru.calvovel.android.network.foundation.api.GenreApi
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockList
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockType
import ru.calvovel.android.shared.homepage.ui.block.list.BaseBlockListViewModel

class ContentBlockListGenreViewModel(
    private val rootGenreId: Long,
    private val subgenreList: List<GenreDomain>,
    private val requiredParams: Map<String, List<String>>,
    private val getSubgenreListScenario: GetSubgenreListScenario,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : BaseBlockListViewModel() {

    init {
        fetchContent()
    }

    override fun fetchContent() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // An empty list passed in is the signal to load subgenres of rootGenreId.
            val genres = subgenreList.ifEmpty {
                getSubgenreListScenario.invoke(rootGenreId)
            }
            // The query may be null, in which case the arts URL gets no query string.
            val params = requiredParamsToQuery(requiredParams)
            val blocks = genres.map { subgenre ->
                val shelfId = subgenre.id.toString()
                val baseArtsUrl = "/api/genres/${subgenre.id}/arts/facets"
                // For subgenre 42 and query "a=b" this gives "/api/genres/42/arts/facets?a=b".
                val artsUrl = params?.let { "$baseArtsUrl?$it" } ?: baseArtsUrl
                // Both id and title are the subgenre title, while name holds the numeric id as
                // text.
                ContentBlockGenre(
                    id = subgenre.title,
                    title = subgenre.title,
                    type = ContentBlockType.GENRE,
                    name = shelfId,
                    infoUrl = "/api/genres/${subgenre.id}",
                    topArtsUrl = artsUrl,
                    requiredParams = requiredParams,
                    additionalGenresUrl = GenreApi.getSubgenreUrl(subgenre.id, requiredParams),
                )
            }
            val contentBlockList = ContentBlockList(blocks)
            // The whole list is replaced, not merged, on each fetch.
            _blockList.update { contentBlockList.blocks }
        }
    }
}
