@file:JvmName("SpacerKt")

package ru.calvovel.android.design.compose.extensions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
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
