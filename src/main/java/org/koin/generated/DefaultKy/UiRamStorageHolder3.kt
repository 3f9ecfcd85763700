/*
 * Holds one UiRamStorage reference and exposes it as a public property.
 */
package org.koin.generated.DefaultKy

internal class UiRamStorageHolder3(val uiRamStorage: UiRamStorage)
