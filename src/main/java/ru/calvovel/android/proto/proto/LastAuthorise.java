/*
 * Extension registration holder; registerAllExtensions leaves the given registry unchanged.
 */
package ru.calvovel.android.proto.proto;

public final class LastAuthorise {
  private LastAuthorise() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
