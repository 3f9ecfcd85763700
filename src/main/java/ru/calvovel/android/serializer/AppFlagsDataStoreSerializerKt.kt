/*
 * Gives every Context one DataStore for app_flags_preferences.pb, built with
 * AppFlagsDataStoreSerializer. The dataStore delegate keeps a single instance per process for that
 * file.
 */
@file:JvmName("AppFlagsDataStoreSerializerKt")

package ru.calvovel.android.serializer

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

import ru.calvovel.android.proto.proto.AppFlagsPreferences

val Context.appFlagsPreferencesDataStore: DataStore<AppFlagsPreferences> by dataStore(
    "app_flags_preferences.pb",
    AppFlagsDataStoreSerializer
)
