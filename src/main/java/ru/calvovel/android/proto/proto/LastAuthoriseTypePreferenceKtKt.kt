/*
 * Builds and reads LastAuthoriseTypePreference messages from Kotlin. lastAuthoriseTypePreference
 * starts from newBuilder, and copy starts from toBuilder of an existing message. Both wrap that
 * builder in the Dsl, run the caller's block against it, then call _build, so copy leaves the
 * receiver untouched and returns a new message. The four OrNull properties are defined on the
 * OrBuilder interface, so they work on both messages and builders. Each turns a nested message
 * field into a nullable value by checking its has-method first.
 */
package ru.calvovel.android.proto.proto

/**
 * A DSL for building [ru.calvovel.android.proto.proto.LastAuthoriseTypePreference] instances.
 *
 * LastAuthorise type
 * ```
 * message LastAuthoriseTypePreference {
 * ```
 */
@kotlin.jvm.JvmName("-initializelastAuthoriseTypePreference")
public inline fun lastAuthoriseTypePreference(block: ru.calvovel.android.proto.proto.LastAuthoriseTypePreferenceKt.Dsl.() -> kotlin.Unit): ru.calvovel.android.proto.proto.LastAuthoriseTypePreference =
  ru.calvovel.android.proto.proto.LastAuthoriseTypePreferenceKt.Dsl._create(ru.calvovel.android.proto.proto.LastAuthoriseTypePreference.newBuilder()).apply { block() }._build()
/**
 * ```
 * LoginAuthorise
 * ```
 */
public inline val ru.calvovel.android.proto.proto.LastAuthoriseTypePreferenceOrBuilder.loginAuthoriseOrNull: ru.calvovel.android.proto.proto.LoginAuthorise?
  get() = if (hasLoginAuthorise()) {
    // Reached only when hasLoginAuthorise is true, so the returned value is one that was actually
    // set.
    getLoginAuthorise()
  } else {
    // Null marks an unset field, where the plain getter would give a default LoginAuthorise that
    // cannot be told apart from a set one.
    null
  }

/**
 * ```
 * PhoneAuthorise
 * ```
 */
public inline val ru.calvovel.android.proto.proto.LastAuthoriseTypePreferenceOrBuilder.phoneAuthoriseOrNull: ru.calvovel.android.proto.proto.PhoneAuthorise?
  get() = if (hasPhoneAuthorise()) {
    getPhoneAuthorise()
  } else {
    null
  }

/**
 * ```
 * SocNetAuthorise
 * ```
 */
public inline val ru.calvovel.android.proto.proto.LastAuthoriseTypePreferenceOrBuilder.socNetAuthoriseOrNull: ru.calvovel.android.proto.proto.SocNetAuthorise?
  get() = if (hasSocNetAuthorise()) {
    getSocNetAuthorise()
  } else {
    null
  }

/**
 * ```
 * NoneAuthorise
 * ```
 */
public inline val ru.calvovel.android.proto.proto.LastAuthoriseTypePreferenceOrBuilder.noneAuthoriseOrNull: ru.calvovel.android.proto.proto.NoneAuthorise?
  get() = if (hasNoneAuthorise()) {
    getNoneAuthorise()
  } else {
    null
  }

/**
 * Returns a copy of this message, altered with the given transformation.
 *
 * LastAuthorise type
 * ```
 * message LastAuthoriseTypePreference {
 * ```
 */
public inline fun ru.calvovel.android.proto.proto.LastAuthoriseTypePreference.copy(block: ru.calvovel.android.proto.proto.LastAuthoriseTypePreferenceKt.Dsl.() -> kotlin.Unit): ru.calvovel.android.proto.proto.LastAuthoriseTypePreference =
  ru.calvovel.android.proto.proto.LastAuthoriseTypePreferenceKt.Dsl._create(this.toBuilder()).apply { block() }._build()
