/*
 * Exposes a read-only LiveData of attribute entries for a screen to observe.
 */
package ru.calvovel.android.customdebug.presentation.design.system.attribute

import androidx.lifecycle.LiveData
import ru.calvovel.android.customdebug.domain.models.AttributeData

interface AttrDesignFragmentViewModel {
    val attrListLiveData: LiveData<List<AttributeData>>
}
