/*
 * Reads and writes DebugCrashPreferences as raw protobuf for a DataStore, and treats unreadable
 * bytes as an empty default instead of an error.
 */
package ru.calvovel.android.serializer

import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream
import ru.calvovel.android.proto.proto.DebugCrashPreferences

/**
 * Debug Crash DataStore Preferences serializer.
 * @see DebugCrashPreferences
 */
internal object DebugCrashDataStoreSerializer : Serializer<DebugCrashPreferences> {
    override val defaultValue: DebugCrashPreferences = DebugCrashPreferences.getDefaultInstance()

    /**
     * A malformed file gives the default instance instead of throwing, so DataStore never sees a
     * corruption error for this store.
     */
    override suspend fun readFrom(input: InputStream): DebugCrashPreferences {
        return try {
            DebugCrashPreferences.parseFrom(input)
        } catch (_: InvalidProtocolBufferException) {
            DebugCrashPreferences.getDefaultInstance()
        }
    }

    override suspend fun writeTo(t: DebugCrashPreferences, output: OutputStream) {
        t.writeTo(output)
    }
}
