/*
 * Empty accessor type implemented by NoneAuthorise and its Builder; no fields.
 */
package ru.calvovel.android.proto.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface NoneAuthoriseOrBuilder extends MessageLiteOrBuilder {
}
