/*
 * Keeps one UiRamStorage, set at construction and exposed as ramStorage.
 */
package org.koin.generated.DefaultKy

class RamStorageHolder(uiRamStorage: UiRamStorage) {
    val ramStorage: UiRamStorage = uiRamStorage
}
