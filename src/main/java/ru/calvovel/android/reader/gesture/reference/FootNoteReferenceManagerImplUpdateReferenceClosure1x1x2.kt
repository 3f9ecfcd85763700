/*
 * When run as a coroutine block, tells the request's footnote view, if it has one, to close the
 * reference.
 */
package ru.calvovel.android.reader.gesture.reference

import kotlinx.coroutines.CoroutineScope

internal class FootNoteReferenceManagerImplUpdateReferenceClosure1x1x2(
    private val data: FootNoteReferenceManagerImpl.RenderReferenceData
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        data.readerView?.closeFootNoteReference()
    }
}
