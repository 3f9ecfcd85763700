package androidx.compose.material3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.internal.ProvideContentColorTextStyle
import androidx.compose.material3.tokens.DialogTokens
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shows the extra actions above an end-aligned row holding the dismiss and confirm buttons. The
 * class is itself a composable lambda.
 */
class DatePickerDialogButtons(
    val confirmButton: @Composable (() -> Unit),
    val dismissButton: @Composable (() -> Unit),
    val actions: @Composable (ColumnScope.() -> Unit)
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // A non-filling weight lets the actions shrink when space is short, so the buttons
            // below are not pushed out of the column.
            Box(modifier = Modifier.weight(1.0f, false)) { this@Column.actions() }
            Row(
                modifier = Modifier.align(Alignment.End).padding(DatePickerDialogButtonsPadding)
            ) {
                // Both buttons take the dialog's action label color and font from here, so they
                // need not style their text themselves.
                ProvideContentColorTextStyle(
                    contentColor = DialogTokens.ActionLabelTextColor.value,
                    textStyle = DialogTokens.ActionLabelTextFont.value
                ) {
                    // Dismiss and confirm buttons.
                    dismissButton()
                    confirmButton()
                }
            }
        }
    }
}

// The library's private DialogButtonsPadding of DatePickerDialog (end 6.dp, bottom 8.dp).
private val DatePickerDialogButtonsPadding = PaddingValues(end = 6.dp, bottom = 8.dp)
