/*
 * Wraps a UiRamStorage. storage is a getter that returns the same instance as uiRamStorage.
 */
package org.koin.generated.DefaultKy

class UiRamStorageHolder(val uiRamStorage: UiRamStorage) {
    val storage get() = uiRamStorage
}
