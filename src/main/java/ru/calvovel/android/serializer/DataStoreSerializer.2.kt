package ru.calvovel.android.serializer

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import kotlin.properties.ReadOnlyProperty
import ru.calvovel.android.proto.proto.DataStorePreferences

/**
 * The dataStore delegate allows only one active DataStore per file name in a process, so this file
 * name must not be reused by another delegate.
 */
private val dataStorePreferencesDelegate: ReadOnlyProperty<Context, DataStore<DataStorePreferences>> =
    dataStore(
        fileName = "data_store_preferences.pb", serializer = DataStoreSerializer,
    )

internal val Context.dataStorePreferences: DataStore<DataStorePreferences> by dataStorePreferencesDelegate
