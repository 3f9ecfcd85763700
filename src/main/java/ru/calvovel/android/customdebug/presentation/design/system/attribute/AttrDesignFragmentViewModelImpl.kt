/*
 * Fetches the attribute list once, at construction, on the given dispatcher and publishes it as
 * LiveData for observers.
 */
package ru.calvovel.android.customdebug.presentation.design.system.attribute

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.calvovel.android.customdebug.domain.models.AttributeData
import ru.calvovel.android.customdebug.domain.usecase.GetAttrListDesignSystemUseCase

class AttrDesignFragmentViewModelImpl(
    getAttrListDesignSystemUseCase: GetAttrListDesignSystemUseCase,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel(), AttrDesignFragmentViewModel {
    /**
     * Holds no value until the fetch completes.
     */
    override val attrListLiveData = MutableLiveData<List<AttributeData>>()

    init {
        viewModelScope.launch(coroutineDispatcher) {
            // postValue is needed because this runs on Dispatchers.IO by default, off the main
            // thread.
            attrListLiveData.postValue(getAttrListDesignSystemUseCase.invoke())
        }
    }
}
