/*
 * Encrypts and decrypts streams with AES in CBC mode with PKCS5 padding. The key is built from the
 * bytes of a secret that is fetched once through LtUtils.getDA(). When writing, a fresh random
 * 16-byte IV goes in front of the ciphertext. When reading, getCipher takes that IV back from the
 * head of the stream, and the rest of the stream is wrapped in a CipherInputStream. Loading the
 * secret also reports through SetFlagCLibAvailableUseCase whether the fetch worked. Every method
 * gets its cipher from the provider named BC and wraps checked crypto and IO exceptions in
 * CryptoException.
 */
package ru.calvovel.android.core.security

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.koin.java.KoinJavaComponent.inject
import ru.calvovel.android.core.domain.SetFlagCLibAvailableUseCase
import ru.calvovel.android.core.security.exception.CryptoException
import ru.calvovel.android.core.utils.Either

object AESUtils {

    /**
     * Length in bytes of the IV prefix, equal to the AES block size that CBC requires for the
     * IvParameterSpec.
     */
    const val IV_LENGTH = 16

    const val CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding"
    const val AES = "AES"

    /**
     * Resolved through Koin when first used, which happens inside the secretPwd initializer, so
     * Koin must be started before any method here runs.
     */
    private val setFlagCLibAvailableUseCase: SetFlagCLibAvailableUseCase by inject(
        SetFlagCLibAvailableUseCase::class.java
    )

    /**
     * Evaluated once: either caught Error becomes a kept Left, so later calls get the same error
     * back without calling LtUtils again, and the flag use case runs only on that first
     * evaluation.
     */
    @get:JvmName("secretPwdLazy")
    private val secretPwd: Either<Throwable, String> by lazy {
        try {
            val secret = LtUtils.getDA()
            // Records whether the native library answered.
            setFlagCLibAvailableUseCase.invoke(true)
            Either.Right(secret)
        } catch (e: ExceptionInInitializerError) {
            setFlagCLibAvailableUseCase.invoke(false)
            Either.Left(e)
        } catch (e: UnsatisfiedLinkError) {
            setFlagCLibAvailableUseCase.invoke(false)
            Either.Left(e)
        }
    }

    /**
     * resultOrThrow on this result throws the stored Error itself, outside the try blocks below,
     * so it reaches callers unwrapped rather than as CryptoException.
     */
    fun getSecretPwd(): Either<Throwable, String> {
        return secretPwd
    }

    @JvmStatic
    @Throws(CryptoException::class)
    fun decryptInputStream(fileInputStream: InputStream): CipherInputStream {
        // getCipher consumes the IV prefix from this same stream, so the returned stream starts at
        // the ciphertext that encryptOutputStream wrote after its IV.
        val cipher = getCipher(fileInputStream)
        return CipherInputStream(fileInputStream, cipher)
    }

    /**
     * Takes the IV from the caller instead of the stream, then discards the first padding
     * plaintext bytes; for example, padding = 16 drops the first 16 decrypted bytes, and zero or a
     * negative count drops none.
     */
    @Throws(CryptoException::class)
    fun decryptInputStream(
        fileInputStream: InputStream?,
        iv: ByteArray?,
        padding: Int
    ): CipherInputStream {
        val pwd = getSecretPwd().resultOrThrow()
        try {
            // The key is the UTF-8 bytes of the secret, and AES accepts only 16, 24 or 32 of them;
            // any other length makes init throw InvalidKeyException, which is wrapped below.
            val skey: Key = SecretKeySpec(pwd.toByteArray(), AES)
            val ivParameterSpec = IvParameterSpec(iv)
            val cipher = Cipher.getInstance(CIPHER_ALGORITHM, "BC")
            cipher.init(Cipher.DECRYPT_MODE, skey, ivParameterSpec)
            // Skip the first decrypted bytes before handing out the stream
            return with(CipherInputStream(fileInputStream, cipher)) {
                repeat(padding) {
                    // At end of stream read returns -1, and the loop still runs its full count.
                    read()
                }
                this
            }
        } catch (e: NoSuchAlgorithmException) {
            throw CryptoException(e)
        } catch (e: NoSuchPaddingException) {
            throw CryptoException(e)
        } catch (e: InvalidKeyException) {
            throw CryptoException(e)
        } catch (e: NoSuchProviderException) {
            throw CryptoException(e)
        } catch (e: InvalidAlgorithmParameterException) {
            throw CryptoException(e)
        } catch (e: IOException) {
            throw CryptoException(e)
        }
    }

