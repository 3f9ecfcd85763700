/*
 * Registers the last-authorise pieces with Koin: the use cases are built fresh on each injection,
 * while one repository instance is shared by all of them.
 */
package ru.calvovel.android.lastlogin.di

import org.koin.dsl.module
import ru.calvovel.android.lastlogin.data.LastAuthoriseTypeRepositoryImpl
import ru.calvovel.android.lastlogin.domain.LastAuthoriseRepository
import ru.calvovel.android.lastlogin.domain.usecase.GetLastAuthoriseUseCase
import ru.calvovel.android.lastlogin.domain.usecase.SetLastAuthoriseUseCase

val lastAuthoriseModule = module {
    factory {
        GetLastAuthoriseUseCase(
            lastAuthoriseRepository = get(),
            featureEnabledUseCase = get()
        )
    }
    factory {
        SetLastAuthoriseUseCase(
            lastAuthoriseRepository = get()
        )
    }
    // Bound to the interface type that the use cases request; both constructor arguments are
    // resolved by type.
    single<LastAuthoriseRepository> {
        LastAuthoriseTypeRepositoryImpl(
            get(),
            get(),
        )
    }
}
