/*
 * Opens an EncryptedSharedPreferences store with the app context, encrypting keys with AES256-SIV
 * and values with AES256-GCM under a master key from AppContextHolder.
 */
package org.koin.generated.DefaultKy

import androidx.security.crypto.EncryptedSharedPreferences

internal class EncryptedPrefsFactory(
    private val owner: AppContextHolder,
) : kotlin.Function0<android.content.SharedPreferences> {
    override fun invoke(): android.content.SharedPreferences {
        val context = AppContextHolder.getContext(owner)
        // The file name is derived from the package name and a fixed suffix.
        val prefsFile = androidx.compose.animation.ConcatHashHelpers.g(AppContextHolder.getContext(owner).getPackageName(), "at_store")
        // getOrThrow makes a failed master key result throw here, before any store is created.
        val masterKey = AppContextHolder.getMasterKey(owner).getOrThrow()
        val result = EncryptedSharedPreferences.create(
            context,
            prefsFile,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
        return result
    }
}
