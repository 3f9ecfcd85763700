/*
 * Supplies a button label, Russian for "Show toast", for a Row-scoped content slot.
 */
package ru.calvovel.android.design.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun RowScope.ToastButtonContent() {
    Text(
        text = "Показать тост"
    )
}
