/*
 * Draws the body of a column for a redeemed discount: a formatted message, a spacer, a go-to-books
 * button and, only when showSavedHint is set, a smaller gray saved-collection note. The caller
 * passes a ColumnScope, a Composer and an Int of change flags. invoke first folds the scope's
 * change state into those flags, then either composes the content or skips the group. All five
 * fields are fixed at construction, so the message resource, its format arguments and the click
 * callback only change with a new instance.
 */
package app.zenbevan

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer_ziNgDLE
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Body of the congratulation block shown for a redeemed discount.
 */
class RedeemedDiscountItemContent(
    @JvmField val textResId: Int,
    @JvmField val formatArg1: Int,
    @JvmField val formatArg2: Int,
    @JvmField val onGoToBooksClick: () -> Unit,
    @JvmField val showSavedHint: Boolean,
) : (Any?, Any?, Any?) -> Any {

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val scope = scopeArg as ColumnScope
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // When neither bit of 6 is set yet, the scope's state is added: 4 if the composer reports
        // the scope changed, otherwise 2; for example, changed 0 with an unchanged scope becomes
        // 2.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(scope)) 4 else 2
        }
        // Content is composed unless changed AND 0x13 is exactly 18; for example, changed 18 skips
        // to the group end, while changed 2 gives 2 and composes.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1720957171, changed, -1,
                    "ru.calvovel.android.features.coupons.ui.components.RedeemedDiscountItem.<anonymous> (RedeemedDiscountItem.kt:36)"
                )
            }
            // formatArg1 and formatArg2 fill the placeholders of textResId in that order.
            val formatArgs = arrayOf<Any>(formatArg1, formatArg2)
            val text = stringResource(textResId, formatArgs, composer, 0)
            val styles = LitresTextStyles
            Text_Nvy7gAk(
                text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                styles.bodyM, composer, 0, 0, 131070
            )
            val spacerHeight = 16.dp
            // Keeps the bits of changed under 0xe, which include the scope bits set above, and
            // adds 0x30; for example, changed 2 gives 0x32, which is 50. Both spacers reuse this
            // value.
            val spacerFlags = changed and 0xe or 0x30
            LitresSpacer_ziNgDLE(scope, spacerHeight, composer, spacerFlags)
            LitresButton(
                null, null, null, null,
                stringResource(ru.calvovel.android.strings.R.string.order_done_go_to_books, composer, 0),
                null, onGoToBooksClick, null, false, false, composer, 0, 943
            )
            // Each branch opens and closes a replace group with its own key, so switching
            // showSavedHint between compositions swaps the whole group instead of matching old
            // content by position.
            if (showSavedHint) {
                composer.startReplaceGroup(10841035)
                LitresSpacer_ziNgDLE(scope, 8.dp, composer, spacerFlags)
                val savedDescription = stringResource(
                    ru.calvovel.android.strings.R.string.redeem_coupon_collection_saved_description,
                    composer, 0
                )
                val capture = styles.capture
                // Unlike the first Text, this one passes a gray content color taken from the
                // theme's color scheme, and it uses the capture style.
                Text_Nvy7gAk(
                    savedDescription, null,
                    getContentGray2(MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`), composer, 0),
                    null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, capture,
                    composer, 0, 0, 131066
                )
                composer.endReplaceGroup()
            } else {
                // The group is empty but keeps the group structure present when the hint is
                // hidden.
                composer.startReplaceGroup(11121647)
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // While skipping, nothing is recomposed and the group's earlier output stays in place.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
