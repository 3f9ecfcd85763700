package ru.calvovel.android.proto.proto;

import com.google.protobuf.AbstractMessageLite;

public final class SslStorePreferences extends
    com.google.protobuf.GeneratedMessageLite<
        SslStorePreferences, SslStorePreferences.Builder> implements
    SslStorePreferencesOrBuilder {
  private SslStorePreferences() {
    foundation_ = emptyProtobufList();
    downloadBook_ = emptyProtobufList();
  }
  public static final int FOUNDATION_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<java.lang.String> foundation_;
  @java.lang.Override
  public java.util.List<java.lang.String>
      getFoundationList() {
    return foundation_;
  }
  @java.lang.Override
  public int getFoundationCount() {
    return foundation_.size();
  }
  @java.lang.Override
  public java.lang.String getFoundation(int index) {
    return foundation_.get(index);
  }
  @java.lang.Override
  public com.google.protobuf.ByteString
      getFoundationBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
        foundation_.get(index));
  }
  private void ensureFoundationIsMutable() {
    com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp =
        foundation_;
    if (!tmp.isModifiable()) {
      foundation_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  private void setFoundation(
      int index, java.lang.String value) {
    value.getClass();
  ensureFoundationIsMutable();
    foundation_.set(index, value);
  }
  private void addFoundation(
      java.lang.String value) {
    value.getClass();
  ensureFoundationIsMutable();
    foundation_.add(value);
  }
  private void addAllFoundation(
      java.lang.Iterable<java.lang.String> values) {
    ensureFoundationIsMutable();
    AbstractMessageLite.addAll(
        values, foundation_);
  }
  private void clearFoundation() {
    foundation_ = emptyProtobufList();
  }
  private void addFoundationBytes(
      com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    ensureFoundationIsMutable();
    foundation_.add(value.toStringUtf8());
  }

  public static final int DOWNLOAD_BOOK_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<java.lang.String> downloadBook_;
  @java.lang.Override
  public java.util.List<java.lang.String>
      getDownloadBookList() {
    return downloadBook_;
  }
  @java.lang.Override
  public int getDownloadBookCount() {
    return downloadBook_.size();
  }
  @java.lang.Override
  public java.lang.String getDownloadBook(int index) {
    return downloadBook_.get(index);
  }
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDownloadBookBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
        downloadBook_.get(index));
  }
  private void ensureDownloadBookIsMutable() {
    com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp =
        downloadBook_;
    if (!tmp.isModifiable()) {
      downloadBook_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  private void setDownloadBook(
      int index, java.lang.String value) {
    value.getClass();
  ensureDownloadBookIsMutable();
    downloadBook_.set(index, value);
  }
  private void addDownloadBook(
      java.lang.String value) {
    value.getClass();
  ensureDownloadBookIsMutable();
    downloadBook_.add(value);
  }
  private void addAllDownloadBook(
      java.lang.Iterable<java.lang.String> values) {
    ensureDownloadBookIsMutable();
    AbstractMessageLite.addAll(
        values, downloadBook_);
  }
  private void clearDownloadBook() {
    downloadBook_ = emptyProtobufList();
  }
  private void addDownloadBookBytes(
      com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    ensureDownloadBookIsMutable();
    downloadBook_.add(value.toStringUtf8());
  }

  public static final int IS_ENABLED_FIELD_NUMBER = 3;
  private boolean isEnabled_;
  @java.lang.Override
  public boolean getIsEnabled() {
    return isEnabled_;
  }
  private void setIsEnabled(boolean value) {
    
    isEnabled_ = value;
  }
  private void clearIsEnabled() {
    
    isEnabled_ = false;
  }

  public static ru.calvovel.android.proto.proto.SslStorePreferences parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ru.calvovel.android.proto.proto.SslStorePreferences parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ru.calvovel.android.proto.proto.SslStorePreferences parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ru.calvovel.android.proto.proto.SslStorePreferences parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ru.calvovel.android.proto.proto.SslStorePreferences parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ru.calvovel.android.proto.proto.SslStorePreferences parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ru.calvovel.android.proto.proto.SslStorePreferences parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ru.calvovel.android.proto.proto.SslStorePreferences parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ru.calvovel.android.proto.proto.SslStorePreferences parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ru.calvovel.android.proto.proto.SslStorePreferences parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ru.calvovel.android.proto.proto.SslStorePreferences parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ru.calvovel.android.proto.proto.SslStorePreferences parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ru.calvovel.android.proto.proto.SslStorePreferences prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ru.calvovel.android.proto.proto.SslStorePreferences, Builder> implements
      ru.calvovel.android.proto.proto.SslStorePreferencesOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public java.util.List<java.lang.String>
        getFoundationList() {
      return java.util.Collections.unmodifiableList(
          instance.getFoundationList());
    }
    @java.lang.Override
    public int getFoundationCount() {
      return instance.getFoundationCount();
    }
    @java.lang.Override
    public java.lang.String getFoundation(int index) {
      return instance.getFoundation(index);
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFoundationBytes(int index) {
      return instance.getFoundationBytes(index);
    }
    public Builder setFoundation(
        int index, java.lang.String value) {
      copyOnWrite();
      instance.setFoundation(index, value);
      return this;
    }
    public Builder addFoundation(
        java.lang.String value) {
      copyOnWrite();
      instance.addFoundation(value);
      return this;
    }
    public Builder addAllFoundation(
        java.lang.Iterable<java.lang.String> values) {
      copyOnWrite();
      instance.addAllFoundation(values);
      return this;
    }
    public Builder clearFoundation() {
      copyOnWrite();
      instance.clearFoundation();
      return this;
    }
    public Builder addFoundationBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.addFoundationBytes(value);
      return this;
    }
    @java.lang.Override
    public java.util.List<java.lang.String>
        getDownloadBookList() {
      return java.util.Collections.unmodifiableList(
          instance.getDownloadBookList());
    }
    @java.lang.Override
    public int getDownloadBookCount() {
      return instance.getDownloadBookCount();
    }
    @java.lang.Override
    public java.lang.String getDownloadBook(int index) {
      return instance.getDownloadBook(index);
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDownloadBookBytes(int index) {
      return instance.getDownloadBookBytes(index);
    }
    public Builder setDownloadBook(
        int index, java.lang.String value) {
      copyOnWrite();
      instance.setDownloadBook(index, value);
      return this;
    }
    public Builder addDownloadBook(
        java.lang.String value) {
      copyOnWrite();
      instance.addDownloadBook(value);
      return this;
    }
    public Builder addAllDownloadBook(
        java.lang.Iterable<java.lang.String> values) {
      copyOnWrite();
      instance.addAllDownloadBook(values);
      return this;
    }
    public Builder clearDownloadBook() {
      copyOnWrite();
      instance.clearDownloadBook();
      return this;
    }
    public Builder addDownloadBookBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.addDownloadBookBytes(value);
      return this;
    }
    @java.lang.Override
    public boolean getIsEnabled() {
      return instance.getIsEnabled();
    }
    public Builder setIsEnabled(boolean value) {
      copyOnWrite();
      instance.setIsEnabled(value);
      return this;
    }
    public Builder clearIsEnabled() {
      copyOnWrite();
      instance.clearIsEnabled();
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
        return new ru.calvovel.android.proto.proto.SslStorePreferences();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new java.lang.Object[] {
            "foundation_",
            "downloadBook_",
            "isEnabled_",
          };
          // Encoded field layout read by the protobuf runtime
          java.lang.String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u021a\u0002" +
              "\u021a\u0003\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ru.calvovel.android.proto.proto.SslStorePreferences> parser = PARSER;
        if (parser == null) {
          synchronized (ru.calvovel.android.proto.proto.SslStorePreferences.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ru.calvovel.android.proto.proto.SslStorePreferences>(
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


  private static final ru.calvovel.android.proto.proto.SslStorePreferences DEFAULT_INSTANCE;
  static {
    SslStorePreferences defaultInstance = new SslStorePreferences();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      SslStorePreferences.class, defaultInstance);
  }

  public static ru.calvovel.android.proto.proto.SslStorePreferences getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<SslStorePreferences> PARSER;

  public static com.google.protobuf.Parser<SslStorePreferences> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
