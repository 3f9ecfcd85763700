/*
 * Shows the drawn footnote pages, or closes the view when none exist, as the UI-context step after
 * a render. The request view shows the pages, reference blocks and maximum height only when that
 * height is positive. Afterwards the manager's builder is cleared, recycled and released.
 */
package ru.calvovel.android.reader.gesture.reference

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import java.util.Collections

internal class FootNoteReferenceManagerImplUpdateReferenceClosure1x1x4(
    private val refPages: ArrayList<Bitmap?>,
    private val data: FootNoteReferenceManagerImpl.RenderReferenceData,
    private val manager: FootNoteReferenceManagerImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Removes nulls from the passed list in place, so [a, null, b] becomes [a, b].
        refPages.removeAll(listOf(null))
        if (refPages.isEmpty()) {
            data.readerView?.closeFootNoteReference()
            return
        }

        val referenceBlocks = ArrayList(manager.bitmapBuilder?.referencesBlocks ?: ArrayList())

        val links = Collections.unmodifiableList(referenceBlocks)

        // A missing builder or a height of zero or less returns without showing or closing
        // anything.
        if ((manager.bitmapBuilder?.maxHeight ?: 0) <= 0) {
            return
        }

        data.readerView?.showFootNoteResult(
            refPages.filterNotNull(),
            links,
            manager.bitmapBuilder?.maxHeight ?: 0
        )
        manager.bitmapBuilder?.clearReferences()
        manager.bitmapBuilder?.recycle()
        manager.bitmapBuilder = null
    }
}
