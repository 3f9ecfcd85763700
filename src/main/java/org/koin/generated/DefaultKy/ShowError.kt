package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

/**
 * Display contract that carries the ELK data for an error screen.
 */
internal data class ShowError(
    private val elkData: ELKData
) : DataShowContract
