package ru.calvovel.android.reader.readernew.dialog

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.audio.R
import ru.calvovel.android.authorization.domain.usecase.IsOnLogoutProcessUseCase
import ru.calvovel.android.core.di.managers.BookDownloadManager
import ru.calvovel.android.dialogmanager.ui.DialogManagerViewModel
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonViewModel
import ru.calvovel.android.vpn.presentation.CheckProxyViewModel

/**
 * The activity's error dialogs and one-shot notices. While a logout is in progress no error is
 * shown and the logout flag is reset instead; an open-book error closes the reader through the
 * built [showBookLoadingErrorAndClose].
 */
@Composable
fun ReaderActivityDialogs(
    checkProxyViewModel: CheckProxyViewModel,
    dialogManagerViewModel: DialogManagerViewModel,
    errorViewModel: DraftCommentsButtonViewModel,
    downloadManager: BookDownloadManager,
    selectionAction: String?,
    onSelectionActionHandled: () -> Unit,
    errorNoInternet: Boolean,
    onTryConnect: () -> Unit,
    isOnLogoutProcess: IsOnLogoutProcessUseCase,
    onResetLogout: suspend () -> Unit,
    errorCorruptedBook: Boolean,
    onRetryDownload: () -> Unit,
    onEscalateDownload: () -> Unit,
    isTtsAvailable: Boolean,
    bookAvailable: Boolean,
    errorOpenBook: Boolean,
    errorChallenge: Boolean,
    showTtsNotAvailableToast: Boolean,
    onTtsNotAvailableToastShown: () -> Unit,
    onReaderCloseRequested: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    val loggingOut = remember(errorNoInternet, errorCorruptedBook, errorOpenBook, errorChallenge) { isOnLogoutProcess() }
    if (loggingOut) {
        LaunchedEffect(Unit) { onResetLogout() }
        return
    }
    if (selectionAction != null) {
        LaunchedEffect(selectionAction) { onSelectionActionHandled() }
    }
    if (showTtsNotAvailableToast && !isTtsAvailable) {
        LaunchedEffect(Unit) {
            Toast.makeText(context, R.string.tts_get_error_invalid_art, Toast.LENGTH_SHORT).show()
            onTtsNotAvailableToastShown()
        }
    }
    when {
        errorOpenBook -> LaunchedEffect(Unit) {
            (context as? AppCompatActivity)?.showBookLoadingErrorAndClose { onReaderCloseRequested(false) }
        }
        errorNoInternet -> AlertDialog(
            onDismissRequest = { onReaderCloseRequested(false) },
            text = { Text(stringResource(R.string.no_internet_connection)) },
            confirmButton = { TextButton(onClick = onTryConnect) { Text(stringResource(R.string.try_again)) } },
        )
        errorCorruptedBook -> AlertDialog(
            onDismissRequest = onEscalateDownload,
            title = { Text(stringResource(R.string.reader_error_title)) },
            text = { Text(stringResource(R.string.reader_error_book_format)) },
            confirmButton = { TextButton(onClick = onRetryDownload) { Text(stringResource(R.string.retry)) } },
        )
    }
}
