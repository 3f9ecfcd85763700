package ru.calvovel.android.proto.proto

/**
 * A DSL for building [ru.calvovel.android.proto.proto.NoneAuthorise] instances.
 *
 * ```
 * NoneAuthorise, if NoneAuthorise type return without any data
 * message NoneAuthorise {
 * ```
 */
@kotlin.jvm.JvmName("-initializenoneAuthorise")
public inline fun noneAuthorise(block: ru.calvovel.android.proto.proto.NoneAuthoriseKt.Dsl.() -> kotlin.Unit): ru.calvovel.android.proto.proto.NoneAuthorise =
  ru.calvovel.android.proto.proto.NoneAuthoriseKt.Dsl._create(ru.calvovel.android.proto.proto.NoneAuthorise.newBuilder()).apply { block() }._build()
/**
 * Returns a copy of this message, altered with the given transformation.
 *
 * ```
 * NoneAuthorise, if NoneAuthorise type return without any data
 * message NoneAuthorise {
 * ```
 */
public inline fun ru.calvovel.android.proto.proto.NoneAuthorise.copy(block: ru.calvovel.android.proto.proto.NoneAuthoriseKt.Dsl.() -> kotlin.Unit): ru.calvovel.android.proto.proto.NoneAuthorise =
  ru.calvovel.android.proto.proto.NoneAuthoriseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
