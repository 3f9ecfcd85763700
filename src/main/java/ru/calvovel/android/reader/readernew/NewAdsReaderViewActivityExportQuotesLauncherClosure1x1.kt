/*
 * Suspendable function object that writes a fixed string into the document at a given URI through
 * the activity's content resolver.
 */
package ru.calvovel.android.reader.readernew

import android.net.Uri
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope

/**
 * Writes the quotes text to the chosen document as UTF-8, truncating mode "wt".
 */
internal class NewAdsReaderViewActivityExportQuotesLauncherClosure1x1(
private val activity: NewAdsReaderViewActivity,
private val uri: Uri,
private val content: String,
) : suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope) {
        // Any exception from opening or writing is caught and dropped, so the calling coroutine
        // continues.
        runCatching {
            // A null descriptor skips the write, and both use blocks close the stream and
            // descriptor afterwards.
            activity.contentResolver.openFileDescriptor(uri, "wt")?.use {
                FileOutputStream(it.fileDescriptor).use { stream ->
                    stream.write(content.toByteArray(Charsets.UTF_8))
                }
            }
        }
    }
}
