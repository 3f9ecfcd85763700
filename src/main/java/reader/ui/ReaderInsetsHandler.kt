/*
 * Implements three unrelated listener interfaces in one class, with each method casting the fields
 * to what it expects. The insets listener spreads system bar, cutout and gesture insets over the
 * reader container's views and state flows. The cancel listener runs a cancel action or falls back
 * to cancelling a transition, and the Completable source runs a suspend block as an Rx
 * Completable.
 */
package reader.ui

import android.view.View

import androidx.core.graphics.Insets
import androidx.core.os.CancellationSignal
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.transition.Transition

import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.rx3.RxCancellable
import kotlinx.coroutines.rx3.RxCompletableCoroutine
import kotlinx.coroutines.newCoroutineContext

import kotlin.coroutines.CoroutineContext

import ru.calvovel.android.reader.ui.ReaderInsetsContainer

// The three fields hold different objects depending on which listener this instance serves.
class ReaderInsetsHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : CancellationSignal.OnCancelListener, CompletableOnSubscribe, OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val container = first as ReaderInsetsContainer
        val func = second as () -> Boolean
        val extraToolbar = third as View?
        var cutoutInsets = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout())
        val statusBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
        val navigationBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())

        // Insets.max takes the larger value on each side. For example, a status top of 24, a
        // cutout top of 32 and a navigation bottom of 48 give a top of 32 and a bottom of 48.
        val topInset = Insets.max(Insets.max(statusBarsInsets, cutoutInsets), navigationBarsInsets)
        val systemGestures = windowInsets.getInsets(WindowInsetsCompat.Type.systemGestures())

        with(container) {
            toolbar.setPadding(topInset, bottom = 0)
            mProgressContainer.setPadding(topInset, top = mProgressContainer.paddingTop)

            progressReadBar?.setPadding(topInset, top = 0)

            // The content area may also have to keep clear of the status bar.
            if (func.invoke()) {
                // When func returns false, content padding uses the cutout alone.
                cutoutInsets = Insets.max(statusBarsInsets, cutoutInsets)
            }

            val contentPaddingInsets = cutoutInsets
            extraToolbar?.setPadding(contentPaddingInsets)

            // Top padding drops to 0 when top ads are shown. The bottom uses the navigation bar
            // inset only if shouldApplyBottomInset holds and the bars are visible; otherwise it
            // uses the content inset.
            rootReaderContainer.setPadding(
                contentPaddingInsets,
                top = if (haveTopAds()) 0 else contentPaddingInsets.top,
                bottom = if (shouldApplyBottomInset() && windowInsets.isVisible(WindowInsetsCompat.Type.navigationBars())) navigationBarsInsets.bottom else contentPaddingInsets.bottom
            )

            allInsetsStateFlow?.value = topInset
            contentInsetsStateFlow?.value = contentPaddingInsets

            // Gesture insets keep their left and right values, zero the top under top ads and
            // always zero the bottom.
            gesturesInsetsStateFlow.value = Insets.of(
                systemGestures.left,
                if (haveTopAds()) 0 else systemGestures.top,
                systemGestures.right,
                0
            )

            // Top ads take precedence when both kinds of ads are present.
            adsAfterInsetsVisibility.value = when {
                haveTopAds() -> ReaderInsetsContainer.AdsShowed.Top
                haveBottomAds() -> ReaderInsetsContainer.AdsShowed.Bottom
                else -> ReaderInsetsContainer.AdsShowed.Nothing
            }
        }

        // The insets are returned unchanged, not consumed.
        return windowInsets
    }

    override fun onCancel() {
        val cancelAction = first as Runnable?
        val transition = third as Transition?
        val onCancelled = second as Runnable?
        if (cancelAction == null) {
            transition!!.cancel()
            onCancelled!!.run()
            return
        }
        cancelAction.run()
    }

    override fun subscribe(emitter: CompletableEmitter) {
        val scope = first as CoroutineScope
        val coroutineContext = second as CoroutineContext
        val block = third as suspend CoroutineScope.() -> Unit
        // Combines the scope's context with the given context to build the coroutine's context.
        val context = scope.newCoroutineContext(coroutineContext)
        val coroutine = RxCompletableCoroutine(context, emitter)
        // The cancellable is set before start, so disposing the emitter from then on cancels the
        // coroutine.
        emitter.setCancellable(RxCancellable(coroutine))
        coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
    }

    /**
     * Stores onCancelled in second and transition in third, the slots that onCancel reads.
     */
    constructor(cancelAction: Runnable?, transition: Transition, onCancelled: Runnable) :
        this(cancelAction, onCancelled, transition)
}
