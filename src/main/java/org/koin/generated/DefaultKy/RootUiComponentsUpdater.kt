/*
 * Sets data under link in the storage's root UI map flow and then logs the emitted link and data.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

internal suspend fun updateRootUiComponents(
    storage: ElementRegistryImpl,
    link: String,
    data: ELKData,
) {
    val mutex = storage.mutex

    // The lock spans the read, change and emit, so concurrent callers cannot emit maps built from
    // the same old value and drop each other's entries.
    mutex.lock()
    try {
        val flow = storage.rootUiLinks

        val map = MapUtils.copy(flow.value)
        map[link] = data
        flow.emit(map)
    } finally {
        mutex.unlock()
    }

    Logger2.log(
        tag = "UIRamStorageImpl",
        message = "setRootUIComponents emit link - $link, data - $data",
    )
}
