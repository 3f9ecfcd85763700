package ru.calvovel.android.proto.proto

/**
 * Builds a new [DataStorePreferences] by applying [block] to a fresh builder.
 */
@kotlin.jvm.JvmName("-initializedataStorePreferences")
inline fun dataStorePreferences(block: ru.calvovel.android.proto.proto.DataStorePreferencesKt.Dsl.() -> kotlin.Unit): ru.calvovel.android.proto.proto.DataStorePreferences =
    ru.calvovel.android.proto.proto.DataStorePreferencesKt.Dsl._create(ru.calvovel.android.proto.proto.DataStorePreferences.newBuilder()).apply { block() }._build()
/**
 * Returns a copy of this message with [block] applied to it.
 */
inline fun ru.calvovel.android.proto.proto.DataStorePreferences.copy(block: ru.calvovel.android.proto.proto.DataStorePreferencesKt.Dsl.() -> kotlin.Unit): ru.calvovel.android.proto.proto.DataStorePreferences =
    ru.calvovel.android.proto.proto.DataStorePreferencesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
