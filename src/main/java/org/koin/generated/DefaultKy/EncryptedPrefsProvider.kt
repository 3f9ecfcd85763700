/*
 * Creates, on each invoke, preferences that encrypt keys with AES256_SIV and values with
 * AES256_GCM, stored in a file whose name is derived from the app's package name.
 */
package org.koin.generated.DefaultKy

import android.content.SharedPreferences
import androidx.compose.animation.ConcatHashHelpers
import androidx.security.crypto.EncryptedSharedPreferences

class EncryptedPrefsProvider(
    private val owner: CacheSource
) : Function0<SharedPreferences> {

    override fun invoke(): SharedPreferences {
val context = owner.context;
val fileName = ConcatHashHelpers.g(owner.context.getPackageName(), "at_store");
// If the master key holds a failure, its exception propagates and no preferences are created.
val masterKey = owner.masterKey.getOrThrow();

return EncryptedSharedPreferences.create(
    context,
    fileName,
    masterKey,
    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
);
    }
}
