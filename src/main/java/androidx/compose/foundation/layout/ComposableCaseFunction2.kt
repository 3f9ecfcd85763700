/*
 * Dispatches on a to one of seven two-argument bodies that use the captured value b. Except for
 * case 0, which aligns a zero-size item, each case treats p1 as the Composer and p2 as the changed
 * bit flags. Cases 2, 3, 4 and the final branch emit UI and return Unit. Each of them first asks
 * shouldExecute whether to run and otherwise calls skipToGroupEnd. Cases 1 and 5 compute a value
 * inside a replace group, which they always close before returning. Trace events are started and
 * ended only while isTraceInProgress is true, so tracing never leaves an open event.
 */
package androidx.compose.foundation.layout

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation3.runtime.NavEntry
import ru.calvovel.android.ralvano.presentation.confirm.ui.toastFailureText
import ru.calvovel.android.authorization.domain.usecase.auth.AuthRequestOtpFailure
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.features.experiments.ui.Callbacks
import ru.calvovel.android.features.experiments.ui.ExperimentsTopBar
import ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockArtSliderViewHolder
import app.di.typed

class ComposableCaseFunction2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (a) {
            // Aligns an item of size 0 within p1 pixels, so the result is an offset; for example,
            // a centred alignment in 100 px gives 50.
            0 -> (b as Alignment.Vertical).align(0, p1 as Int)
            1 -> {
                val failure = b as AuthRequestOtpFailure?
                val composer = p1 as Composer
                val changed = p2 as Int
                // This replace group must be closed on every path, which the endReplaceGroup at
                // the end of the branch does after the null check.
                composer.startReplaceGroup(-236570916)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -236570916, changed, -1,
                        "ru.calvovel.android.ralvano.presentation.confirm.ui.ConfirmPhoneNumberLayout.<anonymous> (ConfirmPhoneNumberLayout.kt:117)"
                    )
                }
                val sequence: CharSequence?
                if (failure == null) {
                    composer.startReplaceGroup(357194207)
                    composer.endReplaceGroup()
                    sequence = null
                } else {
                    composer.startReplaceGroup(357194208)
                    sequence = toastFailureText(failure)
                    composer.endReplaceGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                // Returns the toast text for the failure, or null when there is no failure.
                sequence
            }
            2 -> {
                val callbacks = b as Callbacks
                val composer = p1 as Composer
                val changed = p2 as Int
                // A changed value whose low two bits equal 2 reports unchanged inputs and may let
                // the composer skip; for example, changed = 2 passes false, while changed = 0
                // passes true and runs the body. The lowest bit is passed as the second flag.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1166766636, changed, -1,
                            "ru.calvovel.android.features.experiments.ui.Content.<anonymous> (ExperimentsListScreen.kt:93)"
                        )
                    }
                    // The top bar gets only the back-navigation callback from the captured
                    // callbacks.
                    ExperimentsTopBar(callbacks.onNavBackClick)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val label = b as String
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1133113053, changed, -1,
                            "ru.calvovel.android.follows.ui.components.FollowsFilterChip.<anonymous> (FollowsFilterRow.kt:125)"
                        )
                    }
                    val capture = LitresTextStyles.capture
                    // The captured capture style is copied with Medium weight and a fixed 17 sp
                    // line height; the original style is left unchanged.
                    val lineHeight = 17.sp
                    Text(
                        text = label,
                        style = capture.copy(fontWeight = FontWeight.Medium, lineHeight = lineHeight),
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves the previously emitted chip text in place.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val holder = b as PromoBlockArtSliderViewHolder
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            325830883, changed, -1,
                            "ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockArtSliderViewHolder.<anonymous>.<anonymous> (PromoBlockArtSliderViewHolder.kt:33)"
                        )
                    }
                    LitresTheme(
                        content = rememberComposableLambda(1832076944, true, j(holder, 4)).typed(),
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val modifier = b as Modifier
                val composer = p1 as Composer
                val changed = p2 as Int
                composer.startReplaceGroup(45639935)
                if (isTraceInProgress()) {
                    traceEventStart(
                        45639935, changed, -1,
                        "ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.buttonsWidthModifier.<anonymous> (SubscriptionPromoContainer.kt:131)"
                    )
                }
                // The width is fixed at 358 dp no matter what the incoming modifier already sets,
                // and it is chained onto that modifier.
                val widthModifier = modifier.width(358.dp)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                widthModifier
            }
            else -> {
                // This branch handles every a other than 0..5, so any unexpected index must come
                // with a NavEntry in b.
                val entry = b as NavEntry<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -456926608, changed, -1,
                            "ru.calvovel.android.commons.compose.navigation.SceneDialog.<anonymous>.<anonymous> (AdaptiveDialogSceneStrategy.kt:101)"
                        )
                    }
                    // The entry's own Content composable is emitted directly inside this dialog
                    // body.
                    entry.Content()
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
