package org.koin.generated.DefaultKy

import androidx.compose.animation.HashCombiner
import java.util.concurrent.ConcurrentHashMap

/**
 * Stores loaded ELK roots in the UI RAM storage and updates their status.
 */
class ElkRootLoader(
    private val elkRepository: SecondService,
    private val coroutineScopes: CoroutineScopes,
    private val uiRamStorage: UiRamStorage
) {

    private val pendingJobs = ConcurrentHashMap<Any, Any>()

    suspend fun fetchAndStore(
        partnerId: String,
        elkKey: String,
        response: RootElkResponse,
        containerKind: ContainerKind
    ) {
        val root = response.toElement(partnerId, elkKey, containerKind)
        // markLinked builds the key the same way, so both methods address the same stored entry.
        val key = HashCombiner.combine(partnerId, elkKey)

        // The cast throws ClassCastException unless the storage is an ElementRegistryImpl.
        val registry = uiRamStorage as ElementRegistryImpl

        val job = registry.register(key, root)
        // Waits for registration so the status and theme updates apply to the stored root.
        job.join()
        // A root whose isFill() is true is stored as not linked.
        registry.setStatus(
            key,
            linked = !root.isFill()
        )

        // Apply the partner theme when the root carries one
        root.partnerProperty?.let { partnerProp ->
            val updated = PartnerThemeMapper.applyPartnerProperties(
                registry.getState(),
                partnerProp)
            registry.setState(updated)
        }
    }

    /**
     * Marks the root stored for the given pair as linked.
     */
    fun markLinked(
        partnerId: String,
        elkKey: String
    ) {

        val key = HashCombiner.combine(partnerId, elkKey)

        val registry = uiRamStorage as ElementRegistryImpl

        registry.setStatus(key, linked = true)
        }
    }
