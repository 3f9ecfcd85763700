/*
 * Keeps one log UID string in encrypted shared preferences and guards every read and write with a
 * single read-write lock. The master key and preference file are built when the object is
 * constructed. When prefs is null, getLogUid returns null and saving or clearing changes nothing,
 * though each call still logs.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

internal class EncryptedLogStorage(
    private val context: Context

) : MauStorage, SharedPrefsProvider {

    /**
     * Wrapped in Result so a key failure does not throw from the constructor; getOrThrow rethrows
     * it only inside the block handed to createSharedPreferences.
     */
    private val masterKey: Result<MasterKey> = runCatching {
        MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
    }

    private val prefs: SharedPreferences? = createSharedPreferences(context, SID_LOG_STORAGE_NAME) {
        EncryptedSharedPreferences.create(
            context,
            SID_LOG_STORAGE_NAME,
            masterKey.getOrThrow(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * The lock object is created on the first lock.value access, which happens in the first get,
     * save or clear.
     */
    private val lock = lazy { ReentrantReadWriteLock() }

    fun getLogUid(): String? {
        // Several readers may hold the read lock at once, but they wait while a save or clear
        // holds the write lock.
        val logUid = lock.value.read {
            prefs?.getString(SID_LOG_UID_KEY, null)
        }
        Logger.log(TAG, "loaded - $logUid")
        return logUid
    }

    fun saveLogUid(logUID: String) {
        // Logged before the write, so the message appears even when prefs is null.
        Logger.log(TAG, "saved - $logUID")
        lock.value.write {
            // apply updates the in-memory preferences before returning and writes to disk later,
            // so an immediate getLogUid sees the new value.
            prefs?.edit()?.putString(SID_LOG_UID_KEY, logUID)?.apply()
        }
    }

    fun clearLogUid() {
        Logger.log(TAG, "cleared")
        lock.value.write {
            prefs?.edit()?.remove(SID_LOG_UID_KEY)?.apply()
        }
    }

    companion object {
        private const val TAG = "MAU_STORAGE"
        private const val SID_LOG_UID_KEY = "sid_log_uid"
        private const val SID_LOG_STORAGE_NAME = "a_store"
    }
}
