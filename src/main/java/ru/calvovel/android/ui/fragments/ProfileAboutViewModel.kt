/*
 * Exports user logs on the IO dispatcher and exposes the resulting file as LiveData, which
 * onLogsConsumed resets to null once the file has been handled.
 */
package ru.calvovel.android.ui.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.support.GetUserLogsUseCase

class ProfileAboutViewModel(
    private val getUserLogsUseCase: GetUserLogsUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : ViewModel() {

    private val mutableLogsFile = MutableLiveData<File>()
    val logsFile: LiveData<File> = mutableLogsFile

    fun exportLogs() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // If the use case returns null, nothing is posted and the previous value stays.
            // postValue is used because this runs off the main thread.
            getUserLogsUseCase()?.let { file ->
                mutableLogsFile.postValue(file)
            }
        }
    }

    fun onLogsConsumed() {
        mutableLogsFile.value = null
    }
}
