/*
 * Adapts image loading to a plain function type: each invoke starts an async coroutine in the
 * given scope and returns its Deferred.
 */
package ru.calvovel.android.webtoon.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonImage

class ImageLoadAsyncFunction(
    val scope: CoroutineScope,
    val effectHandler: WebtoonEffectHandlerImpl,
    val block: suspend (WebtoonMsg) -> Unit
) : (WebtoonImage.Loading) -> Deferred<Unit> {
    /**
     * The closure gets the effect handler, the image and the message callback; callers can await
     * the result.
     */
    override fun invoke(imageLoading: WebtoonImage.Loading): Deferred<Unit> =
        scope.async(block = WebtoonEffectHandlerImplDispatchLoadedImagesClosure2x4x1(effectHandler, imageLoading, block))
}
