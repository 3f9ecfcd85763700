/*
 * Gives the loginAuthorise and copy blocks a typed scope over a LoginAuthorise builder. Login and
 * timestamp read and write the wrapped builder directly, so each assignment takes effect at once,
 * and _build then turns the accumulated state into a message.
 */
package ru.calvovel.android.proto.proto

/**
 *
 * ```
 * LoginAuthorise info
 * message LoginAuthorise {
 * ```
 */
public object LoginAuthoriseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: ru.calvovel.android.proto.proto.LoginAuthorise.Builder
  ) {
    /**
     * The constructor is private, so _create is the only way to get a Dsl; PublishedApi lets the
     * public inline builders call it.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ru.calvovel.android.proto.proto.LoginAuthorise.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ru.calvovel.android.proto.proto.LoginAuthorise = _builder.build()

    public var login: kotlin.String
      @JvmName("getLogin")
      get() = _builder.getLogin()
      @JvmName("setLogin")
      set(value) {
        _builder.setLogin(value)
      }
    public fun clearLogin() {
      _builder.clearLogin()
    }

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
