/*
 * Wires the viewed-popups feature into Koin: the data source, use cases and scenario are factories
 * built anew on each lookup, while the repository is one shared instance bound to its interface.
 */
package ru.calvovel.viewedpopups.di

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.core.db.room.settings.UserSettingsDao
import ru.calvovel.android.network.foundation.api.UserSettingsApi
import ru.calvovel.viewedpopups.data.ViewedPopupsLocalDataSource
import ru.calvovel.viewedpopups.data.ViewedPopupsRepository
import ru.calvovel.viewedpopups.data.ViewedPopupsRepositoryImpl
import ru.calvovel.viewedpopups.domain.IsUserViewedPopupUseCase
import ru.calvovel.viewedpopups.domain.SetUserViewedPopupUseCase
import ru.calvovel.viewedpopups.domain.UpdateViewedPopupsScenario

fun viewedPopupsModule(): Module = module {

    factory { ViewedPopupsLocalDataSource(get<UserSettingsDao>()) }
    factory { IsUserViewedPopupUseCase(get(), get()) }
    factory { SetUserViewedPopupUseCase(get()) }
    factory { UpdateViewedPopupsScenario(get(), get()) }
    // Arguments are resolved by type, and the bind lets anything asking for
    // ViewedPopupsRepository, such as the use cases above, receive this single instance.
    single { ViewedPopupsRepositoryImpl(get<UserSettingsApi>(), get(), get(), get(), get()) } bind ViewedPopupsRepository::class
}
