/*
 * Offers a hook for registering extensions that leaves the given registry unchanged, in a class
 * that cannot be instantiated.
 */
package ru.calvovel.android.proto.proto;

public final class DataStorePreferencesOuterClass {
  private DataStorePreferencesOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
