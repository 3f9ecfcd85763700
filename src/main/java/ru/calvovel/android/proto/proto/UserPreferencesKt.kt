/*
 * Lets Kotlin code fill in a UserPreferences message inside a block. Dsl wraps one
 * UserPreferences.Builder, the loginType, userLogin, userPassword and userSid properties read and
 * write that builder's fields, and _build yields the message after the block ends.
 */
package ru.calvovel.android.proto.proto

public object UserPreferencesKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: ru.calvovel.android.proto.proto.UserPreferences.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the inline userPreferences and copy functions reach this internal entry
       * point once they are inlined into callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ru.calvovel.android.proto.proto.UserPreferences.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ru.calvovel.android.proto.proto.UserPreferences = _builder.build()

    /**
     * Nothing here checks the range, so whatever Int is assigned is passed to the builder
     * unchanged.
     */
    public var loginType: kotlin.Int
      @JvmName("getLoginType")
      get() = _builder.getLoginType()
      @JvmName("setLoginType")
      set(value) {
        _builder.setLoginType(value)
      }
    public fun clearLoginType() {
      _builder.clearLoginType()
    }

    public var userLogin: kotlin.String
      @JvmName("getUserLogin")
      get() = _builder.getUserLogin()
      @JvmName("setUserLogin")
      set(value) {
        _builder.setUserLogin(value)
      }
    /**
     * Clearing returns the field to its default rather than leaving the last assigned string.
     */
    public fun clearUserLogin() {
      _builder.clearUserLogin()
    }

    public var userPassword: kotlin.String
      @JvmName("getUserPassword")
      get() = _builder.getUserPassword()
      @JvmName("setUserPassword")
      set(value) {
        _builder.setUserPassword(value)
      }
    public fun clearUserPassword() {
      _builder.clearUserPassword()
    }

    public var userSid: kotlin.String
      @JvmName("getUserSid")
      get() = _builder.getUserSid()
      @JvmName("setUserSid")
      set(value) {
        _builder.setUserSid(value)
      }
    public fun clearUserSid() {
      _builder.clearUserSid()
    }
  }
}
