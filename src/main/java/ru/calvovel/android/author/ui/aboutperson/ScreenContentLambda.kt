package ru.calvovel.android.author.ui.aboutperson

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.components.LitresSearchFieldState

/**
 * Search field decoration: shows the hint while the field is empty, then the inner text field.
 */
internal class ScreenContentLambda(
    private val searchTextField: LitresSearchFieldState,
    private val textHint: String,
) {

    @Composable
    operator fun invoke(
        innerTextField: @Composable (() -> Unit),
    ) {
        // The hint is shown only while the text is empty and disappears after the first character.
        if (searchTextField.text.isEmpty()) {
            Text(
                text = textHint,
                color = MaterialTheme.colorScheme.contentOnSecondary,
            )
        }
        // Always drawn, so the editable field stays present even while the hint is visible.
        innerTextField()
    }
}
