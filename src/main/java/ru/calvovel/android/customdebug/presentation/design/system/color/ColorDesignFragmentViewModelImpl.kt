/*
 * Fetches the color list once, at construction, on the given dispatcher and publishes it as
 * LiveData for observers.
 */
package ru.calvovel.android.customdebug.presentation.design.system.color

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.calvovel.android.customdebug.domain.models.ColorData
import ru.calvovel.android.customdebug.domain.usecase.GetColorListDesignSystemUseCase

class ColorDesignFragmentViewModelImpl(
    getColorListDesignSystemUseCase: GetColorListDesignSystemUseCase,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel(), ColorDesignFragmentViewModel {
    /**
     * Holds no value until the fetch completes.
     */
    override val colorListLiveData = MutableLiveData<List<ColorData>>()

    init {
        viewModelScope.launch(coroutineDispatcher) {
            // postValue suits the default Dispatchers.IO, off the main thread; clearing the view
            // model cancels the fetch.
            colorListLiveData.postValue(getColorListDesignSystemUseCase.invoke())
        }
    }
}
