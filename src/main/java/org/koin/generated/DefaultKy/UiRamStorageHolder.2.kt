package org.koin.generated.DefaultKy

class UiRamStorageHolder(
    uiRamStorage: UiRamStorage
) {
    /**
     * The constructor parameter is exposed under the name storage.
     */
    val storage = uiRamStorage
}
