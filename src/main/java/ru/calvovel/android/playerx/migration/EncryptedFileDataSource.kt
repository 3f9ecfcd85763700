/*
 * Lets Media3 read AES/CBC-encrypted local files by decrypting them on the fly. open builds the
 * cipher, seeks to the 16-byte block boundary at or before the requested position, then decrypts
 * and drops bytes until the stream sits at that position. read serves decrypted bytes until the
 * length budget set by open runs out. close releases the file and streams so the same instance can
 * be opened again.
 */
package ru.calvovel.android.playerx.migration

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.nio.channels.Channels
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.min

@UnstableApi
class EncryptedFileDataSource : DataSource {
    private var uri: Uri? = null
    private var file: RandomAccessFile? = null
    private var inputStream: InputStream? = null
    private var cipherInputStream: CipherInputStream? = null
    /**
     * Length budget set by open and lowered by each read; at zero, read reports end of input.
     */
    private var bytesRemaining: Long = 0

    @Throws(IOException::class)
    override fun close() {
        uri = null
        try {
            file?.close()
            cipherInputStream?.close()
            inputStream?.close()
        } catch (e: IOException) {
            throw EncryptedFileDataSourceException(e)
        } finally {
            file = null
            cipherInputStream = null
            inputStream = null
        }
    }

    override fun getUri(): Uri? {
        return uri
    }

    @Throws(IOException::class)
    override fun open(dataSpec: DataSpec): Long {
        val ivBytes = ByteArray(16)
        val keyString = "AES_KEY_16_BYTES"
        try {
            val key = keyString.toByteArray(StandardCharsets.UTF_8)
            val secretKey = SecretKeySpec(key, "AES")
            val ivParameterSpec = IvParameterSpec(ivBytes)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "BC")
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec)
            try {
                uri = dataSpec.uri
                file = RandomAccessFile(dataSpec.uri.path, "r")
                // An empty file returns -1 here and fails the open.
                if (-1 == file?.read(ivBytes)) {
                    throw IOException()
                }
                val position = dataSpec.position
                // Rounds down to the block size, e.g. position 37 gives skip 32.
                val skip = position - position % 16
                // Without a requested length the budget is the file size minus skip, e.g. 1000 -
                // 32 = 968.
                bytesRemaining =
                    if (dataSpec.length == C.LENGTH_UNSET.toLong()) file!!.length() - skip
                    else dataSpec.length
                file?.seek(skip)
                inputStream = Channels.newInputStream(
                    file?.channel
                )
                cipherInputStream = CipherInputStream(inputStream, cipher)
                // CBC XORs each decrypted block with the previous ciphertext block, so the first
                // block decrypted after the seek is thrown away; it only primes the chaining so
                // later blocks come out right.
                cipherInputStream?.read(ByteArray(16))
                // The remaining position - skip bytes, 5 in the example, are decrypted and
                // dropped; the loop is needed because read may return fewer bytes than asked.
                val lead = ByteArray((position - skip).toInt())
                var leadRead = 0
                while (leadRead < lead.size) {
                    val n = cipherInputStream!!.read(lead, leadRead, lead.size - leadRead)
                    if (n < 0) throw EOFException()
                    leadRead += n
                }
                if (bytesRemaining < 0) {
                    throw EOFException()
                }
            } catch (e: IOException) {
                throw EncryptedFileDataSourceException(e)
            }
        } catch (e: NoSuchAlgorithmException) {
            throw IOException(e)
        } catch (e: NoSuchPaddingException) {
            throw IOException(e)
        } catch (e: InvalidKeyException) {
            throw IOException(e)
        } catch (e: NoSuchProviderException) {
            throw IOException(e)
        } catch (e: InvalidAlgorithmParameterException) {
            throw IOException(e)
        }
        return bytesRemaining
    }

    @Throws(IOException::class)
    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        // A zero-length request returns 0 even when the budget is spent.
        if (readLength == 0) {
            return 0
        }
        if (bytesRemaining == 0L)
            return C.RESULT_END_OF_INPUT
        return try {
            // Reads are capped at the budget, so a bounded open never yields bytes past its
            // length; a stream end of -1 passes through and equals RESULT_END_OF_INPUT.
            val bytesRead = cipherInputStream!!.read(
                buffer, offset,
                min(bytesRemaining, readLength.toLong()).toInt()
            )
            if (bytesRead > 0) bytesRemaining -= bytesRead.toLong()
            bytesRead
        } catch (e: IOException) {
            throw EncryptedFileDataSourceException(e)
        }
    }

    /**
     * Registered listeners never receive transfer callbacks.
     */
    override fun addTransferListener(transferListener: TransferListener) {
        // Do nothing.
    }

    class EncryptedFileDataSourceException(cause: IOException?) : IOException(cause)
}
