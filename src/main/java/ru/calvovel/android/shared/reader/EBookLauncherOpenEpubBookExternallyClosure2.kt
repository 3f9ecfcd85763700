package ru.calvovel.android.shared.reader

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.strings.R

/**
 * Body of [EBookLauncher.openEpubBookExternally]: offers the epub file at [path] to another app's
 * reader through the app's own provider; with no such reader a dialog tells so.
 */
internal class EBookLauncherOpenEpubBookExternallyClosure2(
    private val launcher: EBookLauncher,
    private val path: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activity = launcher.currentActivityProvider.provide() ?: return
        val epubUri = Uri.parse("content://${activity.packageName}.provider/epubbooks/${File(path).name}")
        val epubIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(epubUri, "application/epub+zip")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // The app's own package is dropped, so a handler found only in this app still leads to the
        // reader-not-found dialog.
        if (launcher.removeCurrentPackage(activity.packageManager.queryIntentActivities(epubIntent, 0)).isEmpty()) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.reader_error_title)
                .setMessage(R.string.dialog_reader_not_found)
                .setPositiveButton(R.string.dialog_ok, null)
                .show()
            return
        }
        activity.startActivity(epubIntent)
    }
}
