package ru.calvovel.android.reader.readernew.ui.components.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.calvovel.android.reader.uikit.components.ReaderDragLine

/**
 * Top of a reader bottom sheet: the drag line, centred across the sheet's width.
 */
@Composable
fun BottomSheetHeader() {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        ReaderDragLine()
    }
}
