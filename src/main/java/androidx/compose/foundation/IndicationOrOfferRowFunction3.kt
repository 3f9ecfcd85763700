/*
 * Two composable lambdas share this class, chosen by a, and both take a receiver, a Composer and
 * change flags. Case 0 builds the indication modifier: it gets an indication instance for the
 * interaction source and remembers a modifier that wraps it, making a new wrapper only when the
 * instance changes. Any other a draws an offer row inside a lazy item: it remembers a click lambda
 * keyed on the callbacks and the data, then emits the offer item and a spacer. Both paths wrap
 * their work in composer groups and optional tracing, so each start call needs its matching end
 * call.
 */
package androidx.compose.foundation

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.di.callComposable
import kotlin.Unit
import ru.calvovel.android.dravazo.presentation.ShortennedOfferListFlowUiState
import ru.calvovel.android.dravazo.presentation.compose.shortenned.PpdOfferItemWithAction
import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedFlowOfferListCallbacks
import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedClickLambda
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.design.compose.extensions.LitresSpacer_ziNgDLE_2

class IndicationOrOfferRowFunction3(
    val a: Int,
    val b: Any?,
    val c: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (a) {
            0 -> {
                val indication = b as Indication
                val interactionSource = c as InteractionSource
                val modifier = p0 as Modifier
                val composer = p1 as Composer
                val i = p2 as Int
                val localIndication: ProvidableCompositionLocal<Indication> = LocalIndication
                // The replace group opened here is closed by endReplaceGroup before the return; an
                // early return between the two would leave the composer unbalanced.
                composer.startReplaceGroup(-353972293)
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventStart(-353972293, i, -1, "androidx.compose.foundation.indication.<anonymous> (Indication.kt:176)")
                }

                // rememberUpdatedInstance is deprecated at error level in the served 1.11 API: called through its interface method.
                val instance = Indication::class.java.getMethod("rememberUpdatedInstance", InteractionSource::class.java,
                    Composer::class.java, Int::class.javaPrimitiveType).invoke(indication, interactionSource, composer, 0)

                // changed(instance) compares against the value from the previous composition, so a
                // new instance forces a new wrapper modifier.
                val changed = composer.changed(instance)
                var rememberedValue = composer.rememberedValue()

                // Composer.Empty means nothing has been remembered in this slot yet, as on the
                // first composition.
                if (changed || rememberedValue == Composer.Empty) {
                    // The served (file-private) IndicationModifier wrapping the instance.
                    rememberedValue = Class.forName("androidx.compose.foundation.IndicationModifier")
                        .getDeclaredConstructor(Class.forName("androidx.compose.foundation.IndicationInstance")).newInstance(instance)
                    // Storing the wrapper keeps the same modifier across recompositions until the
                    // instance changes.
                    composer.updateRememberedValue(rememberedValue)
                }

                val modifierValue = rememberedValue as Modifier
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventEnd()
                }

                composer.endReplaceGroup()
                return modifierValue
            }
            else -> {
                val data = b as ShortennedOfferListFlowUiState.Data
                val callbacks = c as ShortennedFlowOfferListCallbacks
                val scope = p0 as LazyItemScope
                val composer = p1 as Composer
                var changedFlags = p2 as Int
                // Restartable group: runs only when its inputs changed
                if ((changedFlags and 6) == 0) {
                    // When the caller's flags say nothing about the scope, the composer is asked:
                    // 4 is added if the scope changed, 2 if it did not.
                    changedFlags = changedFlags or (if (composer.changed(scope)) 4 else 2)
                }
                // shouldExecute decides from these flags whether the body has to run; when it
                // returns false, the group is skipped as it stands.
                if (composer.shouldExecute((changedFlags and 0x13) != 18, changedFlags and 1)) {
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(2100379505, changedFlags, -1, "ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedFlowContent.<anonymous>.<anonymous>.<anonymous> (ShortennedFlowOfferListLayout.kt:137)")
                    }
                    val ppdOfferItem: RegularOfferItem.PpdOfferItem = data.ppdOfferItem
                    // or evaluates both calls, so each changed check runs on every pass, even when
                    // the first one already reports a change.
                    val invalid = composer.changed(callbacks) or composer.changedInstance(data)
                    var rememberedValue = composer.rememberedValue()
                    if (invalid || rememberedValue == Composer.Empty) {
                        // The click lambda is rebuilt only when the callbacks or the data differ,
                        // so otherwise the offer item gets the same lambda instance.
                        rememberedValue = ShortennedClickLambda(0, callbacks, data)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    callComposable(composer, 0) { PpdOfferItemWithAction(ppdOfferItem, rememberedValue as (RegularOfferItem) -> Unit) }
                    // The spacer is 8 dp when data.isOnlyOptimalSubscription is true and 16 dp
                    // otherwise; changedFlags and 0xe passes on only the bits that describe the
                    // scope.
                    LitresSpacer_ziNgDLE_2(
                        scope,
                        Dp(if (data.isOnlyOptimalSubscription) 8f else 16f),
                        composer,
                        changedFlags and 0xe
                    )
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    // Nothing relevant changed, so the content emitted before is kept.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
