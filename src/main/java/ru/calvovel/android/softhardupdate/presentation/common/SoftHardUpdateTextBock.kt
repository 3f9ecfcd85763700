/*
 * Shows a heading and a body text stacked and centred, both in the theme's primary content colour,
 * with the title in the larger title2 style and the description in bodyL.
 */
package ru.calvovel.android.softhardupdate.presentation.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Declared on ColumnScope, so it can only be placed inside a Column, which stacks the two texts.
 */
@Composable
internal fun ColumnScope.SoftHardUpdateTextBock(
    title: String,
    description: String,
) {
    Text(
        text = title,
        style = LitresTextStyles.title2,
        color = MaterialTheme.colorScheme.contentPrimary,
        textAlign = TextAlign.Center,
    )
    LitresSpacer(height = 10.dp)
    Text(
        text = description,
        color = MaterialTheme.colorScheme.contentPrimary,
        style = LitresTextStyles.bodyL,
        textAlign = TextAlign.Center
    )
}
