/*
 * Resolves one pending webtoon image into a domain message by awaiting the handler's loading
 * scenario and handing the result to the supplied dispatch callback; the scope argument goes
 * unused.
 */
package ru.calvovel.android.webtoon.core

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonImage

// Loads the image for the loading item and dispatches either the loaded or the failed message.
internal class WebtoonEffectHandlerImplDispatchLoadedImagesClosure2x4x1(
    private val impl: WebtoonEffectHandlerImpl,
    private val loadingItem: WebtoonImage.Loading,
    private val dispatch: suspend (WebtoonMsg) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = impl.loadWebtoonImageScenario(loadingItem.request)
        // A null bitmap means the load failed; both messages repeat the item's id and request so
        // the receiver can match the result.
        val msg = if (bitmap != null) {
            WebtoonDomainMsg.DataForWebtoonImageLoaded(
                imageId = loadingItem.imageId,
                bitmap = bitmap,
                request = loadingItem.request,
            )
        } else {
            WebtoonDomainMsg.DataForWebtoonImageFailed(
                imageId = loadingItem.imageId,
                request = loadingItem.request,
            )
        }
        dispatch(msg)
    }
}
