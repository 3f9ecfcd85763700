/*
 * DataStore serializer for the protobuf AppFlagsPreferences. Reads parse the stored bytes. Corrupt
 * bytes are reported to Crashlytics as an info-priority non-fatal, and the proto default instance
 * is returned, so the store keeps working instead of failing.
 */
package ru.calvovel.android.serializer

import androidx.datastore.core.Serializer

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.protobuf.InvalidProtocolBufferException

import java.io.InputStream
import java.io.OutputStream

import ru.calvovel.android.proto.proto.AppFlagsPreferences

object AppFlagsDataStoreSerializer : Serializer<AppFlagsPreferences> {

    override val defaultValue: AppFlagsPreferences = AppFlagsPreferences.getDefaultInstance()

    /**
     * Only InvalidProtocolBufferException is caught, so other I/O errors propagate to DataStore.
     */
    override suspend fun readFrom(input: InputStream): AppFlagsPreferences = try {
        AppFlagsPreferences.parseFrom(input)
    } catch (exception: InvalidProtocolBufferException) {
        // A new exception is recorded, so the report does not carry the parse error as its cause.
        val illegalStateException = IllegalStateException("Cannot read proto.")
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("non_fatal_priority", "info")
            recordException(illegalStateException)
        }
        AppFlagsPreferences.getDefaultInstance()
    }

    override suspend fun writeTo(t: AppFlagsPreferences, output: OutputStream) {
        return t.writeTo(output)
    }
}
