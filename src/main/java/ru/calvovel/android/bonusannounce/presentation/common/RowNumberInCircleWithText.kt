/*
 * Builds one numbered step row: a NumberInCircle badge, an 8dp gap, then a label from a string
 * resource. The whole row is inset 16dp horizontally. The preview fills it with 1 and the shared
 * filter_text string.
 */
package ru.calvovel.android.bonusannounce.presentation.common

import androidx.annotation.IntRange
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
fun RowNumberInCircleWithText(@IntRange(from = 0, to = 9) number: Int, @StringRes label: Int) {
    // The 16dp inset applies to the whole row, so the badge and the label shift together.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        NumberInCircle(number = number)
        LitresSpacer(8.dp)
        Text(
            text = stringResource(id = label),
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.contentPrimary
        )
    }
}

@Composable
@Preview(device = "id:Nexus 5")
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
fun RowNumberWithTextPreview() {
    // This R is the shared strings module's R, as the import shows, not the feature module's own
    // R.
    RowNumberInCircleWithText(number = 1, label = R.string.filter_text)
}
