/*
 * A top-level dataStore delegate binds LastAuthoriseSerializer to last_authorise_preferences.pb,
 * so one cached DataStore serves that file.
 */
@file:JvmName("LastAuthoriseSerializerKt")

package ru.calvovel.android.serializer

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import kotlin.properties.ReadOnlyProperty
import ru.calvovel.android.proto.proto.LastAuthoriseTypePreference

private val lastAuthorisePreferencesDelegate: ReadOnlyProperty<Context, DataStore<LastAuthoriseTypePreference>> =
    dataStore(
        fileName = "last_authorise_preferences.pb", serializer = LastAuthoriseSerializer,
    )

/**
 * Any Context resolves to the same DataStore held by the delegate above.
 */
val Context.lastAuthorisePreferences: DataStore<LastAuthoriseTypePreference> by lastAuthorisePreferencesDelegate
