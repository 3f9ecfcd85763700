/*
 * Event implementing SingleLiveEvent that carries one additional material.
 */
package ru.calvovel.android.bookcard.presentation

import ru.calvovel.android.core.models.artfiles.AdditionalMaterial
import ru.calvovel.android.core.mvvm.SingleLiveEvent

data class CreateFileEvent(
    val additionMaterial: AdditionalMaterial,
) : SingleLiveEvent
