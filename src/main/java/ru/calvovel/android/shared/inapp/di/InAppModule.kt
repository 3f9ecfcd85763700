/*
 * Declares the in-app Koin bindings: a fresh use case on each request, one shared repository and
 * one shared billing data source.
 */
package ru.calvovel.android.shared.inapp.di

import org.koin.dsl.module
import ru.calvovel.android.shared.inapp.data.GoogleBillingDataSource
import ru.calvovel.android.shared.inapp.data.InAppDataRepositoryImpl
import ru.calvovel.android.shared.inapp.domain.repository.InAppDataRepository
import ru.calvovel.android.shared.inapp.domain.usecase.GetInAppDetailsUseCase

fun inAppModule() = module {
    factory {
        GetInAppDetailsUseCase(
            inAppDataRepository = get()
        )
    }

    // Bound under the interface type, so the use case's get() resolves to this one instance.
    single<InAppDataRepository> {
        InAppDataRepositoryImpl(get())
    }

    single {
        GoogleBillingDataSource(
            get(),
            get(),
            get(),
            get()
        )
    }
}
