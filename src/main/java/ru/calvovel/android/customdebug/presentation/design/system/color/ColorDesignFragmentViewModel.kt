/*
 * Exposes a read-only LiveData of color entries for a screen to observe.
 */
package ru.calvovel.android.customdebug.presentation.design.system.color

import androidx.lifecycle.LiveData
import ru.calvovel.android.customdebug.domain.models.ColorData

interface ColorDesignFragmentViewModel {
    val colorListLiveData: LiveData<List<ColorData>>
}
