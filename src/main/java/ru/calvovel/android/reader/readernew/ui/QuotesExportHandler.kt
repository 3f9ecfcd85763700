package ru.calvovel.android.reader.readernew.ui

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Handles the export file picker result: consumes the pending text once and launches the export on IO. */
internal fun QuotesExportHandler(
    activity: AppCompatActivity,
    pendingText: MutableState<String?>
): (Uri?) -> Unit = handler@{ uri ->
    val text = pendingText.value ?: return@handler
    // Clears the pending text before checking the uri, so cancelling the picker still discards the
    // text and a repeated callback cannot export it twice.
    pendingText.value = null
    uri ?: return@handler
    activity.lifecycleScope.launch(
        Dispatchers.IO,
        block = ReaderScreenReaderScreenExportQuotesLauncherClosure1x1x1(activity, uri, text)
    )
}
