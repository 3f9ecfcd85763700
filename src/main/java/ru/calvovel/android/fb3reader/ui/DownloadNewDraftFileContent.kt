/*
 * Shows a rounded card telling the user that a new draft file is available, with a single confirm
 * button. Invoking DownloadNewDraftFileContent draws a Surface that is padded by 24 dp, at most
 * 312 dp wide, and edged with the e-ink border. It then fills the Surface with
 * DownloadNewDraftFileBody. The body takes its message resource from the view model and builds a
 * ConfirmClickAction from the view model, the book id and the close callback.
 */
package ru.calvovel.android.fb3reader.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.design.dialog.applyEinkBorder

/**
 * Keeps its inputs as fields so that one instance can be passed anywhere a plain composable lambda
 * is expected.
 */
class DownloadNewDraftFileContent(
    private val viewModel: DownloadNewDraftFileViewModel,
    private val bookId: Long,
    private val onClose: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // The same shape both clips the Surface and outlines the e-ink border, so the two edges
        // line up.
        val shape = RoundedCornerShape(28.0f.dp)
        Surface(
            modifier = Modifier.padding(24.0f.dp).widthIn(
                max = 312.0f.dp
            ).applyEinkBorder(shape),
            shape = shape,
            color = MaterialTheme.colorScheme.background,
            content = { DownloadNewDraftFileBody(viewModel, bookId, onClose) }
        )
    }
}

/**
 * The dialog body (the compiled DownloadNewDraftFileContentLambda, DownloadNewDraftFileDialog.kt:58): a column with 24 dp
 * padding holding the message, a 16 dp spacer and the confirm button.
 */
@Composable
private fun DownloadNewDraftFileBody(
    viewModel: DownloadNewDraftFileViewModel,
    bookId: Long,
    onConfirm: () -> Unit
) {
    Column(modifier = Modifier.padding(24.dp)) {
        Text(
            text = stringResource(viewModel.newDraftFileAvailableTextRes),
            color = MaterialTheme.colorScheme.contentPrimary,
            fontWeight = FontWeight.Normal,
            style = LitresTextStyles.bodyM
        )
        LitresSpacer(height = 16.dp)
        // The click handler is rebuilt only when the view model, book id or callback changes.
        val onClick = remember(viewModel, bookId, onConfirm) {
            ConfirmClickAction(viewModel, bookId, onConfirm)
        }
        // ConfirmClickAction is handed to the button as a plain function, so the cast holds only
        // while that class is a () -> Unit.
        @Suppress("UNCHECKED_CAST")
        LitresButton(
            text = stringResource(ru.calvovel.android.strings.R.string.four_book_ok),
            onButtonClick = onClick as () -> Unit
        )
    }
}
