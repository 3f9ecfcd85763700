/*
 * Read-only accessors shared by the crash record message and its builder, so either can be read.
 */
package ru.calvovel.android.proto.proto;

public interface DebugCrashPreferencesOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  String getExceptionClassName();
  /**
   * Each Bytes getter returns the matching text field as UTF-8.
   */
  com.google.protobuf.ByteString
      getExceptionClassNameBytes();

  String getExceptionMessage();
  com.google.protobuf.ByteString
      getExceptionMessageBytes();

  String getStackTrace();
  com.google.protobuf.ByteString
      getStackTraceBytes();

  String getThreadName();
  com.google.protobuf.ByteString
      getThreadNameBytes();

  long getTimestamp();
}
