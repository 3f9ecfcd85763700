package ru.calvovel.android.proto.proto;

public final class DebugCrashPreferences extends com.google.protobuf.GeneratedMessageLite<
    DebugCrashPreferences, DebugCrashPreferences.Builder> implements
    DebugCrashPreferencesOrBuilder {
  private DebugCrashPreferences() {
    exceptionClassName_ = "";
    exceptionMessage_ = "";
    stackTrace_ = "";
    threadName_ = "";
  }
  public static final int EXCEPTION_CLASS_NAME_FIELD_NUMBER = 1;
  private java.lang.String exceptionClassName_;
  @Override
  public java.lang.String getExceptionClassName() {
    return exceptionClassName_;
  }
  @Override
  public com.google.protobuf.ByteString
      getExceptionClassNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(exceptionClassName_);
  }
  private void setExceptionClassName(
      java.lang.String value) {
    if (value == null) { throw new java.lang.NullPointerException();  }

    exceptionClassName_ = value;
  }
  private void clearExceptionClassName() {
    
    exceptionClassName_ = getDefaultInstance().getExceptionClassName();
  }
  private void setExceptionClassNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    exceptionClassName_ = value.toStringUtf8();

  }

  public static final int EXCEPTION_MESSAGE_FIELD_NUMBER = 2;
  private java.lang.String exceptionMessage_;
  @Override
  public java.lang.String getExceptionMessage() {
    return exceptionMessage_;
  }
  @Override
  public com.google.protobuf.ByteString
      getExceptionMessageBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(exceptionMessage_);
  }
  private void setExceptionMessage(
      java.lang.String value) {
    if (value == null) { throw new java.lang.NullPointerException();  }

    exceptionMessage_ = value;
  }
  private void clearExceptionMessage() {
    
    exceptionMessage_ = getDefaultInstance().getExceptionMessage();
  }
  private void setExceptionMessageBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    exceptionMessage_ = value.toStringUtf8();

  }

  public static final int STACK_TRACE_FIELD_NUMBER = 3;
  private java.lang.String stackTrace_;
  @Override
  public java.lang.String getStackTrace() {
    return stackTrace_;
  }
  @Override
  public com.google.protobuf.ByteString
      getStackTraceBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(stackTrace_);
  }
  private void setStackTrace(
      java.lang.String value) {
    if (value == null) { throw new java.lang.NullPointerException();  }

    stackTrace_ = value;
  }
  private void clearStackTrace() {
    
    stackTrace_ = getDefaultInstance().getStackTrace();
  }
  private void setStackTraceBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    stackTrace_ = value.toStringUtf8();

  }

  public static final int THREAD_NAME_FIELD_NUMBER = 4;
  private java.lang.String threadName_;
  @Override
  public java.lang.String getThreadName() {
    return threadName_;
  }
  @Override
  public com.google.protobuf.ByteString
      getThreadNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(threadName_);
  }
  private void setThreadName(
      java.lang.String value) {
    if (value == null) { throw new java.lang.NullPointerException();  }

    threadName_ = value;
  }
  private void clearThreadName() {
    
    threadName_ = getDefaultInstance().getThreadName();
  }
  private void setThreadNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    threadName_ = value.toStringUtf8();

  }

  public static final int TIMESTAMP_FIELD_NUMBER = 5;
  private long timestamp_;
  @Override
  public long getTimestamp() {
    return timestamp_;
  }
  private void setTimestamp(long value) {
    
    timestamp_ = value;
  }
  private void clearTimestamp() {

    timestamp_ = 0L;
  }

  public static ru.calvovel.android.proto.proto.DebugCrashPreferences parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ru.calvovel.android.proto.proto.DebugCrashPreferences parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ru.calvovel.android.proto.proto.DebugCrashPreferences parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ru.calvovel.android.proto.proto.DebugCrashPreferences parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ru.calvovel.android.proto.proto.DebugCrashPreferences parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ru.calvovel.android.proto.proto.DebugCrashPreferences parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ru.calvovel.android.proto.proto.DebugCrashPreferences parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ru.calvovel.android.proto.proto.DebugCrashPreferences parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ru.calvovel.android.proto.proto.DebugCrashPreferences parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ru.calvovel.android.proto.proto.DebugCrashPreferences parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ru.calvovel.android.proto.proto.DebugCrashPreferences parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ru.calvovel.android.proto.proto.DebugCrashPreferences parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ru.calvovel.android.proto.proto.DebugCrashPreferences prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ru.calvovel.android.proto.proto.DebugCrashPreferences, Builder> implements
      ru.calvovel.android.proto.proto.DebugCrashPreferencesOrBuilder {
    // Construct using ru.calvovel.android.proto.proto.DebugCrashPreferences.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public java.lang.String getExceptionClassName() {
      return instance.getExceptionClassName();
    }
    @Override
    public com.google.protobuf.ByteString
        getExceptionClassNameBytes() {
      return instance.getExceptionClassNameBytes();
    }
    public Builder setExceptionClassName(
        java.lang.String value) {
      copyOnWrite();
      instance.setExceptionClassName(value);
      return this;
    }
    public Builder clearExceptionClassName() {
      copyOnWrite();
      instance.clearExceptionClassName();
      return this;
    }
    public Builder setExceptionClassNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setExceptionClassNameBytes(value);
      return this;
    }

    @Override
    public java.lang.String getExceptionMessage() {
      return instance.getExceptionMessage();
    }
    @Override
    public com.google.protobuf.ByteString
        getExceptionMessageBytes() {
      return instance.getExceptionMessageBytes();
    }
    public Builder setExceptionMessage(
        java.lang.String value) {
      copyOnWrite();
      instance.setExceptionMessage(value);
      return this;
    }
    public Builder clearExceptionMessage() {
      copyOnWrite();
      instance.clearExceptionMessage();
      return this;
    }
    public Builder setExceptionMessageBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setExceptionMessageBytes(value);
      return this;
    }

    @Override
    public java.lang.String getStackTrace() {
      return instance.getStackTrace();
    }
    @Override
    public com.google.protobuf.ByteString
        getStackTraceBytes() {
      return instance.getStackTraceBytes();
    }
    public Builder setStackTrace(
        java.lang.String value) {
      copyOnWrite();
      instance.setStackTrace(value);
      return this;
    }
    public Builder clearStackTrace() {
      copyOnWrite();
      instance.clearStackTrace();
      return this;
    }
    public Builder setStackTraceBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setStackTraceBytes(value);
      return this;
    }

    @Override
    public java.lang.String getThreadName() {
      return instance.getThreadName();
    }
    @Override
    public com.google.protobuf.ByteString
        getThreadNameBytes() {
      return instance.getThreadNameBytes();
    }
    public Builder setThreadName(
        java.lang.String value) {
      copyOnWrite();
      instance.setThreadName(value);
      return this;
    }
    public Builder clearThreadName() {
      copyOnWrite();
      instance.clearThreadName();
      return this;
    }
    public Builder setThreadNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setThreadNameBytes(value);
      return this;
    }

    @Override
    public long getTimestamp() {
      return instance.getTimestamp();
    }
    public Builder setTimestamp(long value) {
      copyOnWrite();
      instance.setTimestamp(value);
      return this;
    }
    public Builder clearTimestamp() {
      copyOnWrite();
      instance.clearTimestamp();
      return this;
    }

  }
  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ru.calvovel.android.proto.proto.DebugCrashPreferences();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "exceptionClassName_",
            "exceptionMessage_",
            "stackTrace_",
            "threadName_",
            "timestamp_",
          };
          // Encoded field layout read by the protobuf lite runtime
          java.lang.String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0208\u0003\u0208\u0004\u0208\u0005\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ru.calvovel.android.proto.proto.DebugCrashPreferences> parser = PARSER;
        if (parser == null) {
          synchronized (ru.calvovel.android.proto.proto.DebugCrashPreferences.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ru.calvovel.android.proto.proto.DebugCrashPreferences>(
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


  private static final ru.calvovel.android.proto.proto.DebugCrashPreferences DEFAULT_INSTANCE;
  static {
    DebugCrashPreferences defaultInstance = new DebugCrashPreferences();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      DebugCrashPreferences.class, defaultInstance);
  }

  public static ru.calvovel.android.proto.proto.DebugCrashPreferences getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<DebugCrashPreferences> PARSER;

  public static com.google.protobuf.Parser<DebugCrashPreferences> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
