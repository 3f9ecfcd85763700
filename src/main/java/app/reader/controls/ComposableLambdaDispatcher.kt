/*
 * Lets one Function3 class stand in for any of four composable content lambdas, with the lambda
 * picked by the integer kind fixed at construction. On invoke it casts its untyped arguments, and
 * the chosen lambda, to the matching scope, Composer and Int signature and forwards the call. The
 * caller must supply the scope type that lambda expects, or a cast throws ClassCastException.
 */
package app.reader.controls

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.input.internal.selection.k_2
import androidx.compose.material3.hr
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import ru.calvovel.android.solnovio.ui.layout.SolnoVioLoadingItem
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.features.coupons.ui.layouts.RedeemingErrorLayout
import ru.calvovel.android.reader.readernew.additional.fontpicker.ui.components.FontPickerLoadingRow
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderTopBarOverflowAction

/**
 * The remember call keeps the value built by hr(4) across recompositions, so it is not made again
 * on each one.
 */
private val readerTopBarActionsContent: @Composable RowScope.() -> Unit = {
    ReaderTopBarOverflowAction(remember { hr(4) })
}

/**
 * A 16 dp spacer is emitted before the loading item inside the same lazy list item.
 */
private val solnoVioLoadingItemContent: @Composable LazyItemScope.() -> Unit = {
    LitresSpacer(16.dp)
    SolnoVioLoadingItem()
}

private val redeemingErrorContent: @Composable ColumnScope.() -> Unit = {
    RedeemingErrorLayout(false, remember { k_2(12) })
}

private val fontPickerLoadingItemContent: @Composable LazyItemScope.() -> Unit = {
    FontPickerLoadingRow()
}

class ComposableLambdaDispatcher(@JvmField val kind: Int) :
    Function3<Any?, Any?, Any?, Unit> {
    // At runtime a composable lambda takes its scope, the composer and the changed flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?) {
        // Kinds 0, 1 and 2 each map to one lambda; any other value, negative ones included, falls
        // through to the font picker loading row.
        when (kind) {
            0 -> (readerTopBarActionsContent as Function3<RowScope, Composer, Int, Unit>)
                .invoke(arg0 as RowScope, arg1 as Composer, arg2 as Int)

            1 -> (solnoVioLoadingItemContent as Function3<LazyItemScope, Composer, Int, Unit>)
                .invoke(arg0 as LazyItemScope, arg1 as Composer, arg2 as Int)

            2 -> (redeemingErrorContent as Function3<ColumnScope, Composer, Int, Unit>)
                .invoke(arg0 as ColumnScope, arg1 as Composer, arg2 as Int)

            else -> (fontPickerLoadingItemContent as Function3<LazyItemScope, Composer, Int, Unit>)
                .invoke(arg0 as LazyItemScope, arg1 as Composer, arg2 as Int)

        }
    }
}
