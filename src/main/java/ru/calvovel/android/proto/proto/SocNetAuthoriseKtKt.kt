package ru.calvovel.android.proto.proto

/**
 * A DSL for building [ru.calvovel.android.proto.proto.SocNetAuthorise] instances.
 *
 * SocNetAuthorise info
 * ```
 * message SocNetAuthorise {
 * ```
 */
@kotlin.jvm.JvmName("-initializesocNetAuthorise")
public inline fun socNetAuthorise(block: ru.calvovel.android.proto.proto.SocNetAuthoriseKt.Dsl.() -> kotlin.Unit): ru.calvovel.android.proto.proto.SocNetAuthorise =
  ru.calvovel.android.proto.proto.SocNetAuthoriseKt.Dsl._create(ru.calvovel.android.proto.proto.SocNetAuthorise.newBuilder()).apply { block() }._build()
/**
 * Returns a copy of this message, altered with the given transformation.
 *
 * SocNetAuthorise info
 * ```
 * message SocNetAuthorise {
 * ```
 */
public inline fun ru.calvovel.android.proto.proto.SocNetAuthorise.copy(block: ru.calvovel.android.proto.proto.SocNetAuthoriseKt.Dsl.() -> kotlin.Unit): ru.calvovel.android.proto.proto.SocNetAuthorise =
  ru.calvovel.android.proto.proto.SocNetAuthoriseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
