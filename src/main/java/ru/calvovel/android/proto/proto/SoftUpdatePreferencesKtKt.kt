/*
 * Top-level entry points for SoftUpdatePreferences. softUpdatePreferences starts from an empty
 * builder, so fields the block leaves alone keep their defaults, while copy starts from the
 * receiver's toBuilder().
 */
@file:JvmName("SoftUpdatePreferencesKtKt")

package ru.calvovel.android.proto.proto

/**
 * Construct a [ru.calvovel.android.proto.proto.SoftUpdatePreferences].
 */
@kotlin.jvm.JvmName("-initializesoftUpdatePreferences")
public inline fun softUpdatePreferences(block: ru.calvovel.android.proto.proto.SoftUpdatePreferencesKt.Dsl.() -> kotlin.Unit): ru.calvovel.android.proto.proto.SoftUpdatePreferences =
  ru.calvovel.android.proto.proto.SoftUpdatePreferencesKt.Dsl._create(ru.calvovel.android.proto.proto.SoftUpdatePreferences.newBuilder()).apply { block() }._build()
/**
 * Edits land on a builder, not on the receiver: with launchTimeCount 3, copy { lastShowVersion = 7
 * } returns a message with count 3 and version 7.
 */
public inline fun ru.calvovel.android.proto.proto.SoftUpdatePreferences.copy(block: ru.calvovel.android.proto.proto.SoftUpdatePreferencesKt.Dsl.() -> kotlin.Unit): ru.calvovel.android.proto.proto.SoftUpdatePreferences =
  ru.calvovel.android.proto.proto.SoftUpdatePreferencesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
