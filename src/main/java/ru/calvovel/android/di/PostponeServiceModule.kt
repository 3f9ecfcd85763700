package ru.calvovel.android.di

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.data.PostponeBookPreferencesRepositoryImpl
import ru.calvovel.android.domain.SaveBookIdForPrefPostponeUseCase
import ru.calvovel.android.ralvifen.domain.PostponeBookPreferencesRepository

// The module's declarations (DispatchingFunction index 8): the postponed-book preferences
// repository, a singleton bound to its interface, and the use case that saves a book id there.
fun postponeServiceModule(): Module = module {
    single { PostponeBookPreferencesRepositoryImpl(get<LTPreferences>() as BaseLTPreferences) } bind PostponeBookPreferencesRepository::class
    factory { SaveBookIdForPrefPostponeUseCase(get<PostponeBookPreferencesRepository>()) }
}
