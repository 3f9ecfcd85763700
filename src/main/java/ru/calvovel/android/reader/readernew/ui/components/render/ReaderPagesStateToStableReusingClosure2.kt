/*
 * Turns rendered pages into StableReaderPage values on the dispatcher that toStableReusing picks.
 * It reuses entries of the shown list, so an unchanged page keeps its display copy and no new
 * bitmap copy is made.
 */
package ru.calvovel.android.reader.readernew.ui.components.render

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.reader.ui.ReaderScrollingView

// Reuses an existing page when its bitmap and description are unchanged, otherwise builds a new one.
internal class ReaderPagesStateToStableReusingClosure2(
    private val state: ReaderPagesState,
    private val existing: List<StableReaderPage>,
    private val rendered: List<ReaderScrollingView.ReaderRenderedPage>
) : suspend (CoroutineScope) -> List<StableReaderPage> {
    override suspend fun invoke(scope: CoroutineScope): List<StableReaderPage> {
        // With nothing shown, every page gets a fresh display copy, and a page without a bitmap
        // gets no image.
        if (existing.isEmpty()) {
            return rendered.map { page ->
                StableReaderPage(
                    key = page.startPosition,
                    bitmap = page.bitmap,
                    image = page.bitmap?.let { state.copyForDisplay(it) },
                    contentDescription = page.contentDescription
                )
            }
        }

        // Pages are keyed by start position; if two shown pages share a key, the later one wins.
        val existingByKey = existing.associateBy(StableReaderPage::key)
        // A page is reused only when it holds the very same Bitmap instance and an equal
        // description. A re-rendered bitmap at the same start position, even one with equal
        // pixels, gets a new copy.
        return rendered.map { page ->
            existingByKey[page.startPosition]
                ?.takeIf { it.bitmap === page.bitmap && it.contentDescription == page.contentDescription }
                ?: StableReaderPage(
                    key = page.startPosition,
                    bitmap = page.bitmap,
                    image = page.bitmap?.let { state.copyForDisplay(it) },
                    contentDescription = page.contentDescription
                )
        }
    }
}
