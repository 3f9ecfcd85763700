/*
 * Casts the store's RAM storage to ElementRegistryImpl, sets the key's flag to true, then updates
 * it to false.
 */
package org.koin.generated.DefaultKy

class FlagSetResetCoroutine(
    private val store: StoreDependencies,
    private val key: String
) {
    suspend fun execute() {
(store.uiRamStorage as ElementRegistryImpl).setFlag(key, true);
(store.uiRamStorage as ElementRegistryImpl).updateFlag(key, false);
    }
}
