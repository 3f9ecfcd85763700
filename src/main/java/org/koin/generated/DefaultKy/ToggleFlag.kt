/*
 * Calls enableFlag(key, true), then disableFlag(key, false), on the store's uiRamStorage cast to
 * ElementRegistryImpl.
 */
package org.koin.generated.DefaultKy

suspend fun toggleFlag(
  store: ElkDataCoordinator, 
  key: String
) {
  val registry = store.uiRamStorage as ElementRegistryImpl
  registry.enableFlag(key, true)
  val registryForDisable = store.uiRamStorage as ElementRegistryImpl
  registryForDisable.disableFlag(key, false)
}
