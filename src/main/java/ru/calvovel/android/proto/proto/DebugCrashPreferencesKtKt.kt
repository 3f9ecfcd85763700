package ru.calvovel.android.proto.proto

/**
 * Builds a new [DebugCrashPreferences] by applying [block] to a fresh builder.
 */
@kotlin.jvm.JvmName("-initializedebugCrashPreferences")
inline fun debugCrashPreferences(block: ru.calvovel.android.proto.proto.DebugCrashPreferencesKt.Dsl.() -> kotlin.Unit): ru.calvovel.android.proto.proto.DebugCrashPreferences =
    ru.calvovel.android.proto.proto.DebugCrashPreferencesKt.Dsl._create(ru.calvovel.android.proto.proto.DebugCrashPreferences.newBuilder()).apply { block() }._build()
/**
 * Returns a copy of this message with [block] applied to it.
 */
inline fun ru.calvovel.android.proto.proto.DebugCrashPreferences.copy(block: ru.calvovel.android.proto.proto.DebugCrashPreferencesKt.Dsl.() -> kotlin.Unit): ru.calvovel.android.proto.proto.DebugCrashPreferences =
    ru.calvovel.android.proto.proto.DebugCrashPreferencesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
