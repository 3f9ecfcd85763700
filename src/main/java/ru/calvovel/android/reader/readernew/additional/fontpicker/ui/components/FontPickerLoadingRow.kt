package ru.calvovel.android.reader.readernew.additional.fontpicker.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

/** The font list's place while the fonts load: a row of a font row's size with a progress spinner. */
@Composable
fun FontPickerLoadingRow() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        CircularProgressIndicator(
            color = LocalLitresReaderColors.current.primary,
            strokeWidth = 2.dp,
            modifier = Modifier.size(24.dp),
        )
    }
}
