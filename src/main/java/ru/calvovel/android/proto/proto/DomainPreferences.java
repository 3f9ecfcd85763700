/*
 * Extension registration holder whose registerAllExtensions leaves the registry unchanged.
 */
package ru.calvovel.android.proto.proto;

public final class DomainPreferences {
  private DomainPreferences() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
