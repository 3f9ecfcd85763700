/*
 * Holds an AppTokenStorage, exposed read-only as storageAppToken.
 */
package org.koin.generated.DefaultKy

class AppTokenHolder(
  val storageAppToken: AppTokenStorage,
)
