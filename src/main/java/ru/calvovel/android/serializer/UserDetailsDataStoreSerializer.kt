/*
 * Stores UserPreferences for DataStore as Tink streaming-AEAD ciphertext, decrypting and parsing
 * on reads and encrypting on writes on the IO dispatcher.
 */
package ru.calvovel.android.serializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.crypto.tink.StreamingAead
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.proto.proto.UserPreferences
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.GeneralSecurityException
import kotlin.io.readBytes

class UserDetailsDataStoreSerializer(private val streamingAead: StreamingAead) :
    Serializer<UserPreferences> {

    /**
     * Koin resolves this lazily on the first read or write, so a CoroutineDispatcherProvider
     * binding must exist by then.
     */
    private val dispatcherProvider by KoinJavaComponent.inject<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class.java)

    /**
     * DataStore falls back to this when nothing is stored; each access builds a new instance with
     * empty sid and login.
     */
    override val defaultValue: UserPreferences
        get() = UserPreferences.newBuilder()
            .setUserSid("")
            .setUserLogin("")
            .build()

    override suspend fun readFrom(input: InputStream): UserPreferences {
        return withContext(dispatcherProvider.io()) {
            try {
                // The empty associated data must match the one writeTo uses, or authentication
                // fails and the read throws.
                val inputStream = streamingAead.newDecryptingStream(input, byteArrayOf())
                UserPreferences.parseFrom(inputStream.readBytes())
            } catch (serialization: SerializationException) {
                // Each failure becomes a CorruptionException, so DataStore treats the stored file
                // as corrupt.
                throw CorruptionException("Error deserializing proto", serialization)
            } catch (io: IOException) {
                throw CorruptionException("Error reading proto", io)
            } catch (security: GeneralSecurityException) {
                throw CorruptionException("Error decrypting proto", security)
            }
        }
    }

    override suspend fun writeTo(t: UserPreferences, output: OutputStream) {
            withContext(dispatcherProvider.io()) {
                streamingAead.newEncryptingStream(output, byteArrayOf())
                    .apply { t.writeTo(this) }
                    .close()
            }
        }
}
