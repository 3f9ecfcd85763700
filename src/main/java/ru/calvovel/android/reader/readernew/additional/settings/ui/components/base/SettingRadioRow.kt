package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

/**
 * Settings row with a title, an optional description under it and a radio button at the end.
 * Tapping the row or the button calls onClick.
 */
@Composable
fun SettingRadioRow(
    title: String,
    description: String?,
    selected: State<Boolean>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val readerColors = LocalLitresReaderColors.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = readerColors.primary, style = LitresTextStyles.bodyL)
            if (description != null) {
                Text(text = description, color = readerColors.secondary, style = LitresTextStyles.bodyM)
            }
        }
        Spacer(Modifier.width(12.dp))
        SettingsRadioButton(selected = selected.value, onClick = onClick)
    }
}
