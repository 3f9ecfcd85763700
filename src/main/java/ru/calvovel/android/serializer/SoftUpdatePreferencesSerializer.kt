/*
 * Serializes SoftUpdatePreferences as plain protobuf for DataStore. A file that fails to parse is
 * reported to Crashlytics as an info-level non-fatal and replaced by the empty default instance,
 * so parse errors never reach callers.
 */
package ru.calvovel.android.serializer

import androidx.datastore.core.Serializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream
import ru.calvovel.android.proto.proto.SoftUpdatePreferences

internal object SoftUpdatePreferencesSerializer : Serializer<SoftUpdatePreferences> {

    override val defaultValue: SoftUpdatePreferences = SoftUpdatePreferences.getDefaultInstance()

    /**
     * Only InvalidProtocolBufferException is caught here, so other I/O errors from the stream
     * still reach DataStore.
     */
    override suspend fun readFrom(input: InputStream): SoftUpdatePreferences {
        return try {
            SoftUpdatePreferences.parseFrom(input)
        } catch (protoException: InvalidProtocolBufferException) {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("non_fatal_priority", "info")
                recordException(IllegalStateException("Cannot read proto."))
            }
            SoftUpdatePreferences.getDefaultInstance()
        }
    }

    override suspend fun writeTo(t: SoftUpdatePreferences, output: OutputStream) {
        t.writeTo(output)
    }
}
