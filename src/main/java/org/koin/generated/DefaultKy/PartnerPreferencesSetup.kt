/*
 * Wraps a RamStorageHolder under the name initializePartnerPreferencesUseCase.
 */
package org.koin.generated.DefaultKy

class PartnerPreferencesSetup(
    val initializePartnerPreferencesUseCase: RamStorageHolder
)
