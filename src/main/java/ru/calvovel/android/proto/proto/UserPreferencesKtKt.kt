/*
 * Top-level entry points for UserPreferences. userPreferences starts from an empty builder, while
 * copy starts from the receiver's toBuilder().
 */
@file:JvmName("UserPreferencesKtKt")

package ru.calvovel.android.proto.proto

/**
 * Construct a [ru.calvovel.android.proto.proto.UserPreferences].
 */
@kotlin.jvm.JvmName("-initializeuserPreferences")
public inline fun userPreferences(block: ru.calvovel.android.proto.proto.UserPreferencesKt.Dsl.() -> kotlin.Unit): ru.calvovel.android.proto.proto.UserPreferences =
  ru.calvovel.android.proto.proto.UserPreferencesKt.Dsl._create(ru.calvovel.android.proto.proto.UserPreferences.newBuilder()).apply { block() }._build()
/**
 * Fields the block does not touch carry over, so copy { userSid = s } keeps loginType, userLogin
 * and userPassword from the receiver.
 */
public inline fun ru.calvovel.android.proto.proto.UserPreferences.copy(block: ru.calvovel.android.proto.proto.UserPreferencesKt.Dsl.() -> kotlin.Unit): ru.calvovel.android.proto.proto.UserPreferences =
  ru.calvovel.android.proto.proto.UserPreferencesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
