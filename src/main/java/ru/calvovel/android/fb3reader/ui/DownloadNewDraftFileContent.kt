package ru.calvovel.android.fb3reader.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.dialog.applyEinkBorder
import app.di.typed

/**
 * Renders the draft download dialog body inside a rounded surface of at most 312 dp wide, with 24
 * dp of outer padding.
 */
class DownloadNewDraftFileContent(
    private val viewModel: DownloadNewDraftFileViewModel,
    private val bookId: Long,
    private val onClose: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        val shape = RoundedCornerShape(28.0f.dp)
        Surface(
            modifier = Modifier.padding(24.0f.dp).widthIn(
                max = 312.0f.dp
            ).applyEinkBorder(shape),
            shape = shape,
            color = MaterialTheme.colorScheme.background,
            content = DownloadNewDraftFileContentLambda(viewModel, bookId, onClose).typed()
        )
    }
}
