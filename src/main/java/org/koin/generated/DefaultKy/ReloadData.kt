package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

/**
 * Carries the ELKData to reload as a DataShowContract.
 */
data class ReloadData(val elkData: ELKData) : DataShowContract
