/*
 * Serves as the LaunchedEffect body in WebtoonReaderLayout, holding the screen state, list state
 * and callbacks it was built with. Only a NeedJump value causes a scroll.
 */
package ru.calvovel.android.webtoon.presentation.ui.layout

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.webtoon.presentation.ui.screen.WebtoonCallbacks
import ru.calvovel.android.webtoon.presentation.ui.screen.WebtoonScreenState

internal class WebtoonReaderLayoutWebtoonReaderLayoutClosure2x1x1x1(
    private val state: WebtoonScreenState,
    private val lazyListState: LazyListState,
    private val callbacks: WebtoonCallbacks,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Copied to a local so the smart cast to NeedJump below can read page.
        val pageToJump = state.pageToJump
        if (pageToJump is WebtoonScreenState.PageToJump.NeedJump) {
            lazyListState.scrollToItem(pageToJump.page)
            // Runs only after the scroll returns, so the jump is marked as handled after the list
            // has moved; if the coroutine is cancelled mid-scroll, this call is skipped.
            callbacks.onPageToJumpCalled()
        }
    }
}
