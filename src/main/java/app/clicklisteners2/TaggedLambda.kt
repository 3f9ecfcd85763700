/*
 * Routes one two-argument function object to three bodies chosen by tag, casting receiver, p1 and
 * p2 for each. Tag 0 forwards a slider tile click to a holder's book list listener. Tag 1 is a
 * fold step that checks each element of a flow emission's coroutine context against the
 * collector's context. Any other tag draws an author name as single-line text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.clicklisteners2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import app.di.callComposable
import kotlin.Unit
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.transitiveCoroutineParent

import ru.calvovel.android.belverex.fragments.subscription.holders.BelverexExclusivesHolder
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.slider.ArtSliderTileItem

// Several two-argument lambdas share this class; tag selects which body runs.
class TaggedLambda(val receiver: Any?, val tag: Int) : (Any?, Any?) -> Any? {
    /**
     * Tag 1 returns the folded count and every other tag returns Unit. A wrong receiver or
     * argument type for the tag fails with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (tag) {
            0 -> with(receiver as BelverexExclusivesHolder) {
                // p1 is the tile's position and p2 the tile itself; the listener also gets the
                // title button's current text and null.
                val position = p1 as Int
                val item = p2 as ArtSliderTileItem
                bookListClickListener.onBookClick(
                    item,
                    listTitleButton.text,
                    position,
                    null
                )
            }
            1 -> with(receiver as SafeCollector<*>) {
                // p1 is the running total from earlier elements, and p2 is the next context
                // element.
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = collectContext[key]
                if (key !== Job.Key) {
                    // A non-Job element counts only if it is the same instance the collector's
                    // context holds under that key. Any mismatch sets the total to Int.MIN_VALUE,
                    // and later +1 steps keep it far below zero, since MIN_VALUE plus 1 is
                    // MIN_VALUE + 1.
                    count = if (element !== collectElement) Int.MIN_VALUE else count + 1
                } else {
                    val collectJob = collectElement as Job?
                    val emissionParentJob = (element as Job).transitiveCoroutineParent(collectJob)
                    // The emitting job, resolved against the collector's job by
                    // transitiveCoroutineParent, must be the collector's job itself; otherwise the
                    // emission came from another coroutine and this throws.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParentJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A Job adds to the count only when the collector's context has one. For a
                    // context with one matching dispatcher and a job that passes the check, the
                    // total goes 0, 1, 2.
                    if (collectJob != null) {
                        count++
                    }
                }
                return count
            }
            else -> {
                val author = receiver as String
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1882565002,
                            changed,
                            -1,
                            "ru.calvovel.android.sequence.ui.components.AdaptiveAuthorTextSubcomposeLayout.<anonymous>.<anonymous>.<anonymous> (SequenceDetailInfo.kt:106)"
                        )
                    }
                    // Unlike the other composable bodies, this one forwards changed rather than 0
                    // to callComposable.
                    callComposable(composer, changed) { Text(
                        text = author,
                        maxLines = 1,
                        style = LitresTextStyles.capture
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
