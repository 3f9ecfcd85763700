package ru.calvovel.android.proto.proto;

/**
 * Read access shared by message and builder; unset clib_available reads false.
 */
public interface AppFlagsPreferencesOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>bool clib_available = 1;</code>
   * @return The clibAvailable.
   */
  boolean getClibAvailable();
}
