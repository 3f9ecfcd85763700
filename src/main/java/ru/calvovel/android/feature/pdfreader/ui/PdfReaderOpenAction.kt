@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.calvovel.android.feature.pdfreader.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.DataStoreSingletonDelegate
import androidx.datastore.core.deviceProtectedDataStoreFile
import androidx.datastore.dataStoreFile
import okio.Path.Companion.toPath

/**
 * Kind 0 opens the settings once, guarded by [first]; any other kind resolves the okio path
 * of a DataStore file, in device-protected storage when the delegate asks for it.
 */
@Suppress("UNCHECKED_CAST")
class PdfReaderOpenAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Both casts depend on kind 0 being built with a MutableState<Boolean> and
                // PdfReaderCallbacks, in that order.
                val expanded = first as MutableState<Boolean>
                val callbacks = second as PdfReaderCallbacks
                // The flag stops repeated taps from opening settings again while it is already
                // expanded.
                if (!expanded.value) {
                    expanded.value = true
                    callbacks.openSetting()
                }
                // Kind 0 returns Unit only to satisfy the () -> Any signature.
                return Unit
            }
            else -> {
                val delegate = first as DataStoreSingletonDelegate<*>
                val context = second as Context
                // When createInDeviceProtectedStorage is set, the file is placed in device-protected storage, which is readable
                // before the user unlocks the device.
                val file = if (delegate.createInDeviceProtectedStorage) {
                    context.deviceProtectedDataStoreFile(delegate.fileName)
                } else {
                    context.dataStoreFile(delegate.fileName)
                }
                return file.absolutePath.toPath()
            }
        }
    }
}
