/*
 * Holds an AuthStorage instance and exposes it as an AuthStorageSupplier.
 */
package org.koin.generated.DefaultKy

public class AuthStorageProvider(
  @JvmField val authRamStorage: AuthStorage,
): AuthStorageSupplier
