/*
 * Read-only view shared by the message and its Builder of a one-of-four authorise choice:
 * getAuthoriseTypeCase names the set variant, and getters of unset variants return default
 * instances.
 */
package ru.calvovel.android.proto.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LastAuthoriseTypePreferenceOrBuilder extends MessageLiteOrBuilder {
    LastAuthoriseTypePreference.AuthoriseTypeCase getAuthoriseTypeCase();

    LoginAuthorise getLoginAuthorise();

    NoneAuthorise getNoneAuthorise();

    PhoneAuthorise getPhoneAuthorise();

    SocNetAuthorise getSocNetAuthorise();

    boolean hasLoginAuthorise();

    boolean hasNoneAuthorise();

    boolean hasPhoneAuthorise();

    boolean hasSocNetAuthorise();
}
