package org.koin.generated.DefaultKy

/**
 * Wraps a single UiRamStorage reference with no other state.
 */
class UiRamStorageHolder(val uiRamStorage: UiRamStorage)
