/*
 * Backs the database debug screen with two actions: running a data-clearing use case on the IO
 * dispatcher, and renumbering chapterIndex in every stored file record. The state is an empty
 * marker, so neither action reports results to the UI.
 */
package ru.calvovel.android.customdebug.presentation.database

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.calvovel.android.core.db.room.artfiles.ArtFilesDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.mvvm.UIState
import ru.calvovel.android.customdebug.domain.usecase.database.ClearNotRequiredDataUseCase

internal class DatabaseSettingsViewModel(
    private val clearNotRequiredDataUseCase: ClearNotRequiredDataUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val artFilesDao: ArtFilesDao,
) : BaseViewModel<UIState>() {

    override fun createInitialState(): UIState {
        return DatabaseSettingsState()
    }

    fun onClearNotRequiredDataClick() {
        // The use case runs on the IO dispatcher, and its result is not used.
        launch(context = coroutineDispatcherProvider.io()) {
            clearNotRequiredDataUseCase()
        }
    }

    fun screwUpServerChapterIds() {
        // Получаем все записи о файлах
        viewModelScope.launch {
            // All rows are loaded before the table is cleared, so their other fields survive in
            // the reinserted copies. If the table is empty, nothing is written back.
            val allFiles = artFilesDao.getAllArtFiles()

            // Меняем все значения ID с корректных на некорренктные для custom_debug
            val updatedFiles = allFiles.mapIndexed { index, file ->
                // Мы будем заменять все ID-шники, начиная с 1-го
                val newId = index + 1
                // copy changes only chapterIndex, which is numbered from each row's list position.
                // For example, three rows get 1, 2 and 3 regardless of their previous values.
                file.copy(chapterIndex = newId)
            }

            // Очищаем таблицу и вставляем обновленные записи
            artFilesDao.clearTable()
            updatedFiles.forEach {
                artFilesDao.insert(it)
            }
        }
    }
}
