/*
 * Keeps the last push token reported to the server, and its send time, in preferences under two
 * keys, and reads them back as a LocalToken. Saving null clears both keys. Reading gives null
 * unless the token is non-empty and the time is positive.
 */
package ru.calvovel.android.push.data

import ru.calvovel.android.core.preferences.LTPreferences

class LocalPushTokenStore(private val preferences: LTPreferences) {
    fun dropToken() {
        saveLocalToken(null)
    }

    /**
     * Both checks must pass. An empty or missing token, or a send time of 0 (what a cleared entry
     * stores), returns null, so a dropped token reads as absent.
     */
    fun getLocalToken(): LocalToken? =
        preferences.getString(LAST_TOKEN_SENT_TO_SERVER, null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { token ->
                preferences.getLong(LAST_TOKEN_SENT, 0)
                    .takeIf { it > 0 }
                    ?.let { sendTime ->
                        LocalToken(
                            token = token,
                            sendTime = sendTime
                        )
                    }
            }

    fun saveLocalToken(
        token: String,
        sendTime: Long
    ) {
        saveLocalToken(LocalToken(token, sendTime))
    }

    fun saveLocalToken(localToken: LocalToken?) {
        preferences.putString(LAST_TOKEN_SENT_TO_SERVER, localToken?.token)
        preferences.putLong(LAST_TOKEN_SENT, localToken?.sendTime ?: 0)
    }
    companion object {
        private const val LAST_TOKEN_SENT = "LTServerPushHelper.LAST_TOKEN_SENT"
        private const val LAST_TOKEN_SENT_TO_SERVER = "LTServerPushHelper.TOKEN_SENT_TO_SERVER"
    }
}
