@file:JvmName("DebugCrashDataStoreSerializerKt")

package ru.calvovel.android.serializer

import android.content.Context
import androidx.datastore.core.DataStore
import kotlin.properties.ReadOnlyProperty
import ru.calvovel.android.proto.proto.DebugCrashPreferences

/**
 * Debug Crash DataStore Preferences delegate.
 */
private val debugCrashDataStoreDelegate: ReadOnlyProperty<Context, DataStore<DebugCrashPreferences>> =
    androidx.datastore.dataStore(
        fileName = "debug_crash_preferences.pb", serializer = DebugCrashDataStoreSerializer,
    )

/**
 * Debug Crash DataStore Preferences instance.
 */
internal val Context.debugCrashDataStore: DataStore<DebugCrashPreferences> by debugCrashDataStoreDelegate
