/*
 * Saves a string into a document chosen by Uri through the activity's content resolver; the
 * coroutine scope parameter goes unused.
 */
package ru.calvovel.android.reader.readernew.ui

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import java.io.FileOutputStream

/** Writes [content] to the document at [uri]. */
internal class ReaderScreenReaderScreenExportQuotesLauncherClosure1x1x1(
    private val activity: AppCompatActivity,
    private val uri: Uri,
    private val content: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Mode "wt" truncates any existing content before writing; a null descriptor skips the
        // write without an error, and both resources are closed by use.
        activity.contentResolver.openFileDescriptor(uri, "wt")?.use {
            FileOutputStream(it.fileDescriptor).use { outputStream ->
                outputStream.write(content.toByteArray())
            }
        }
    }
}
