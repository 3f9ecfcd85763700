/*
 * Getters shared by LoginAuthorise and its Builder, which reads through its wrapped instance.
 */
package ru.calvovel.android.proto.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface LoginAuthoriseOrBuilder extends MessageLiteOrBuilder {
    long getTimestamp();

    String getLogin();

    ByteString getLoginBytes();
}
