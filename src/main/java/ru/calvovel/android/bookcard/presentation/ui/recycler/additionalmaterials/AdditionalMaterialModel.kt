/*
 * Display strings for one downloadable file, kept with the AdditionalMaterial that is sent back
 * when that file is chosen.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.additionalmaterials

import ru.calvovel.android.core.models.artfiles.AdditionalMaterial

data class AdditionalMaterialModel(
    val title : String,
    val size : String,
    val type : String,
    val additionMaterial: AdditionalMaterial
)
