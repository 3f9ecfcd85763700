/*
 * Bundles four callbacks behind one no-argument function. invoke casts the two stored values to
 * the types the chosen branch needs, runs that branch, and returns either a Boolean or Unit. Each
 * kind must be paired with matching values, because a mismatch fails with ClassCastException only
 * when invoked. The suppression lets the last branch reach members that are not normally visible
 * from this module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.calvovel.android.feature.pdfreader.ui.pages

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

import java.util.concurrent.atomic.AtomicReference

import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Settings

import ru.calvovel.android.book.promotion.presentation.model.PromoNextBookUiModel
import ru.calvovel.android.checkout.parts.completion.presentation.compose.CheckoutCompletionCallbacks
import ru.calvovel.android.subscription.prolong.dialog.entity.BookProlongOperatorSubscription
import ru.calvovel.android.subscription.prolong.dialog.presentation.ProlongOperatorSubscriptionBottomSheetFragment

// Several unrelated actions share this class; kind selects which one runs.
class PdfPageAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val listState = first as LazyListState
                val count = second as State<*>
                // True only when the list cannot scroll further and the count held in second is
                // above zero, so a count of 0 yields false even at the end.
                return !listState.canScrollForward && (count.value as Number).toInt() > 0
            }
            1 -> {
                (first as ProlongOperatorSubscriptionBottomSheetFragment)
                    .setDefaultCover(second as BookProlongOperatorSubscription)
                return Unit
            }
            2 -> {
                val callbacks = first as CheckoutCompletionCallbacks
                val model = second as PromoNextBookUiModel
                callbacks.onActivatePromoNextBookClick(model.type.name, model.isActivated)
                return Unit
            }
            else -> {
                // Every kind other than 0, 1 and 2 runs this branch. The AtomicReference is read
                // at invocation time, so the listener gets whatever Settings it holds then.
                val connection = first as Http2Connection
                val settings = second as AtomicReference<*>
                connection.listener.onSettings(connection, settings.get() as Settings)
                return Unit
            }
        }
    }
}
