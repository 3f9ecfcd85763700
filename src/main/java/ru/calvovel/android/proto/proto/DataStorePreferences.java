package ru.calvovel.android.proto.proto;

/**
 * Protobuf type {@code DataStorePreferences}
 */
public final class DataStorePreferences extends
    com.google.protobuf.GeneratedMessageLite<
        DataStorePreferences, DataStorePreferences.Builder> implements
    DataStorePreferencesOrBuilder {
  private DataStorePreferences() {
    timeForIncrementLoad_ = "";
    readerSettings_ = "";
    pdfReaderSettings_ = "";
    playerSettings_ = "";
  }
  public static final int TIME_FOR_INCREMENT_LOAD_FIELD_NUMBER = 1;
  private java.lang.String timeForIncrementLoad_;
  /**
   * <code>string time_for_increment_load = 1;</code>
   * @return The timeForIncrementLoad.
   */
  @java.lang.Override
  public java.lang.String getTimeForIncrementLoad() {
    return timeForIncrementLoad_;
  }
  /**
   * <code>string time_for_increment_load = 1;</code>
   * @return The bytes for timeForIncrementLoad.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTimeForIncrementLoadBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(timeForIncrementLoad_);
  }
  /**
   * <code>string time_for_increment_load = 1;</code>
   * @param value The timeForIncrementLoad to set.
   */
  private void setTimeForIncrementLoad(
      java.lang.String value) {
    value.getClass();
  
    timeForIncrementLoad_ = value;
  }
  /**
   * <code>string time_for_increment_load = 1;</code>
   */
  private void clearTimeForIncrementLoad() {
    
    timeForIncrementLoad_ = getDefaultInstance().getTimeForIncrementLoad();
  }
  /**
   * <code>string time_for_increment_load = 1;</code>
   * @param value The bytes for timeForIncrementLoad to set.
   */
  private void setTimeForIncrementLoadBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    timeForIncrementLoad_ = value.toStringUtf8();
    
  }

  public static final int READER_SETTINGS_FIELD_NUMBER = 2;
  private java.lang.String readerSettings_;
  /**
   * <code>string reader_settings = 2;</code>
   * @return The readerSettings.
   */
  @java.lang.Override
  public java.lang.String getReaderSettings() {
    return readerSettings_;
  }
  /**
   * <code>string reader_settings = 2;</code>
   * @return The bytes for readerSettings.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getReaderSettingsBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(readerSettings_);
  }
  /**
   * <code>string reader_settings = 2;</code>
   * @param value The readerSettings to set.
   */
  private void setReaderSettings(
      java.lang.String value) {
    value.getClass();
  
    readerSettings_ = value;
  }
  /**
   * <code>string reader_settings = 2;</code>
   */
  private void clearReaderSettings() {
    
    readerSettings_ = getDefaultInstance().getReaderSettings();
  }
  /**
   * <code>string reader_settings = 2;</code>
   * @param value The bytes for readerSettings to set.
   */
  private void setReaderSettingsBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    readerSettings_ = value.toStringUtf8();
    
  }

  public static final int PDF_READER_SETTINGS_FIELD_NUMBER = 3;
  private java.lang.String pdfReaderSettings_;
  /**
   * <code>string pdf_reader_settings = 3;</code>
   * @return The pdfReaderSettings.
   */
  @java.lang.Override
  public java.lang.String getPdfReaderSettings() {
    return pdfReaderSettings_;
  }
  /**
   * <code>string pdf_reader_settings = 3;</code>
   * @return The bytes for pdfReaderSettings.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPdfReaderSettingsBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(pdfReaderSettings_);
  }
  /**
   * <code>string pdf_reader_settings = 3;</code>
   * @param value The pdfReaderSettings to set.
   */
  private void setPdfReaderSettings(
      java.lang.String value) {
    value.getClass();
  
    pdfReaderSettings_ = value;
  }
  /**
   * <code>string pdf_reader_settings = 3;</code>
   */
  private void clearPdfReaderSettings() {
    
    pdfReaderSettings_ = getDefaultInstance().getPdfReaderSettings();
  }
  /**
   * <code>string pdf_reader_settings = 3;</code>
   * @param value The bytes for pdfReaderSettings to set.
   */
  private void setPdfReaderSettingsBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    pdfReaderSettings_ = value.toStringUtf8();
    
  }

  public static final int PLAYER_SETTINGS_FIELD_NUMBER = 4;
  private java.lang.String playerSettings_;
  /**
   * <code>string player_settings = 4;</code>
   * @return The playerSettings.
   */
  @java.lang.Override
  public java.lang.String getPlayerSettings() {
    return playerSettings_;
  }
  /**
   * <code>string player_settings = 4;</code>
   * @return The bytes for playerSettings.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPlayerSettingsBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(playerSettings_);
  }
  /**
   * <code>string player_settings = 4;</code>
   * @param value The playerSettings to set.
   */
  private void setPlayerSettings(
      java.lang.String value) {
    value.getClass();
  
    playerSettings_ = value;
  }
  /**
   * <code>string player_settings = 4;</code>
   */
  private void clearPlayerSettings() {
    
    playerSettings_ = getDefaultInstance().getPlayerSettings();
  }
  /**
   * <code>string player_settings = 4;</code>
   * @param value The bytes for playerSettings to set.
   */
  private void setPlayerSettingsBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    playerSettings_ = value.toStringUtf8();
    
  }

  public static final int HIDDEN_FOLLOW_REVIEW_BOOK_ID_FIELD_NUMBER = 5;
  private long hiddenFollowReviewBookId_;
  /**
   * <code>int64 hidden_follow_review_book_id = 5;</code>
   * @return The hiddenFollowReviewBookId.
   */
  @java.lang.Override
  public long getHiddenFollowReviewBookId() {
    return hiddenFollowReviewBookId_;
  }
  /**
   * <code>int64 hidden_follow_review_book_id = 5;</code>
   * @param value The hiddenFollowReviewBookId to set.
   */
  private void setHiddenFollowReviewBookId(long value) {
    
    hiddenFollowReviewBookId_ = value;
  }
  /**
   * <code>int64 hidden_follow_review_book_id = 5;</code>
   */
  private void clearHiddenFollowReviewBookId() {
    
    hiddenFollowReviewBookId_ = 0L;
  }

  public static ru.calvovel.android.proto.proto.DataStorePreferences parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ru.calvovel.android.proto.proto.DataStorePreferences parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ru.calvovel.android.proto.proto.DataStorePreferences parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ru.calvovel.android.proto.proto.DataStorePreferences parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ru.calvovel.android.proto.proto.DataStorePreferences parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ru.calvovel.android.proto.proto.DataStorePreferences parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ru.calvovel.android.proto.proto.DataStorePreferences parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ru.calvovel.android.proto.proto.DataStorePreferences parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ru.calvovel.android.proto.proto.DataStorePreferences parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ru.calvovel.android.proto.proto.DataStorePreferences parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ru.calvovel.android.proto.proto.DataStorePreferences parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ru.calvovel.android.proto.proto.DataStorePreferences parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ru.calvovel.android.proto.proto.DataStorePreferences prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code DataStorePreferences}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ru.calvovel.android.proto.proto.DataStorePreferences, Builder> implements
      ru.calvovel.android.proto.proto.DataStorePreferencesOrBuilder {
    // Construct using ru.calvovel.android.proto.proto.DataStorePreferences.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string time_for_increment_load = 1;</code>
     * @return The timeForIncrementLoad.
     */
    @java.lang.Override
    public java.lang.String getTimeForIncrementLoad() {
      return instance.getTimeForIncrementLoad();
    }
    /**
     * <code>string time_for_increment_load = 1;</code>
     * @return The bytes for timeForIncrementLoad.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTimeForIncrementLoadBytes() {
      return instance.getTimeForIncrementLoadBytes();
    }
    /**
     * <code>string time_for_increment_load = 1;</code>
     * @param value The timeForIncrementLoad to set.
     * @return This builder for chaining.
     */
    public Builder setTimeForIncrementLoad(
        java.lang.String value) {
      copyOnWrite();
      instance.setTimeForIncrementLoad(value);
      return this;
    }
    /**
     * <code>string time_for_increment_load = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearTimeForIncrementLoad() {
      copyOnWrite();
      instance.clearTimeForIncrementLoad();
      return this;
    }
    /**
     * <code>string time_for_increment_load = 1;</code>
     * @param value The bytes for timeForIncrementLoad to set.
     * @return This builder for chaining.
     */
    public Builder setTimeForIncrementLoadBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTimeForIncrementLoadBytes(value);
      return this;
    }

    /**
     * <code>string reader_settings = 2;</code>
     * @return The readerSettings.
     */
    @java.lang.Override
    public java.lang.String getReaderSettings() {
      return instance.getReaderSettings();
    }
    /**
     * <code>string reader_settings = 2;</code>
     * @return The bytes for readerSettings.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getReaderSettingsBytes() {
      return instance.getReaderSettingsBytes();
    }
    /**
     * <code>string reader_settings = 2;</code>
     * @param value The readerSettings to set.
     * @return This builder for chaining.
     */
    public Builder setReaderSettings(
        java.lang.String value) {
      copyOnWrite();
      instance.setReaderSettings(value);
      return this;
    }
    /**
     * <code>string reader_settings = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearReaderSettings() {
      copyOnWrite();
      instance.clearReaderSettings();
      return this;
    }
    /**
     * <code>string reader_settings = 2;</code>
     * @param value The bytes for readerSettings to set.
     * @return This builder for chaining.
     */
    public Builder setReaderSettingsBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setReaderSettingsBytes(value);
      return this;
    }

    /**
     * <code>string pdf_reader_settings = 3;</code>
     * @return The pdfReaderSettings.
     */
    @java.lang.Override
    public java.lang.String getPdfReaderSettings() {
      return instance.getPdfReaderSettings();
    }
    /**
     * <code>string pdf_reader_settings = 3;</code>
     * @return The bytes for pdfReaderSettings.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPdfReaderSettingsBytes() {
      return instance.getPdfReaderSettingsBytes();
    }
    /**
     * <code>string pdf_reader_settings = 3;</code>
     * @param value The pdfReaderSettings to set.
     * @return This builder for chaining.
     */
    public Builder setPdfReaderSettings(
        java.lang.String value) {
      copyOnWrite();
      instance.setPdfReaderSettings(value);
      return this;
    }
    /**
     * <code>string pdf_reader_settings = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearPdfReaderSettings() {
      copyOnWrite();
      instance.clearPdfReaderSettings();
      return this;
    }
    /**
     * <code>string pdf_reader_settings = 3;</code>
     * @param value The bytes for pdfReaderSettings to set.
     * @return This builder for chaining.
     */
    public Builder setPdfReaderSettingsBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPdfReaderSettingsBytes(value);
      return this;
    }

    /**
     * <code>string player_settings = 4;</code>
     * @return The playerSettings.
     */
    @java.lang.Override
    public java.lang.String getPlayerSettings() {
      return instance.getPlayerSettings();
    }
    /**
     * <code>string player_settings = 4;</code>
     * @return The bytes for playerSettings.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPlayerSettingsBytes() {
      return instance.getPlayerSettingsBytes();
    }
    /**
     * <code>string player_settings = 4;</code>
     * @param value The playerSettings to set.
     * @return This builder for chaining.
     */
    public Builder setPlayerSettings(
        java.lang.String value) {
      copyOnWrite();
      instance.setPlayerSettings(value);
      return this;
    }
    /**
     * <code>string player_settings = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearPlayerSettings() {
      copyOnWrite();
      instance.clearPlayerSettings();
      return this;
    }
    /**
     * <code>string player_settings = 4;</code>
     * @param value The bytes for playerSettings to set.
     * @return This builder for chaining.
     */
    public Builder setPlayerSettingsBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPlayerSettingsBytes(value);
      return this;
    }

    /**
     * <code>int64 hidden_follow_review_book_id = 5;</code>
     * @return The hiddenFollowReviewBookId.
     */
    @java.lang.Override
    public long getHiddenFollowReviewBookId() {
      return instance.getHiddenFollowReviewBookId();
    }
    /**
     * <code>int64 hidden_follow_review_book_id = 5;</code>
     * @param value The hiddenFollowReviewBookId to set.
     * @return This builder for chaining.
     */
    public Builder setHiddenFollowReviewBookId(long value) {
      copyOnWrite();
      instance.setHiddenFollowReviewBookId(value);
      return this;
    }
    /**
     * <code>int64 hidden_follow_review_book_id = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearHiddenFollowReviewBookId() {
      copyOnWrite();
      instance.clearHiddenFollowReviewBookId();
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
        return new ru.calvovel.android.proto.proto.DataStorePreferences();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "timeForIncrementLoad_",
            "readerSettings_",
            "pdfReaderSettings_",
            "playerSettings_",
            "hiddenFollowReviewBookId_",
          };
          java.lang.String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u0208\u0004\u0208\u0005\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ru.calvovel.android.proto.proto.DataStorePreferences> parser = PARSER;
        if (parser == null) {
          synchronized (ru.calvovel.android.proto.proto.DataStorePreferences.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ru.calvovel.android.proto.proto.DataStorePreferences>(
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


  private static final ru.calvovel.android.proto.proto.DataStorePreferences DEFAULT_INSTANCE;
  static {
    DataStorePreferences defaultInstance = new DataStorePreferences();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        DataStorePreferences.class, defaultInstance);
  }

  public static ru.calvovel.android.proto.proto.DataStorePreferences getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<DataStorePreferences> PARSER;

  public static com.google.protobuf.Parser<DataStorePreferences> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
