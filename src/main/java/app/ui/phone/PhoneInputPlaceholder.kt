/*
 * Decorates a phone text field by drawing a gray hint before the field while the value is empty.
 */
package app.ui.phone

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import ru.calvovel.android.design.compose.color.getContentGray4
import ru.calvovel.android.design.compose.typography.LitresTextStyles

class PhoneInputPlaceholder(private val value: String, private val hint: String?) :
    @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable (() -> Unit)) {
        // A null hint shows empty text instead of skipping the placeholder.
        if (value.isEmpty()) {
            Text(
                text = hint ?: "",
                style = LitresTextStyles.bodyL,
                color = getContentGray4(MaterialTheme.colorScheme)
            )
        }
        // The field itself is always drawn, whether or not the hint is shown.
        innerTextField()
    }
}
