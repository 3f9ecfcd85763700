package ru.calvovel.android.design.compose.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Shared slot contents for [LitresTextField].
 */
object LitresTextFieldDefaults {

    /**
     * Hint text for a field's label or placeholder slot, in the same style as the password field's hint.
     */
    @Composable
    fun PlaceholderText(text: String) {
        Text(
            text = text,
            style = LitresTextStyles.bodyL
        )
    }
}
