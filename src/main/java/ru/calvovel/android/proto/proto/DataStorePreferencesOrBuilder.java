package ru.calvovel.android.proto.proto;

/**
 * Read-only view shared by the message and its Builder, so callers can read fields from either
 * without building. String getters never return null: unset fields read as the empty string, and
 * the id reads as 0. Each Bytes getter returns the same text encoded as UTF-8, and setters of the
 * Bytes form reject input that is not valid UTF-8.
 */
public interface DataStorePreferencesOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string time_for_increment_load = 1;</code>
   * @return The timeForIncrementLoad.
   */
  java.lang.String getTimeForIncrementLoad();
  /**
   * <code>string time_for_increment_load = 1;</code>
   * @return The bytes for timeForIncrementLoad.
   */
  com.google.protobuf.ByteString
      getTimeForIncrementLoadBytes();

  /**
   * <code>string reader_settings = 2;</code>
   * @return The readerSettings.
   */
  java.lang.String getReaderSettings();
  /**
   * <code>string reader_settings = 2;</code>
   * @return The bytes for readerSettings.
   */
  com.google.protobuf.ByteString
      getReaderSettingsBytes();

  /**
   * <code>string pdf_reader_settings = 3;</code>
   * @return The pdfReaderSettings.
   */
  java.lang.String getPdfReaderSettings();
  /**
   * <code>string pdf_reader_settings = 3;</code>
   * @return The bytes for pdfReaderSettings.
   */
  com.google.protobuf.ByteString
      getPdfReaderSettingsBytes();

  /**
   * <code>string player_settings = 4;</code>
   * @return The playerSettings.
   */
  java.lang.String getPlayerSettings();
  /**
   * <code>string player_settings = 4;</code>
   * @return The bytes for playerSettings.
   */
  com.google.protobuf.ByteString
      getPlayerSettingsBytes();

  /**
   * <code>int64 hidden_follow_review_book_id = 5;</code>
   * @return The hiddenFollowReviewBookId.
   */
  long getHiddenFollowReviewBookId();
}
