/*
 * Stores SslStorePreferences encrypted with a Tink StreamingAead passed to the constructor. Reads
 * and writes both switch to the IO dispatcher, which is fetched lazily from Koin. Both sides use
 * empty associated data, so encryption and decryption must keep the same key set and the same
 * empty associated data. Any decryption, I/O or parse failure is rethrown as CorruptionException,
 * so DataStore can apply its corruption handling.
 */
package ru.calvovel.android.serializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.crypto.tink.StreamingAead
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.GeneralSecurityException
import kotlin.io.readBytes
import kotlin.collections.listOf
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.proto.proto.SslStorePreferences

/**
 * Serialize SSL preferences
 * @see SslStorePreferences
 */
class SslStoreSerializer(private val aead: StreamingAead) : Serializer<SslStorePreferences> {
    /**
     * Resolved from Koin on the first read or write, so Koin must be started before the store is
     * used.
     */
    private val dispatcherProvider: Lazy<CoroutineDispatcherProvider> =
        KoinJavaComponent.inject(CoroutineDispatcherProvider::class.java)

    /**
     * Used when no file exists: a new enabled message with the same three fixed strings in both
     * the foundation list and the downloadBook list.
     */
    override val defaultValue: SslStorePreferences
        get() = SslStorePreferences.newBuilder().apply {
            isEnabled = true
            addAllFoundation(
                listOf(
                    "c2hhMjU2L3hscUNtWG5KUjFNZXMxWFc4UzRqZVZad2lPT0I3N1FoNkl3anRzdjY2WjQ9",
                    "c2hhMjU2L0hpQ0lqMk5TRENOZmptSDk2bkpjemhkRjhqUHZpeHphNTJvazI3UHkrMWs9",
                    "c2hhMjU2L2FDZEgrTHBpRzRmTjA3d3BYdFhLdk9jaW9jREFOajBkYUxPSktOSjRmeDQ9"
                )
            )
            addAllDownloadBook(
                listOf(
                    "c2hhMjU2L3hscUNtWG5KUjFNZXMxWFc4UzRqZVZad2lPT0I3N1FoNkl3anRzdjY2WjQ9",
                    "c2hhMjU2L0hpQ0lqMk5TRENOZmptSDk2bkpjemhkRjhqUHZpeHphNTJvazI3UHkrMWs9",
                    "c2hhMjU2L2FDZEgrTHBpRzRmTjA3d3BYdFhLdk9jaW9jREFOajBkYUxPSktOSjRmeDQ9"
                )
            )
        }.build()

    override suspend fun readFrom(input: InputStream): SslStorePreferences {
        return withContext(dispatcherProvider.value.io()) {
            try {
                val decryptingByteChannel = aead.newDecryptingStream(input, byteArrayOf())
                // readBytes loads the whole decrypted payload into memory before parsing.
                // InvalidProtocolBufferException is an IOException, so a bad message is also
                // caught below.
                SslStorePreferences.parseFrom(decryptingByteChannel.readBytes())
            } catch (e: SerializationException) {
                throw CorruptionException("Error deserializing proto", e)
            } catch (e: GeneralSecurityException) {
                throw CorruptionException("Error deserializing proto", e)
            } catch (e: IOException) {
                throw CorruptionException("Error deserializing proto", e)
            }
        }
    }

    override suspend fun writeTo(t: SslStorePreferences, output: OutputStream) {
        withContext(dispatcherProvider.value.io()) {
            val encryptingOutputStream = aead.newEncryptingStream(output, byteArrayOf())
            t.writeTo(encryptingOutputStream)
            // Closing writes the final encrypted segment. Without it the ciphertext is incomplete
            // and the next read fails to decrypt.
            encryptingOutputStream.close()
        }
    }
}
