/*
 * Provides a static extension-registration hook that adds nothing to the registry; the class
 * cannot be instantiated.
 */
package ru.calvovel.android.proto.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class UserInfoPreferences {
	private UserInfoPreferences() {}
	/**
	 * The body is empty, so calling this leaves the given registry unchanged.
	 */
	public static void registerAllExtensions(
					ExtensionRegistryLite registry) {
	}
}
