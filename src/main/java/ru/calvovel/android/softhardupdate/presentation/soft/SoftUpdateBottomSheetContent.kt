package ru.calvovel.android.softhardupdate.presentation.soft

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Body of the soft update modal bottom sheet
internal fun SoftUpdateBottomSheetContent(
    content: SoftUpdateUiState.Content,
    callback: SoftUpdateCallback,
    onDismiss: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    SoftUpdateLayoutContent(
        content,
        callback,
        onDismiss
    )
}
