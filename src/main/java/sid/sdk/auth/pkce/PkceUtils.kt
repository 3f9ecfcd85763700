package sid.sdk.auth.pkce

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * PKCE (RFC 7636): a random code verifier and its S256 challenge, both base64url without padding.
 */
object PkceUtils {
    private const val CODE_CHALLENGE_METHOD = "S256"
    private const val VERIFIER_BYTES = 64
    private const val ENCODE_FLAGS = Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE

    @JvmStatic
    fun generateRandomCodeVerifier(random: SecureRandom): String {
        val bytes = ByteArray(VERIFIER_BYTES)
        random.nextBytes(bytes)
        return Base64.encodeToString(bytes, ENCODE_FLAGS)
    }

    @JvmStatic
    fun deriveCodeVerifierChallenge(codeVerifier: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII))
        return Base64.encodeToString(digest, ENCODE_FLAGS)
    }

    @JvmStatic
    fun getCodeChallengeMethod(): String = CODE_CHALLENGE_METHOD
}
