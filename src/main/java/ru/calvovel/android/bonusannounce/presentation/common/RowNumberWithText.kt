/*
 * Draws one plain numbered line: the number with a period after it, an 8dp gap, then a string
 * resource label, both in bodyL type and the primary colour.
 */
package ru.calvovel.android.bonusannounce.presentation.common

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
fun RowNumberWithText(number: Int, @StringRes label: Int) {
    // Unlike RowNumberInCircleWithText, this row has no padding, so the caller must add any
    // insets.
    Row {
        Text(
            text = "$number.",
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.contentPrimary,
        )

        LitresSpacer(8.dp)

        Text(
            text = stringResource(id = label),
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.contentPrimary,
        )
    }
}