    @JvmStatic
    @Throws(CryptoException::class)
    fun encryptOutputStream(outputStream: OutputStream): CipherOutputStream {
        val pwd = getSecretPwd().resultOrThrow()
        try {
            val skey: Key = SecretKeySpec(pwd.toByteArray(), AES)
            val secRand = SecureRandom.getInstance("SHA1PRNG")
            val serialBlobId = ByteArray(IV_LENGTH)
            secRand.nextBytes(serialBlobId)
            // The random IV is written in front of the encrypted data
            outputStream.write(serialBlobId)
            val ivParameterSpec = IvParameterSpec(serialBlobId)
            val cipher = Cipher.getInstance(CIPHER_ALGORITHM, "BC")
            cipher.init(Cipher.ENCRYPT_MODE, skey, ivParameterSpec)
            // Output layout is 16 IV bytes, then ciphertext padded to whole blocks: 20 plaintext
            // bytes give 32 ciphertext bytes, 48 in all. The last block is written only when the
            // returned stream is closed.
            return CipherOutputStream(outputStream, cipher)
        } catch (e: NoSuchAlgorithmException) {
            throw CryptoException(e)
        } catch (e: NoSuchPaddingException) {
            throw CryptoException(e)
        } catch (e: InvalidKeyException) {
            throw CryptoException(e)
        } catch (e: NoSuchProviderException) {
            throw CryptoException(e)
        } catch (e: InvalidAlgorithmParameterException) {
            throw CryptoException(e)
        } catch (e: IOException) {
            throw CryptoException(e)
        }
    }

    @Throws(CryptoException::class)
    fun getCipher(fileInputStream: InputStream): Cipher {
        val pwd = getSecretPwd().resultOrThrow()
        try {
            val skey: Key = SecretKeySpec(pwd.toByteArray(), AES)
            // The IV is read from the start of the stream
            val serialBlobId = ByteArray(IV_LENGTH)
            // A stream that is already at its end is rejected with a CryptoException that has no
            // cause.
            if (-1 == fileInputStream.read(serialBlobId)) throw CryptoException()
            val ivParameterSpec = IvParameterSpec(serialBlobId)
            val cipher = Cipher.getInstance(CIPHER_ALGORITHM, "BC")
            cipher.init(Cipher.DECRYPT_MODE, skey, ivParameterSpec)
            // The stream is left just past the IV, so the next bytes the caller reads from it are
            // ciphertext.
            return cipher
        } catch (e: NoSuchAlgorithmException) {
            throw CryptoException(e)
        } catch (e: NoSuchPaddingException) {
            throw CryptoException(e)
        } catch (e: InvalidKeyException) {
            throw CryptoException(e)
        } catch (e: NoSuchProviderException) {
            throw CryptoException(e)
        } catch (e: InvalidAlgorithmParameterException) {
            throw CryptoException(e)
        } catch (e: IOException) {
            throw CryptoException(e)
        }
    }

    /**
     * With resumeEnc false this behaves like the one-argument overload; with true, a fresh random
     * IV still drives the cipher.
     */
    @JvmStatic
    @Throws(CryptoException::class)
    fun encryptOutputStream(outputStream: OutputStream, resumeEnc: Boolean): CipherOutputStream {
        val pwd = getSecretPwd().resultOrThrow()
        try {
            val skey: Key = SecretKeySpec(pwd.toByteArray(), AES)
            val secRand = SecureRandom.getInstance("SHA1PRNG")
            val serialBlobId = ByteArray(IV_LENGTH)
            secRand.nextBytes(serialBlobId)
            // When resuming, the IV is not written to the stream again
            if (!resumeEnc) {
                outputStream.write(serialBlobId)
            }
            val ivParameterSpec = IvParameterSpec(serialBlobId)
            val cipher = Cipher.getInstance(CIPHER_ALGORITHM, "BC")
            cipher.init(Cipher.ENCRYPT_MODE, skey, ivParameterSpec)
            return CipherOutputStream(outputStream, cipher)
        } catch (e: NoSuchAlgorithmException) {
            throw CryptoException(e)
        } catch (e: NoSuchPaddingException) {
            throw CryptoException(e)
        } catch (e: InvalidKeyException) {
            throw CryptoException(e)
        } catch (e: NoSuchProviderException) {
            throw CryptoException(e)
        } catch (e: InvalidAlgorithmParameterException) {
            throw CryptoException(e)
        } catch (e: IOException) {
            throw CryptoException(e)
        }
    }
}
