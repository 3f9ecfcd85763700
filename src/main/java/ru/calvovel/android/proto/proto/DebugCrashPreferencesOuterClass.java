/*
 * Extension registration holder; registerAllExtensions adds nothing to the given registry.
 */
package ru.calvovel.android.proto.proto;

public final class DebugCrashPreferencesOuterClass {
  private DebugCrashPreferencesOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
