package ru.calvovel.android.proto.proto

/**
 * A DSL for building [ru.calvovel.android.proto.proto.PhoneAuthorise] instances.
 *
 * PhoneAuthorise info
 * ```
 * message PhoneAuthorise {
 * ```
 */
@kotlin.jvm.JvmName("-initializephoneAuthorise")
public inline fun phoneAuthorise(block: ru.calvovel.android.proto.proto.PhoneAuthoriseKt.Dsl.() -> kotlin.Unit): ru.calvovel.android.proto.proto.PhoneAuthorise =
  ru.calvovel.android.proto.proto.PhoneAuthoriseKt.Dsl._create(ru.calvovel.android.proto.proto.PhoneAuthorise.newBuilder()).apply { block() }._build()
/**
 * Returns a copy of this message, altered with the given transformation.
 *
 * PhoneAuthorise info
 * ```
 * message PhoneAuthorise {
 * ```
 */
public inline fun ru.calvovel.android.proto.proto.PhoneAuthorise.copy(block: ru.calvovel.android.proto.proto.PhoneAuthoriseKt.Dsl.() -> kotlin.Unit): ru.calvovel.android.proto.proto.PhoneAuthorise =
  ru.calvovel.android.proto.proto.PhoneAuthoriseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
