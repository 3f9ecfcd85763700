/*
 * Wraps a NoneAuthorise builder in a Dsl that exposes no properties. A block passed to
 * noneAuthorise or copy therefore has nothing to set, and the result carries exactly what the
 * starting builder held; _create and _build are its only members.
 */
package ru.calvovel.android.proto.proto

/**
 * ```
 * NoneAuthorise, if NoneAuthorise type return without any data
 * message NoneAuthorise {
 * ```
 */
public object NoneAuthoriseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: ru.calvovel.android.proto.proto.NoneAuthorise.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ru.calvovel.android.proto.proto.NoneAuthorise.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ru.calvovel.android.proto.proto.NoneAuthorise = _builder.build()
  }
}
