package org.koin.generated.DefaultKy

import android.content.Context
import androidx.security.crypto.MasterKey

/**
 * Context and master key behind the encrypted app-token store ("at_store").
 */
class CacheSource(
    val context: Context,
    val sessionContext: SessionContext,
) {
    /**
     * A failed key build is kept as a Result, so construction does not throw; getOrThrow raises it
     * later inside the prefs provider.
     */
    val masterKey: Result<MasterKey> = runCatching {
        MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
    }
}
