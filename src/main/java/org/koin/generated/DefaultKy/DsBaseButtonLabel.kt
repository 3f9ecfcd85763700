/*
 * Composable button label that draws its text in the given color at the Dimens.T0 font size; the
 * RowScope argument is not used.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class DsBaseButtonLabel(
    val text: String,
    val color: Color
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) = Text(
        text = text,
        color = color,
        fontSize = Dimens.T0
    )
}
