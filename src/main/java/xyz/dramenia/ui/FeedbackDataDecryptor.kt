/*
 * Turns a Base64 string back into plain text and accepts it only if it carries the "AcmeSurvey"
 * marker; every failure path returns an empty string instead of throwing.
 */
package xyz.dramenia.ui

import android.util.Base64

object FeedbackDataDecryptor {
    @JvmStatic
    fun decryptData(dataToDecryption: String): String {
        if (dataToDecryption.isEmpty()) {
            return ""
        }

        try {
            val decriptedBytes =
                Base64
                    .decode(
                        dataToDecryption,
                        Base64.DEFAULT,
                    ).toXorEncrypted("AcmeSurvey")
            val textData = String(decriptedBytes, Charsets.UTF_8)

            // A payload with more than one "#" splits into more than two parts and is rejected:
            // "AcmeSurvey#a#b" returns "", while "AcmeSurvey#abc" returns "abc".
            val parts = textData.split("#")

            if (parts.size == 2) {
                return if (parts[0] == "AcmeSurvey") {
                    parts[1]
                } else {
                    ""
                }
            } else {
                return ""
            }
        } catch (ex: Exception) {
            return ""
        }
    }
}
