/*
 * Gives the phoneAuthorise and copy blocks a typed scope over a PhoneAuthorise builder. Each of
 * the five properties reads and writes the wrapped builder directly and has a clear function that
 * resets it to its field default. _build then produces the message from whatever state the block
 * left.
 */
package ru.calvovel.android.proto.proto

/**
 *
 * ```
 * PhoneAuthorise info
 * message PhoneAuthorise {
 * ```
 */
public object PhoneAuthoriseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: ru.calvovel.android.proto.proto.PhoneAuthorise.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ru.calvovel.android.proto.proto.PhoneAuthorise.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ru.calvovel.android.proto.proto.PhoneAuthorise = _builder.build()

    /**
     * The non-null String type stops Kotlin callers from passing null, which the protobuf builder
     * setter would reject with an exception.
     */
    public var country: kotlin.String
      @JvmName("getCountry")
      get() = _builder.getCountry()
      @JvmName("setCountry")
      set(value) {
        _builder.setCountry(value)
      }
    public fun clearCountry() {
      _builder.clearCountry()
    }

    public var countryCode: kotlin.Int
      @JvmName("getCountryCode")
      get() = _builder.getCountryCode()
      @JvmName("setCountryCode")
      set(value) {
        _builder.setCountryCode(value)
      }
    public fun clearCountryCode() {
      _builder.clearCountryCode()
    }

    /**
     * nationalNumber, country, countryCode and formatted are independent fields, and setting one
     * never updates another. After a new nationalNumber is set, formatted still holds the earlier
     * text until it is set too.
     */
    public var nationalNumber: kotlin.String
      @JvmName("getNationalNumber")
      get() = _builder.getNationalNumber()
      @JvmName("setNationalNumber")
      set(value) {
        _builder.setNationalNumber(value)
      }
    public fun clearNationalNumber() {
      _builder.clearNationalNumber()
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

    public var formatted: kotlin.String
      @JvmName("getFormatted")
      get() = _builder.getFormatted()
      @JvmName("setFormatted")
      set(value) {
        _builder.setFormatted(value)
      }
    public fun clearFormatted() {
      _builder.clearFormatted()
    }

  }
}
