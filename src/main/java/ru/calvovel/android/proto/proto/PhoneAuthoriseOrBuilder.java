/*
 * Read-only view of the five fields, implemented by both the PhoneAuthorise message and its
 * Builder.
 */
package ru.calvovel.android.proto.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PhoneAuthoriseOrBuilder extends
    MessageLiteOrBuilder {

  String getFormatted();
  /**
   * UTF-8 encoding of getFormatted, built by a new copy on each call.
   */
  ByteString
      getFormattedBytes();

  int getCountryCode();

  String getNationalNumber();
  ByteString
      getNationalNumberBytes();

  String getCountry();
  ByteString
      getCountryBytes();

  long getTimestamp();
}
