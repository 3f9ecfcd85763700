/*
 * Holder class that cannot be instantiated; registerAllExtensions adds nothing to the given
 * registry.
 */
package ru.calvovel.android.proto.proto;

public final class SoftUpdatePreferencesOuterClass {
  private SoftUpdatePreferencesOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
