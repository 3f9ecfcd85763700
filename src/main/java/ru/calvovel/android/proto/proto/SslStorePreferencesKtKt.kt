/*
 * Top-level entry points for SslStorePreferences. sslStorePreferences begins with an empty
 * builder, so both lists start empty, while copy begins from the receiver's toBuilder().
 */
@file:JvmName("SslStorePreferencesKtKt")

package ru.calvovel.android.proto.proto

/**
 * Construct a [ru.calvovel.android.proto.proto.SslStorePreferences].
 */
@kotlin.jvm.JvmName("-initializesslStorePreferences")
public inline fun sslStorePreferences(block: ru.calvovel.android.proto.proto.SslStorePreferencesKt.Dsl.() -> kotlin.Unit): ru.calvovel.android.proto.proto.SslStorePreferences =
  ru.calvovel.android.proto.proto.SslStorePreferencesKt.Dsl._create(ru.calvovel.android.proto.proto.SslStorePreferences.newBuilder()).apply { block() }._build()
/**
 * The receiver stays as it was: copy { foundation += "x" } on a message with one foundation entry
 * returns a message with two.
 */
public inline fun ru.calvovel.android.proto.proto.SslStorePreferences.copy(block: ru.calvovel.android.proto.proto.SslStorePreferencesKt.Dsl.() -> kotlin.Unit): ru.calvovel.android.proto.proto.SslStorePreferences =
  ru.calvovel.android.proto.proto.SslStorePreferencesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
