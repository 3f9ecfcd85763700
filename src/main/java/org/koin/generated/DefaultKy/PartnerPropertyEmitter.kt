/*
 * Publishes the held SliderStyleState to the storage's partnerPropertyFlow and logs it, holding
 * the storage's mutex so that emits sharing that lock run one at a time.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.sync.withLock

internal class PartnerPropertyEmitter(
    private val storage: ElementRegistryImpl,
    private val partnerProperty: SliderStyleState,
) {

    suspend fun emit() {
        val mutexForPartnerProperty = storage.mutex
        val partnerProperty = this.partnerProperty
        mutexForPartnerProperty.withLock {
            storage.partnerPropertyFlow.emit(partnerProperty)
            Logger.debug("UIRamStorageImpl", "setPartnerProperty emit - $partnerProperty")
        }
    }
}
