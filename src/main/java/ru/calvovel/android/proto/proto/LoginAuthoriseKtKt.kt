package ru.calvovel.android.proto.proto

/**
 * A DSL for building [ru.calvovel.android.proto.proto.LoginAuthorise] instances.
 *
 * LoginAuthorise info
 * ```
 * message LoginAuthorise {
 * ```
 */
@kotlin.jvm.JvmName("-initializeloginAuthorise")
public inline fun loginAuthorise(block: ru.calvovel.android.proto.proto.LoginAuthoriseKt.Dsl.() -> kotlin.Unit): ru.calvovel.android.proto.proto.LoginAuthorise =
  ru.calvovel.android.proto.proto.LoginAuthoriseKt.Dsl._create(ru.calvovel.android.proto.proto.LoginAuthorise.newBuilder()).apply { block() }._build()
/**
 * Returns a copy of this message, altered with the given transformation.
 *
 * LoginAuthorise info
 * ```
 * message LoginAuthorise {
 * ```
 */
public inline fun ru.calvovel.android.proto.proto.LoginAuthorise.copy(block: ru.calvovel.android.proto.proto.LoginAuthoriseKt.Dsl.() -> kotlin.Unit): ru.calvovel.android.proto.proto.LoginAuthorise =
  ru.calvovel.android.proto.proto.LoginAuthoriseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
