package ru.calvovel.android.proto.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf type {@code AppFlagsPreferences}
 */
public final class AppFlagsPreferences extends
        GeneratedMessageLite<
                AppFlagsPreferences, AppFlagsPreferences.Builder> implements
        AppFlagsPreferencesOrBuilder {
  private AppFlagsPreferences() {
  }
  public static final int CLIB_AVAILABLE_FIELD_NUMBER = 1;
  private boolean clibAvailable_;
  /**
   * <code>bool clib_available = 1;</code>
   * @return The clibAvailable.
   */
  @java.lang.Override
  public boolean getClibAvailable() {
    return clibAvailable_;
  }
  /**
   * <code>bool clib_available = 1;</code>
   * @param value The clibAvailable to set.
   */
  private void setClibAvailable(boolean value) {

    clibAvailable_ = value;
  }
  /**
   * <code>bool clib_available = 1;</code>
   */
  private void clearClibAvailable() {

    clibAvailable_ = false;
  }

  public static AppFlagsPreferences parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static AppFlagsPreferences parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AppFlagsPreferences parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static AppFlagsPreferences parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AppFlagsPreferences parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static AppFlagsPreferences parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AppFlagsPreferences parseFrom(java.io.InputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static AppFlagsPreferences parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AppFlagsPreferences parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AppFlagsPreferences parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AppFlagsPreferences parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static AppFlagsPreferences parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(AppFlagsPreferences prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code AppFlagsPreferences}
   */
  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  AppFlagsPreferences, Builder> implements
          AppFlagsPreferencesOrBuilder {
    // Construct using ru.calvovel.android.proto.proto.AppFlagsPreferences.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>bool clib_available = 1;</code>
     * @return The clibAvailable.
     */
    @java.lang.Override
    public boolean getClibAvailable() {
      return instance.getClibAvailable();
    }
    /**
     * <code>bool clib_available = 1;</code>
     * @param value The clibAvailable to set.
     * @return This builder for chaining.
     */
    public Builder setClibAvailable(boolean value) {
      copyOnWrite();
      instance.setClibAvailable(value);
      return this;
    }
    /**
     * <code>bool clib_available = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearClibAvailable() {
      copyOnWrite();
      instance.clearClibAvailable();
      return this;
    }
  }

  @java.lang.Override
  public final Object dynamicMethod(
          MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AppFlagsPreferences();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] { "clibAvailable_" };
        String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<AppFlagsPreferences> parser = PARSER;
        if (parser == null) {
          synchronized (AppFlagsPreferences.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<AppFlagsPreferences>(
                              DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final AppFlagsPreferences DEFAULT_INSTANCE;
  static {
    AppFlagsPreferences defaultInstance = new AppFlagsPreferences();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            AppFlagsPreferences.class, defaultInstance);
  }

  public static AppFlagsPreferences getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AppFlagsPreferences> PARSER;

  public static com.google.protobuf.Parser<AppFlagsPreferences> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
