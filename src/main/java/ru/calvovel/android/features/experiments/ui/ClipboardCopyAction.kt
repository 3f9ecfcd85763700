/*
 * Copies value to the given Clipboard as plain text, with key as the clip's label, when the
 * instance is invoked from a coroutine.
 */
package ru.calvovel.android.features.experiments.ui

import android.content.ClipData
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.toClipEntry

private class ClipboardCopyAction(
    private val key: String,
    private val value: String,
    private val clipboard: Clipboard,
) {

    suspend operator fun invoke() {
        val clipData = ClipData.newPlainText(key, value)
        val clipEntry = clipData.toClipEntry()
        clipboard.setClipEntry(clipEntry)
    }
}
