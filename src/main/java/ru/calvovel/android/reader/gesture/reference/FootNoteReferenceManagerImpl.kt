/*
 * Renders a footnote reference into bitmaps on a background dispatcher and hands the result to a
 * view on the UI dispatcher. renderReference remembers the reference, shows a loading state and
 * passes a RenderReferenceData to the debouncer. The launcher then cancels earlier jobs and starts
 * a drawing job, which ends in a UI-context closure. cancelRender and onConfigurationChanged share
 * currentReference, bitmapBuilder and both job fields with that path.
 */
package ru.calvovel.android.reader.gesture.reference

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.reader.entities.BitmapBuilder
import ru.calvovel.android.reader.generated.ReaderPage
import ru.calvovel.android.reader.generated.ReaderWrapper
import ru.calvovel.android.reader.ui.presenters.DebounceExecutor

class FootNoteReferenceManagerImpl(
    bgDispatcher: CoroutineDispatcher,
    uiDispatcher: CoroutineDispatcher
) : FootNoteReferenceManager {

    /**
     * The last requested reference, or null after cancelRender; onConfigurationChanged re-renders
     * only when this is non-null.
     */
    internal var currentReference: String? = null
    internal var bitmapBuilder: BitmapBuilder? = null

    internal var renderJob: Job? = null
    internal var secondaryRenderJob: Job? = null
    internal val uiScope = CoroutineScope(uiDispatcher)
    internal val bgScope = CoroutineScope(bgDispatcher)
    private val debouncer: DebounceExecutor<RenderReferenceData> =
        DebounceExecutor(bgScope.coroutineContext, ru.calvovel.android.reader.gesture.reference.ReferenceUpdateLauncher(this))

    companion object {}

    override fun cancelRender() {
        currentReference = null
        if (renderJob?.isActive == true) {
            renderJob?.cancel()
        }
        if (secondaryRenderJob?.isActive == true) {
            secondaryRenderJob?.cancel()
        }
        bitmapBuilder?.recycle()
    }

    override fun onConfigurationChanged(
        reader: ReaderWrapper?,
        bitmapBuilder: BitmapBuilder,
        readerView: FootNoteReferenceView,
        screenHeight: Int,
        screenWidth: Int
    ) {
        bgScope.launch {
            // cancelAndJoin suspends until both jobs finish, so the held builder is recycled only
            // after any drawing has stopped.
            renderJob?.cancelAndJoin()
            secondaryRenderJob?.cancelAndJoin()
            this@FootNoteReferenceManagerImpl.bitmapBuilder?.recycle()
            // currentReference is read on the UI context, so a cancelRender that runs first leaves
            // it null and skips the re-render.
            withContext(uiScope.coroutineContext) {
                val reference = currentReference
                if (reference != null) {
                    renderReference(
                        reader, bitmapBuilder, readerView, reference, screenHeight, screenWidth
                    )
                }
            }
        }
    }

    override fun renderReference(
        reader: ReaderWrapper?,
        bitmapBuilder: BitmapBuilder,
        readerView: FootNoteReferenceView?,
        reference: String,
        screenHeight: Int?,
        screenWidth: Int?
    ) {
        // If height, view or width is missing, it returns before anything changes, and the
        // previous currentReference stays in place.
        if (screenHeight == null || readerView == null || screenWidth == null) {
            return
        }

        currentReference = reference
        readerView.showFootNoteLoading()
        val renderArgs = RenderReferenceData(
            reader,
            bitmapBuilder,
            readerView,
            reference,
            screenHeight,
            screenWidth
        )
        // The request reaches the launcher through this field rather than as an argument, so it
        // must be set before invoke.
        debouncer.param = renderArgs
        debouncer.invoke()
    }

    /**
     * This does nothing when no builder is held.
     */
    internal fun reinitSecondaryBuilder(page: ReaderPage, width: Int, height: Int) {
        bitmapBuilder?.setPage(page, false)
        bitmapBuilder?.setHeight(height)
        bitmapBuilder?.setWidth(width)
    }

    private inner class ReferenceUpdateLauncher : BaseOnValueChangedListener<RenderReferenceData?> {
        override fun valueChanged(t: RenderReferenceData?) {
            // These cancels are not awaited, unlike in onConfigurationChanged.
            this@FootNoteReferenceManagerImpl.renderJob?.cancel()
            this@FootNoteReferenceManagerImpl.secondaryRenderJob?.cancel()
            this@FootNoteReferenceManagerImpl.bitmapBuilder?.recycle()
            val job = this@FootNoteReferenceManagerImpl.renderJob
            if (job?.isActive == true) {
                debouncer.param = t
                debouncer.invoke()
            } else {
                if (t != null) {
                    // The job is stored so that cancelRender, onConfigurationChanged or the next
                    // request can cancel it.
                    this@FootNoteReferenceManagerImpl.renderJob = bgScope.launch {
                        val renderer = t.reader?.footnotesRenderer
                        // Height is passed before width.
                        renderer?.setSize(t.screenHeight, t.screenWidth)
                        renderer?.reference = t.reference
                        this@FootNoteReferenceManagerImpl.bitmapBuilder?.clearReferences()
                        // Drawing uses the builder carried by the request, not the manager's
                        // field, which was cleared just before.
                        t.bitmapBuilder.drawReference(renderer, 0)
                        // The closure runs as the UI-context block and receives the builder's page
                        // bitmaps and the original request.
                        withContext(
                            uiScope.coroutineContext,
                            FootNoteReferenceManagerImplUpdateReferenceClosure1x1x4(
                                t.bitmapBuilder.references, t, this@FootNoteReferenceManagerImpl
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Holds one request; the screen sizes are non-null because renderReference returns before
     * building one if either is null.
     */
    data class RenderReferenceData(
        val reader: ReaderWrapper?,
        val bitmapBuilder: BitmapBuilder,
        val readerView: FootNoteReferenceView?,
        val reference: String,
        val screenHeight: Int,
        val screenWidth: Int
    )
}
