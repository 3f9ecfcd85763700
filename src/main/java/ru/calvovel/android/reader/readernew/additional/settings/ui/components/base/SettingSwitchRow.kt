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
 * Settings row with a title, an optional description under it and a switch at the end. Tapping
 * the row or the switch reports the negated current value through onClick.
 */
@Composable
fun SettingSwitchRow(
    title: String,
    checked: State<Boolean>,
    onClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
    enabled: Boolean = true,
) {
    val readerColors = LocalLitresReaderColors.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = enabled) { onClick(!checked.value) }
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
        SettingsSwitch(checked = checked.value, enabled = enabled, onCheckedChange = onClick)
    }
}
