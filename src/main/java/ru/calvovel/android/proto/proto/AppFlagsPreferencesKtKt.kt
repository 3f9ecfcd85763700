package ru.calvovel.android.proto.proto

/**
 * Builds a new [AppFlagsPreferences] by applying [block] to a fresh builder.
 */
@kotlin.jvm.JvmName("-initializeappFlagsPreferences")
inline fun appFlagsPreferences(block: ru.calvovel.android.proto.proto.AppFlagsPreferencesKt.Dsl.() -> kotlin.Unit): ru.calvovel.android.proto.proto.AppFlagsPreferences =
    ru.calvovel.android.proto.proto.AppFlagsPreferencesKt.Dsl._create(ru.calvovel.android.proto.proto.AppFlagsPreferences.newBuilder()).apply { block() }._build()
/**
 * Returns a copy of this message with [block] applied to it.
 */
inline fun ru.calvovel.android.proto.proto.AppFlagsPreferences.copy(block: ru.calvovel.android.proto.proto.AppFlagsPreferencesKt.Dsl.() -> kotlin.Unit): ru.calvovel.android.proto.proto.AppFlagsPreferences =
    ru.calvovel.android.proto.proto.AppFlagsPreferencesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
