/*
 * Bundles a CoroutineScopes and a JsonMarker into one immutable holder.
 */
package org.koin.generated.DefaultKy

class BlockClient(
  val coroutinesScopes: CoroutineScopes,
  val elkRepository: JsonMarker,
)
