package ru.calvovel.android.fb3reader.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * (DownloadNewDraftFileDialog.kt:58; Kotlin form of the compiled Java lambda, which called the
 * mangled Text-Nvy7gAk and Dp.constructor-impl that Java source cannot name.)
 */
class DownloadNewDraftFileContentLambda(
    @JvmField val `$viewModel`: DownloadNewDraftFileViewModel,
    @JvmField val `$bookId`: Long,
    @JvmField val `$onConfirm`: () -> Unit,
) : @Composable () -> Unit {

    /**
     * Draws the dialog body: a padded column holding the message text, a 16 dp spacer and a
     * confirm button.
     */
    @Composable
    override fun invoke() {
        // 24 dp of padding on every side of the column.
        Column(modifier = Modifier.padding(24.dp)) {
            Text(
                text = stringResource(this@DownloadNewDraftFileContentLambda.`$viewModel`.newDraftFileAvailableTextRes),
                color = MaterialTheme.colorScheme.contentPrimary,
                fontWeight = FontWeight.Normal,
                style = LitresTextStyles.bodyM,
            )
            LitresSpacer(height = 16.dp)
            val confirmText = stringResource(ru.calvovel.android.strings.R.string.four_book_ok)
            val viewModel = this@DownloadNewDraftFileContentLambda.`$viewModel`
            val bookId = this@DownloadNewDraftFileContentLambda.`$bookId`
            val onConfirm = this@DownloadNewDraftFileContentLambda.`$onConfirm`
            // The click handler is rebuilt when the view model, book id or callback changes.
            val onClick = remember(viewModel, bookId, onConfirm) {
                ConfirmClickAction(viewModel, bookId, onConfirm)
            }
            @Suppress("UNCHECKED_CAST")
            LitresButton(text = confirmText, onButtonClick = onClick as () -> Unit)
        }
    }
}
