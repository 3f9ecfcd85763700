package ru.calvovel.android.reader.readernew.additional.fontpicker.ui.components

import android.graphics.Typeface
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

/** One font of the picker, written in that font (when it is loaded), with a check mark when chosen. */
@Composable
fun FontRow(
    name: String,
    typeface: Typeface?,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val colors = LocalLitresReaderColors.current
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(
            text = name,
            color = colors.primary,
            fontFamily = typeface?.let { FontFamily(it) },
            modifier = Modifier.weight(1f),
        )
        if (selected) {
            Icon(imageVector = Icons.Filled.Check, contentDescription = null, tint = colors.primary)
        }
    }
}
