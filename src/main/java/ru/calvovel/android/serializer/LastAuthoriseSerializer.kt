/*
 * Stores the last-used authorise type as a protobuf message for DataStore. When parsing fails,
 * reads fall back to a default message, and the failure is logged to Crashlytics as an
 * info-priority non-fatal.
 */
package ru.calvovel.android.serializer

import androidx.datastore.core.Serializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream
import ru.calvovel.android.proto.proto.LastAuthoriseTypePreference
import ru.calvovel.android.proto.proto.NoneAuthorise

object LastAuthoriseSerializer : Serializer<LastAuthoriseTypePreference> {
    override suspend fun readFrom(input: InputStream): LastAuthoriseTypePreference {
        return try {
            LastAuthoriseTypePreference.parseFrom(input)
        } catch (protoException: InvalidProtocolBufferException) {
            // The recorded exception is a new IllegalStateException tagged with the custom key,
            // not the caught parse exception.
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("non_fatal_priority", "info")
                recordException(IllegalStateException("Cannot read proto."))
            }
            LastAuthoriseTypePreference.getDefaultInstance()
        }
    }

    /**
     * Builds a new message on every access, with the NoneAuthorise case set, so a store with no
     * file yet reads as having no authorisation.
     */
    override val defaultValue: LastAuthoriseTypePreference
        get() = LastAuthoriseTypePreference
            .newBuilder()
            .setNoneAuthorise(NoneAuthorise.newBuilder().build()).build()

    override suspend fun writeTo(t: LastAuthoriseTypePreference, output: OutputStream) =
        t.writeTo(output)
}
