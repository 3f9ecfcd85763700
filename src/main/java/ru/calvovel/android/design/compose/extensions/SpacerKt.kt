@file:JvmName("SpacerKt")

package ru.calvovel.android.design.compose.extensions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun ColumnScope.LitresSpacer(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

@Composable
fun ColumnScope.LitresWeightSpacer(height: Dp, weight: Float) {
    // The fixed spacer comes first, so the weighted spacer adds extra space after the minimum
    // height.
    LitresSpacer(height)
    Spacer(modifier = Modifier.weight(weight))
}

@Composable
fun LazyItemScope.LitresSpacer(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

@Composable
fun RowScope.LitresWeightSpacer(width: Dp, weight: Float) {
    // Shares the weight of the row's remaining width with other weighted children, after the fixed
    // width is reserved.
    LitresSpacer(width)
    Spacer(modifier = Modifier.weight(weight))
}

@Composable
fun RowScope.LitresSpacer(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}

/**
 * Forms for callers that name the gap size; the modifier keeps them apart from the forms above, which
 * positional calls still pick.
 */
@Composable
fun ColumnScope.LitresSpacer(size: Dp, modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.height(size))
}

@Composable
fun RowScope.LitresSpacer(size: Dp, modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.width(size))
}

/**
 * Compiled forms of the three LitresSpacer overloads (column, lazy item, row): the composer and the
 * changed flags are passed by the caller.
 */
@JvmName("LitresSpacer_ziNgDLE")
fun LitresSpacer_ziNgDLE(scope: ColumnScope, height: Dp, composer: Composer, changed: Int) =
    callSpacer(composer, changed) { scope.LitresSpacer(height) }

@JvmName("LitresSpacer_ziNgDLE_2")
fun LitresSpacer_ziNgDLE_2(scope: LazyItemScope, height: Dp, composer: Composer, changed: Int) =
    callSpacer(composer, changed) { scope.LitresSpacer(height) }

@JvmName("LitresSpacer_ziNgDLE_3")
fun LitresSpacer_ziNgDLE_3(scope: RowScope, width: Dp, composer: Composer, changed: Int) =
    callSpacer(composer, changed) { scope.LitresSpacer(width) }

@Suppress("UNCHECKED_CAST")
private fun callSpacer(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    // Only the force bit is passed on: the body lambda has no parameters of its own.
    (content as (Composer, Int) -> Unit).invoke(composer, changed and 1)
}
