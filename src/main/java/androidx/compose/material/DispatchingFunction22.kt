/*
 * Runs one of three two-argument bodies chosen by kind. Kind 0 and the fallback are composable
 * bodies that take a Composer and change flags as arguments. Each checks whether it may skip,
 * wraps its work in trace events while tracing is on, and either draws or skips to the group end.
 * Kind 1 forwards a slider tile and a captured source to a view model's book card opener.
 */
package androidx.compose.material

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.callComposable
import ru.calvovel.android.author.ui.series.AuthorSeriesFlowViewModel
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.MultiBlockContent
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.OneClickActionTile
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.OneClickLoaderCallbacks
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.reserveStateLambda
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.OneClickLoaderUiState
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.loyaltyContent
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.strings.R
import app.di.typed
import androidx.compose.runtime.Composable

// Class: DispatchingFunction22
// Super: Function2
// Runs one of several two-argument bodies, selected by [kind], over the captured values.
class DispatchingFunction22(
    val kind: Int,
    val first: Any,
    val second: Any
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val content = first as Function3<RowScope, Composer, Int, Unit>
            val rowScope = second as RowScope
            val composer = p1 as Composer
            val changed = p2 as Int
            // The low two bits of changed equal 0x2 when the caller reports nothing changed, which
            // lets the composer skip; e.g. changed = 2 gives false and a skip when skipping is
            // allowed, while changed = 0 or 3 gives true and the body runs.
            if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    // Start and end are both guarded by isTraceInProgress, so trace events wrap
                    // only the body's work.
                    traceEventStart(
                        -308149173,
                        changed,
                        -1,
                        "androidx.compose.material.DropdownMenuItemContent.<anonymous>.<anonymous>.<anonymous> (Menu.kt:252)"
                    )
                }
                // Passing 0 as the change flags gives the content no stability information, so it
                // decides for itself whether to skip.
                content.invoke(rowScope, composer, 0x0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                Unit
            } else {
                // Skipping moves past the group the earlier composition emitted, so nothing is
                // redrawn.
                composer.skipToGroupEnd()
                Unit
            }
        }
        1 -> {
            (first as AuthorSeriesFlowViewModel).openBookCardFragment(p1 as ArtSliderTileItem, second as SourceInternalHistory)
            Unit
        }
        else -> {
            val reserve = first as OneClickLoaderUiState.Loaded.Reserve
            val callbacks = second as OneClickLoaderCallbacks
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -478922347,
                        changed,
                        -1,
                        "ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.OneClickLoaderReserveStateLayout.<anonymous> (OneClickLoaderReserveStateLayout.kt:40)"
                    )
                }
                callComposable(composer, changed) { Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.Top
                ) {
                    // The bonus tile is shown only for a positive count; 0 takes the else branch.
                    if (reserve.availableBonuses > 0) {
                        // Each branch opens its own replace group with a distinct key, so
                        // switching between showing and hiding the bonus tile swaps whole groups
                        // rather than mismatching slots.
                        composer.startReplaceGroup(117614849)
                        OneClickActionTile(
                            reserve.availableBonuses.toString(),
                            MaterialTheme.colorScheme.loyaltyContent,
                            stringResource(R.string.oneclick_loader_spend_bonuses),
                            callbacks.onSpendBonusesClick,
                            reserveStateLambda
                        )
                        composer.endReplaceGroup()
                    } else {
                        // The empty group keeps the composition the same shape when there is
                        // nothing to show.
                        composer.startReplaceGroup(118337521)
                        composer.endReplaceGroup()
                    }
                    // The payment tile is always shown, labelled with the rebill mask, its last
                    // argument a remembered composable lambda built from the reserve state.
                    OneClickActionTile(
                        reserve.rebillMask,
                        MaterialTheme.colorScheme.contentPrimary,
                        stringResource(R.string.oneclick_loader_change_payment),
                        callbacks.onChangePaymentClick,
                        rememberComposableLambda(1724026458, true, MultiBlockContent(reserve, 0x0)).typed()
                    )
                } }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                Unit
            } else {
                // A skipped call draws neither tile.
                composer.skipToGroupEnd()
                Unit
            }
        }
    }
}
