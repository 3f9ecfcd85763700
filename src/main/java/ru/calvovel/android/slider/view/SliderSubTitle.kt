/*
 * Adds an optional description line under a slider title inside a Column. A 6dp gap always
 * follows, whether or not a description is shown.
 */
package ru.calvovel.android.slider.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun ColumnScope.SliderSubTitle(description: String?) {
    // With a null description, only the trailing 6dp spacer is added. With text, the layout is a
    // 6dp spacer, the text indented 16dp, then another 6dp spacer.
    description?.let {
        LitresSpacer(6.dp)
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = description,
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyM
        )
    }
    LitresSpacer(6.dp)
}
