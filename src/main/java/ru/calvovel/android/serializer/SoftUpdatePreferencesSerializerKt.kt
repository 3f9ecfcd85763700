/*
 * A top-level dataStore delegate binds SoftUpdatePreferencesSerializer to
 * soft_update_preferences.pb and keeps one DataStore for that file.
 */
@file:JvmName("SoftUpdatePreferencesSerializerKt")

package ru.calvovel.android.serializer

import android.content.Context
import androidx.datastore.core.DataStore
import kotlin.properties.ReadOnlyProperty
import ru.calvovel.android.proto.proto.SoftUpdatePreferences

internal val softUpdatePreferencesDataStoreDelegate: ReadOnlyProperty<Context, DataStore<SoftUpdatePreferences>> =
    androidx.datastore.dataStore(
        fileName = "soft_update_preferences.pb", serializer = SoftUpdatePreferencesSerializer,
    )

/**
 * Every Context reads through the shared delegate, so all callers see the same data.
 */
internal val Context.softUpdatePreferencesDataStore: DataStore<SoftUpdatePreferences> by softUpdatePreferencesDataStoreDelegate
