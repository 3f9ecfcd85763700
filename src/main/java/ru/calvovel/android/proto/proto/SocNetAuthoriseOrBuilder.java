/*
 * Read-only view of socNet and timestamp, implemented by both SocNetAuthorise and its Builder.
 */
package ru.calvovel.android.proto.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SocNetAuthoriseOrBuilder extends
    MessageLiteOrBuilder {

  String getSocNet();
  ByteString
      getSocNetBytes();

  long getTimestamp();
}
