/*
 * Starts loading the slider's arts. It reads an optional art type from the block's content URL,
 * switches the UI to a loading block, and starts the load-duration trace. It then runs
 * ArtSliderHolderViewModelLoadArtsClosure1x3 on the IO dispatcher. BookListCollector or
 * StateCollector stops the trace once books or an error arrive.
 */
package ru.calvovel.android.shared.homepage.ui.holders.art

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock

internal class ArtSliderHolderViewModelLoadArtsClosure(
    private val currentBlock: ContentBlockSlider,
    private val model: ArtSliderHolderViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The "art_groups" query parameter is optional; when absent the art type is left
        // unchanged. A non-numeric value is ignored.
        val artType: String? = Uri.parse(currentBlock.contentUrl)
            .getQueryParameter("art_groups")
        // For example, a content URL ending in ?art_groups=12 passes 12 to updateArtType.
        artType?.toIntOrNull()?.let { type ->
            model.bookListListeners.updateArtType(type)
        }
        model.uiState.update { LoadingBlock() }

        model.startAppPerformanceTrace.startHomepageLoadArtsInSliderDurationTrack()

        withContext(
            model.dispatcherProvider.io(),
            ArtSliderHolderViewModelLoadArtsClosure1x3(currentBlock, model)
        )
    }
}
