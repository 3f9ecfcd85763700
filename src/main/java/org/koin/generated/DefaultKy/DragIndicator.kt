/*
 * Draws a small rounded bar used as a drag handle, sized from Dimens and filled with the given
 * color.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.clip

/**
 * Вариант бегунка для диррагаемых областей
 *
 * @param modifier - мод для бегунка
 * @param color - цвет бегунка
 */
@Composable
public fun DragIndicator(
  modifier: Modifier = Modifier,
  color: Color = Color(0x29000000),
) {
    // The caller's modifier is applied first, then the fixed size; clip comes before background so
    // the fill takes the rounded shape rather than a square.
    Spacer(
           modifier = modifier
                .width(Dimens.s)
                .height(Dimens.r)
                .clip(RoundedCornerShape(Dimens.C0))
                .background(color)
           )
}
