/*
 * A SingleLiveEvent that carries the single AdditionalMaterial a file should be created from.
 */
package ru.calvovel.android.bookcard.presentation.model

import ru.calvovel.android.core.models.artfiles.AdditionalMaterial
import ru.calvovel.android.core.mvvm.SingleLiveEvent

data class CreateFileEvent(
    val additionMaterial: AdditionalMaterial,
) : SingleLiveEvent
