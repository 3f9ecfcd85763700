/*
 * Holds a UiRamStorage and MapEntryValueExtractor.instance, read once at construction.
 */
package org.koin.generated.DefaultKy

class UiRamHolder(val uiRamStorage: UiRamStorage) {

    val mapEntryValueExtractor: MapEntryValueExtractor = MapEntryValueExtractor.instance

}
