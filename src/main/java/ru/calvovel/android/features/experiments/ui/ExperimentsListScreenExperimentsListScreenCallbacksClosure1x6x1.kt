/*
 * A suspend block that puts value on the clipboard as plain text labelled with key, turning the
 * platform ClipData into a Compose clip entry.
 */
package ru.calvovel.android.features.experiments.ui

import android.content.ClipData
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.toClipEntry
import kotlinx.coroutines.CoroutineScope

class ExperimentsListScreenExperimentsListScreenCallbacksClosure1x6x1(
    val key: String,
    val value: String,
    val clipboard: Clipboard,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val clipData = ClipData.newPlainText(key, value)
        clipboard.setClipEntry(clipData.toClipEntry())
    }
}
