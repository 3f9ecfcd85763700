package ru.calvovel.android.proto.proto;

public final class SoftUpdatePreferences extends
    com.google.protobuf.GeneratedMessageLite<
        SoftUpdatePreferences, SoftUpdatePreferences.Builder> implements
    SoftUpdatePreferencesOrBuilder {
  private SoftUpdatePreferences() {
  }
  public static final int LAST_SHOW_VERSION_FIELD_NUMBER = 1;
  private int lastShowVersion_;
  @java.lang.Override
  public int getLastShowVersion() {
    return lastShowVersion_;
  }
  private void setLastShowVersion(int value) {
    
    lastShowVersion_ = value;
  }
  private void clearLastShowVersion() {
    
    lastShowVersion_ = 0;
  }

  public static final int LAST_SHOW_TIME_FIELD_NUMBER = 2;
  private long lastShowTime_;
  @java.lang.Override
  public long getLastShowTime() {
    return lastShowTime_;
  }
  private void setLastShowTime(long value) {
    
    lastShowTime_ = value;
  }
  private void clearLastShowTime() {
    
    lastShowTime_ = 0L;
  }

  public static final int LAUNCH_TIME_COUNT_FIELD_NUMBER = 3;
  private int launchTimeCount_;
  @java.lang.Override
  public int getLaunchTimeCount() {
    return launchTimeCount_;
  }
  private void setLaunchTimeCount(int value) {
    
    launchTimeCount_ = value;
  }
  private void clearLaunchTimeCount() {
    
    launchTimeCount_ = 0;
  }

  public static ru.calvovel.android.proto.proto.SoftUpdatePreferences parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ru.calvovel.android.proto.proto.SoftUpdatePreferences parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ru.calvovel.android.proto.proto.SoftUpdatePreferences parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ru.calvovel.android.proto.proto.SoftUpdatePreferences parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ru.calvovel.android.proto.proto.SoftUpdatePreferences parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ru.calvovel.android.proto.proto.SoftUpdatePreferences parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ru.calvovel.android.proto.proto.SoftUpdatePreferences parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ru.calvovel.android.proto.proto.SoftUpdatePreferences parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ru.calvovel.android.proto.proto.SoftUpdatePreferences parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ru.calvovel.android.proto.proto.SoftUpdatePreferences parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ru.calvovel.android.proto.proto.SoftUpdatePreferences parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ru.calvovel.android.proto.proto.SoftUpdatePreferences parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ru.calvovel.android.proto.proto.SoftUpdatePreferences prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ru.calvovel.android.proto.proto.SoftUpdatePreferences, Builder> implements
      ru.calvovel.android.proto.proto.SoftUpdatePreferencesOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public int getLastShowVersion() {
      return instance.getLastShowVersion();
    }
    public Builder setLastShowVersion(int value) {
      copyOnWrite();
      instance.setLastShowVersion(value);
      return this;
    }
    public Builder clearLastShowVersion() {
      copyOnWrite();
      instance.clearLastShowVersion();
      return this;
    }
    @java.lang.Override
    public long getLastShowTime() {
      return instance.getLastShowTime();
    }
    public Builder setLastShowTime(long value) {
      copyOnWrite();
      instance.setLastShowTime(value);
      return this;
    }
    public Builder clearLastShowTime() {
      copyOnWrite();
      instance.clearLastShowTime();
      return this;
    }
    @java.lang.Override
    public int getLaunchTimeCount() {
      return instance.getLaunchTimeCount();
    }
    public Builder setLaunchTimeCount(int value) {
      copyOnWrite();
      instance.setLaunchTimeCount(value);
      return this;
    }
    public Builder clearLaunchTimeCount() {
      copyOnWrite();
      instance.clearLaunchTimeCount();
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ru.calvovel.android.proto.proto.SoftUpdatePreferences();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new java.lang.Object[] {
            "lastShowVersion_",
            "lastShowTime_",
            "launchTimeCount_",
          };
          // Encoded field layout read by the protobuf runtime
          java.lang.String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002" +
              "\u0002\u0003\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ru.calvovel.android.proto.proto.SoftUpdatePreferences> parser = PARSER;
        if (parser == null) {
          synchronized (ru.calvovel.android.proto.proto.SoftUpdatePreferences.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ru.calvovel.android.proto.proto.SoftUpdatePreferences>(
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


  private static final ru.calvovel.android.proto.proto.SoftUpdatePreferences DEFAULT_INSTANCE;
  static {
    SoftUpdatePreferences defaultInstance = new SoftUpdatePreferences();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      SoftUpdatePreferences.class, defaultInstance);
  }

  public static ru.calvovel.android.proto.proto.SoftUpdatePreferences getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<SoftUpdatePreferences> PARSER;

  public static com.google.protobuf.Parser<SoftUpdatePreferences> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
