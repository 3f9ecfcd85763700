/*
 * Gives the socNetAuthorise and copy blocks a typed scope over a SocNetAuthorise builder. socNet
 * and timestamp pass straight through to it, and _build turns the result into a message.
 */
package ru.calvovel.android.proto.proto

/**
 *
 * ```
 * SocNetAuthorise info
 * message SocNetAuthorise {
 * ```
 */
public object SocNetAuthoriseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: ru.calvovel.android.proto.proto.SocNetAuthorise.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ru.calvovel.android.proto.proto.SocNetAuthorise.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ru.calvovel.android.proto.proto.SocNetAuthorise = _builder.build()

    public var socNet: kotlin.String
      @JvmName("getSocNet")
      get() = _builder.getSocNet()
      @JvmName("setSocNet")
      set(value) {
        _builder.setSocNet(value)
      }
    public fun clearSocNet() {
      _builder.clearSocNet()
    }

    /**
     * timestamp is a Long with no unit enforced here. Inside copy it starts from the receiver's
     * timestamp, not zero, unless clearTimestamp is called.
     */
    public var timestamp: kotlin.Long
      @JvmName("getTimestamp")
      get() = _builder.getTimestamp()
      @JvmName("setTimestamp")
      set(value) {
        _builder.setTimestamp(value)
      }
    public fun clearTimestamp() {
      _builder.clearTimestamp()
    }

  }
}
