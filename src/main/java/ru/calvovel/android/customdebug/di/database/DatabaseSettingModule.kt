package ru.calvovel.android.customdebug.di.database

import org.koin.dsl.module
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.customdebug.domain.usecase.database.ClearNotRequiredDataUseCase
import ru.calvovel.android.customdebug.presentation.database.DatabaseSettingsViewModel

// The declarations of the debug database screen (CaseDispatchFunction1 index 11): the clearing use
// case and the screen's view model, both new per request.
fun databaseSettingModule() = module {

    // Clears the DatabaseHelper store and the Room news table.
    factory { ClearNotRequiredDataUseCase(get<DatabaseHelper>(), get<AppRoomDatabase>()) }

    // The use case, the dispatcher provider and the art files DAO are resolved by type.
    factory { DatabaseSettingsViewModel(get(), get(), get()) }
}
