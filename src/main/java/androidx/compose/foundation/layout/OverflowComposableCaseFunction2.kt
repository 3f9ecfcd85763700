package androidx.compose.foundation.layout

import androidx.compose.material.SnackbarData
import androidx.compose.material3.AnchorPriorityOrActionLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import app.di.callComposable
import app.di.callComposableValue
import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedFlowOfferListCallbacks
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.getButtonTextResId
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton

/**
 * Two-argument composable body chosen by a; p1 is the Composer and p2 is the changed bitmask.
 */
class OverflowComposableCaseFunction2(
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val b: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Snackbar form: it fixes a to 1 and swaps the argument order into the primary (a, c, b)
     * layout.
     */
    constructor(
        b: Function3<Any?, Any?, Any?, Any?>,
        c: SnackbarData?
    ) : this(1, c, b)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (a) {
            0 -> {
                val state = c as FlowLayoutOverflowState
                val content = b as Function3<Any?, Any?, Any?, Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body is skipped only when the low two bits of changed equal 2, meaning the
                // parameters are unchanged; the composer may still force execution through bit 0.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -982932461, changed, -1,
                            "androidx.compose.foundation.layout.FlowRowOverflow.Companion.expandIndicator.<anonymous>.<anonymous> (FlowLayoutOverflow.kt:98)"
                        )
                    }
                    // The overflow content receives a row scope wrapped around the shared overflow
                    // state.
                    content.invoke(FlowRowOverflowScopeImpl(state), composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val content = b as Function3<SnackbarData, Composer, Int, Unit>
                val snackbarData = c as SnackbarData?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2017516783, changed, -1,
                            "androidx.compose.material.FadeInFadeOutWithScale.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SnackbarHost.kt:317)"
                        )
                    }
                    // snackbarData must be non-null once this body runs; a null value throws here.
                    content.invoke(snackbarData!!, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val item = c as RegularOfferItem.BuyEasyReadingShortennedOfferItem
                val callbacks = b as ShortennedFlowOfferListCallbacks
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -830831746, changed, -1,
                            "ru.calvovel.android.dravazo.presentation.compose.shortenned.EasyReadingSubscriptionPlanItemWithAction.<anonymous>.<anonymous>.<anonymous> (DravaZoItemWithActionLayouts.kt:166)"
                        )
                    }
                    val primary = ButtonType.Primary(false)
                    val size = ButtonSize.S
                    val text = callComposableValue(composer, 0) { stringResource(item.getButtonTextResId()) }
                    // The click handler is cached until the callbacks or the item change
                    val invalid = composer.changed(callbacks) or composer.changed(item)
                    var onClick = composer.rememberedValue()
                    // Composer.Empty marks the first composition, when no click handler has been
                    // stored yet.
                    if (invalid || onClick === Composer.Empty) {
                        onClick = AnchorPriorityOrActionLambda(1, callbacks, item)
                        composer.updateRememberedValue(onClick)
                    }
                    callComposable(composer, 0) {
                    LitresButton(
                        type = primary,
                        size = size,
                        text = text,
                        onClick = onClick as () -> Unit,
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
}
