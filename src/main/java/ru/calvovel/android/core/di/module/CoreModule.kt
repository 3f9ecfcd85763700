package ru.calvovel.android.core.di.module

import org.koin.core.definition.Definition
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.core.calendar.CalendarProvider
import ru.calvovel.android.core.calendar.DefaultCalendarProvider
import ru.calvovel.android.core.data.ContentLanguageRepositoryImpl
import ru.calvovel.android.core.domain.ContentLanguageRepository
import ru.calvovel.android.core.domain.IsDefaultCurrentContentLanguageUseCase
import ru.calvovel.android.core.helpers.file.FileStorageHelper
import ru.calvovel.android.core.helpers.file.UserFileExtractorHelper
import ru.calvovel.android.core.settings.IsCustomSettingsActiveUseCase

/**
 * Koin module of the core definitions: the calendar, the file helpers and the content language.
 */
fun coreModule() = module {
    // The module's body as the merged hub registers it (app/di/ErrorState case 0): the calendar,
    // the file helpers and the content language repository are singletons, the use cases
    // factories.
    single<CalendarProvider> { DefaultCalendarProvider() }
    single { FileStorageHelper(lazy { get<UserFileExtractorHelper>() }, get()) }
    @Suppress("UNCHECKED_CAST")
    single(definition = app.lambdas.LambdaDispatcher2(1) as Definition<UserFileExtractorHelper>)
    @Suppress("UNCHECKED_CAST")
    factory(definition = app.di.LambdaDispatcher(0) as Definition<IsCustomSettingsActiveUseCase>)
    @Suppress("UNCHECKED_CAST")
    single(definition = CoreModuleCoreModuleLambdaInlinedSingleOfDefaultClosure0x1() as Definition<ContentLanguageRepositoryImpl>) bind ContentLanguageRepository::class
    @Suppress("UNCHECKED_CAST")
    factory(definition = CoreModuleCoreModuleLambdaInlinedFactoryOfDefaultClosure0x1() as Definition<IsDefaultCurrentContentLanguageUseCase>)
}
