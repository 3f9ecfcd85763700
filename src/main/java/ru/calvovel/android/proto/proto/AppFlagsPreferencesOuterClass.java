/*
 * Provides an extension-registration hook whose body registers nothing for these messages.
 */
package ru.calvovel.android.proto.proto;

public final class AppFlagsPreferencesOuterClass {
  private AppFlagsPreferencesOuterClass() {}
  public static void registerAllExtensions(
          com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
