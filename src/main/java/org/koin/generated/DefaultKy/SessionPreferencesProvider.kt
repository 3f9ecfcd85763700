/*
 * Opens encrypted shared preferences for session data, encrypting keys with AES256-SIV and values
 * with AES256-GCM.
 */
package org.koin.generated.DefaultKy

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences

internal class SessionPreferencesProvider(
    private val storage: SessionStorage,
) : () -> SharedPreferences {
    /**
     * The file name appends session_store directly to the package name, e.g. package a.b gives
     * a.bsession_store; a failed masterKey Result throws here.
     */
    override fun invoke(): SharedPreferences =
        EncryptedSharedPreferences.create(
            storage.context,
            storage.context.packageName + "session_store",
            storage.masterKey.getOrThrow(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
}
