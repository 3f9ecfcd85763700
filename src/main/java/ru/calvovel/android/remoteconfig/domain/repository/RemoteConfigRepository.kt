package ru.calvovel.android.remoteconfig.domain.repository

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.remoteconfig.domain.models.RemoteConfigEntryWrapper
import ru.calvovel.android.remoteconfig.domain.models.RemoteConfigState

/**
 * Interface to define the full contract for the remote config.
 */
interface RemoteConfigRepository {

    /**
     * Init remote config content
     */
    fun initialize()

    /**
     * Flow with current state of remote config
     *
     * @return observable object
     */
    val state: StateFlow<RemoteConfigState>

    /**
     * Get all existing firebase remote config entries
     */
    val allFirebaseRemoteConfigEntries: List<RemoteConfigEntryWrapper>

    /**
     * Get string that represents remote config value and specified key
     *
     * @param key remote config key
     * @return remote config value or null
     */
    fun getString(key: String): String?

    /**
     * Get int value that represents remote config value and specified key
     *
     * @param key remote config key
     * @return remote config value
     */
    fun getInt(key: String): Int

    /**
     * Get double value that represents remote config value and specified key
     *
     * @param key remote config key
     * @return remote config value
     */
    fun getDouble(key: String): Double

    /**
     * Get boolean value that represents remote config value and specified key
     *
     * @param key remote config key
     * @return remote config value
     */
    fun getBoolean(key: String): Boolean

    /**
     * Get long value that represents remote config value and specified key
     *
     * @param key remote config key
     * @return remote config value
     */
    fun getLong(key: String): Long

    /**
     * Try to get object from specified key as an object of class
     *
     * @param clazz types of object to get from remote config
     * @param key value in the remote config
     * @return object of specified class or null
     */
    @Deprecated("Use kotlinx serialization")
    fun <T> getObjectOld(clazz: Class<T>, key: String): T?

    /**
     * Try to get object from specified key as an object of type
     *
     * @param type types of object to get from remote config
     * @param key value in the remote config
     * @return object of specified type or null
     */
    @Deprecated("Use kotlinx serialization")
    fun getObjectOld(type: Type, key: String): Any?

    /**
     * Try to get object from specified key and deserialized it as an object of [clazz]
     *
     * @property clazz object class in kclass
     * @property key string that represents remote config value and specified key
     * @return [clazz] object or null
     */
    fun <T : Any> getObject(key: String, clazz: KClass<T>): T?

    /**
     * Try to get object from specified key as a list of some objects
     *
     * @param clazz types of object to get from remote config
     * @param key value in the remote config
     * @return list of specified objects or null
     */
    fun <T> getObjectArray(clazz: Class<T>, key: String): List<T>?
}
