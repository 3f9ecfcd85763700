/*
 * Field getters shared by SoftUpdatePreferences and its Builder, so either can be read the same
 * way.
 */
package ru.calvovel.android.proto.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SoftUpdatePreferencesOrBuilder extends
    MessageLiteOrBuilder {

  int getLastShowVersion();

  long getLastShowTime();

  int getLaunchTimeCount();
}
