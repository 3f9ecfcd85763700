/*
 * Persists an SDK config as a JSON string under one SharedPreferences key and reads it back as a
 * ConfigModel. Loading tries the Kotlin serializer first and uses Gson only when that yields
 * nothing, and saving tries them in the same order. Preference reads and writes are guarded by a
 * read-write lock, while parsing runs outside it. Failures are passed to logOrCrash, and a load
 * with no stored or decodable value returns null.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.serialization.builtins.nullable
import sid.sdk.global.models.StandName

class ConfigStore(val context: Context) : SharedPreferencesProvider, ConfigInternalStorage {
    /**
     * Nullable, so every preference access below does nothing when no preferences object was
     * created; the callback receives this store.
     */
    private val preferences: SharedPreferences? =
        createPreferences(context, "config_store", ConfigStorePreferencesCallback(this))
    private val lock = ReentrantReadWriteLock()

    fun loadConfig(partnerID: String): ConfigModel? {
        val jsonString: String? = lock.read {
            // The empty-string default and the blank check below let a missing key return null
            // without logging a parse error.
            preferences?.getString("sid_config", "")
        }

        var loadedObject: ConfigDto? = jsonString?.takeIf { it.isNotBlank() }?.let { str ->
            val result = runCatching {
                // With the nullable serializer, a stored JSON null literal decodes to null, which
                // also sends the load into the Gson fallback.
                SerializerConfig.json.decodeFromString(ConfigDto.serializer().nullable, str)
            }
            val value = result.getOrNull()
            if (value == null) {
                logOrCrash(
                    "PARSER", "Kotlin serializer couldn't deserialize ${ConfigDto::class.java} - $str \nCause: ", result.exceptionOrNull()
                )
            }
            value
        }

        // Fall back to Gson when the Kotlin serializer gave no result
        if (loadedObject == null) {
            jsonString?.takeIf { it.isNotBlank() }?.let { str ->
                val result = runCatching { SerializerConfig.gson.fromJson(str, ConfigDto::class.java) }
                val value = result.getOrNull()
                if (value == null) {
                    logOrCrash(
                        "PARSER", "Gson couldn't deserialize ${ConfigDto::class.java} - $str \nCause: ", result.exceptionOrNull()
                    )
                }
                value
            }.let {
                loadedObject = it
            }
        }

        // createUserParams builds the model from the DTO and the partner ID, and it is skipped
        // when nothing was decoded.
        return loadedObject?.let { createUserParams(it, partnerID) }.also {
            Logger2.log("CONFIG_STORAGE", "Запрошен - $loadedObject")
            Logger2.log("CONFIG_STORAGE", "Преобразован - $it")
        }
    }

    fun saveConfig(config: SdkConfig, stand: StandName) {
        val configToSave = createConfig(config, stand)
        val kotlinResult = runCatching {
            SerializerConfig.json.encodeToString(ConfigDto.serializer(), configToSave)
        }
        var serialized: String? = kotlinResult.getOrNull()
        if (serialized == null) {
            logOrCrash(
                "PARSER", "Kotlin serializer couldn't serialize ${ConfigDto::class.java} - $configToSave \nCause: ", kotlinResult.exceptionOrNull()
            )
            val gsonResult = runCatching { SerializerConfig.gson.toJson(configToSave) }
            serialized = gsonResult.getOrNull()
            if (serialized == null) {
                logOrCrash(
                    "PARSER", "Gson couldn't serialize ${ConfigDto::class.java} - $configToSave \nCause: ", gsonResult.exceptionOrNull()
                )
            }
        }
        // When both serializers fail, an empty string is stored, and loadConfig later reads that
        // as no config.
        val serializedString: String = serialized ?: ""
        lock.write {
            // apply writes to disk asynchronously, so the lock covers only the in-memory edit.
            preferences?.edit()?.putString("sid_config", serializedString)?.apply()
        }
        Logger2.log("CONFIG_STORAGE", "Сохранен - $configToSave")
    }
}
