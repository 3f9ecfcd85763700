/*
 * Lets Kotlin code fill in a SoftUpdatePreferences message inside a block. Dsl wraps one
 * SoftUpdatePreferences.Builder, and every property and clear function reads or changes a field of
 * that builder. Once the block returns, _build produces the finished message.
 */
package ru.calvovel.android.proto.proto

public object SoftUpdatePreferencesKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: ru.calvovel.android.proto.proto.SoftUpdatePreferences.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline factory and copy functions reach this internal entry
       * point after inlining, and the private constructor makes it the only way in.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ru.calvovel.android.proto.proto.SoftUpdatePreferences.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ru.calvovel.android.proto.proto.SoftUpdatePreferences = _builder.build()

    /**
     * The getter and setter go straight to the builder, so launchTimeCount += 1 on a builder
     * holding 3 reads 3 and stores 4.
     */
    public var launchTimeCount: kotlin.Int
      @JvmName("getLaunchTimeCount")
      get() = _builder.getLaunchTimeCount()
      @JvmName("setLaunchTimeCount")
      set(value) {
        _builder.setLaunchTimeCount(value)
      }
    public fun clearLaunchTimeCount() {
      _builder.clearLaunchTimeCount()
    }

    public var lastShowTime: kotlin.Long
      @JvmName("getLastShowTime")
      get() = _builder.getLastShowTime()
      @JvmName("setLastShowTime")
      set(value) {
        _builder.setLastShowTime(value)
      }
    public fun clearLastShowTime() {
      _builder.clearLastShowTime()
    }

    public var lastShowVersion: kotlin.Int
      @JvmName("getLastShowVersion")
      get() = _builder.getLastShowVersion()
      @JvmName("setLastShowVersion")
      set(value) {
        _builder.setLastShowVersion(value)
      }
    public fun clearLastShowVersion() {
      _builder.clearLastShowVersion()
    }
  }
}
