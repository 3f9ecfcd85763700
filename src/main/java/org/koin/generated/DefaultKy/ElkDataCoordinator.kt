/*
 * Merges a response into the scope data, runs a load for the linked element, waits for it to
 * finish, and then records whether the loaded data is filled.
 */
package org.koin.generated.DefaultKy

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import sid.sdk.ui.models.root.ELKData

class ElkDataCoordinator(val coroutineScopes: CoroutineScopes, val elkRepository: SecondService, val uiRamStorage: UiRamStorage, val generalRamStorage: GeneralRamStorage, val eventStorage: EventStorage) {
    val jobs = ConcurrentHashMap<String, Job>()

    suspend fun processData(scopeData: ELKData, nextNodeData: ELKDataResponse, elementLinkField: String) {
        // A null result from updateData ends the call with no load and no fill-state update.
        val elkData = updateData(nextNodeData, scopeData, elementLinkField) ?: return
        // The cast requires uiRamStorage to be an ElementRegistryImpl; any other implementation
        // throws ClassCastException here.
        val job = (uiRamStorage as ElementRegistryImpl).launchLoad(elementLinkField, elkData)
        // Joining the job makes the isFill check below see the data after loading has completed.
        job.join()
        val hasErrors = !elkData.isFill()
        (uiRamStorage as ElementRegistryImpl).updateFillState(elementLinkField, hasErrors)
    }
}
