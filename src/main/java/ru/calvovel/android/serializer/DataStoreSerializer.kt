/*
 * DataStore serializer for the protobuf DataStorePreferences, plus the Context extension that
 * exposes its store. Reads and writes switch to the IO dispatcher obtained from Koin, so Koin must
 * be started before the first read or write. Corrupt data is reported as an info-priority
 * non-fatal and replaced by the proto default instance.
 */
package ru.calvovel.android.serializer

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.protobuf.InvalidProtocolBufferException

import java.io.InputStream
import java.io.OutputStream

import kotlin.properties.ReadOnlyProperty

import kotlinx.coroutines.withContext

import org.koin.java.KoinJavaComponent

import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.proto.proto.DataStorePreferences

object DataStoreSerializer : Serializer<DataStorePreferences> {
    /**
     * The Lazy is resolved through Koin on the first access to value inside readFrom or writeTo,
     * not when this object is created.
     */
    private val dispatcherProvider: Lazy<CoroutineDispatcherProvider> = KoinJavaComponent.inject(
        CoroutineDispatcherProvider::class.java
    )

    override suspend fun readFrom(input: InputStream): DataStorePreferences =
        withContext(dispatcherProvider.value.io()) {
            return@withContext try {
                DataStorePreferences.parseFrom(input)
            } catch (exception: InvalidProtocolBufferException) {
                val illegalStateException = IllegalStateException("Cannot read proto.")
                with(FirebaseCrashlytics.getInstance()) {
                    setCustomKey("non_fatal_priority", "info")
                    recordException(illegalStateException)
                }
                // On corruption this returns getDefaultInstance(), not the builder-made
                // defaultValue below, so the timestamp set there does not apply on this path.
                DataStorePreferences.getDefaultInstance()
            }
        }

    /**
     * DataStore uses this when the file does not exist yet. The getter builds a fresh instance on
     * each access, with the time field set to the Unix epoch and the settings strings set
     * explicitly.
     */
    override val defaultValue: DataStorePreferences
        get() = DataStorePreferences
            .newBuilder()
            .setTimeForIncrementLoad("1970-01-01T00:00:00+00:00")
            .setReaderSettings("")
            .setPdfReaderSettings("")
            .setPlayerSettings("")
            .build()

    override suspend fun writeTo(t: DataStorePreferences, output: OutputStream) =
        withContext(dispatcherProvider.value.io()) {
            return@withContext t.writeTo(output)
        }
}

/**
 * The delegate is held in a private val and applied below, so every Context shares one DataStore
 * for data_store_preferences.pb.
 */
private val dataStorePreferencesDelegate: ReadOnlyProperty<Context, DataStore<DataStorePreferences>> =
    dataStore(
        fileName = "data_store_preferences.pb", serializer = DataStoreSerializer,
    )

internal val Context.dataStorePreferences: DataStore<DataStorePreferences> by dataStorePreferencesDelegate
