/*
 * Starts loadGroupPdf on the storage IO scope and returns without awaiting it.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.launch

suspend fun PoolState.loadPdfCoroutine(context: String) {
    storage.scopes.ioScope.launch {
        storage.loadGroupPdf(context)
    }
}
