/*
 * Draws plain Text inside its own LitresTheme, so text defaults come from that theme regardless of
 * the caller.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ru.calvovel.android.design.compose.theme.LitresTheme

@Composable
fun SimpleSubHeaderText(text: String) {
    LitresTheme {
        Text(text = text)
    }
}
