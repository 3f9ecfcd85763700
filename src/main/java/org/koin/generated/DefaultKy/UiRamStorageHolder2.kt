/*
 * Holds a single UiRamStorage instance, exposed read-only through its property.
 */
package org.koin.generated.DefaultKy

class UiRamStorageHolder2(
    val uiRamStorage: UiRamStorage
)
