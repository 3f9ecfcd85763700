/*
 * Declares the Koin definitions for the cancel interview: a view model built by constructor
 * reference and one shared repository.
 */
package ru.calvovel.android.belverex.cancel.di.internal

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.belverex.cancel.data.repository.BelverexCancelInterviewRepositoryImpl
import ru.calvovel.android.belverex.cancel.domain.repository.BelverexCancelInterviewRepository
import ru.calvovel.android.belverex.cancel.presentation.viewmodel.BelverexCancelInterviewResultViewModel

fun belverexInternalCancelModule(): Module = module {
    viewModelOf(::BelverexCancelInterviewResultViewModel)

    // Every request for BelverexCancelInterviewRepository gets the same instance, created on first
    // use with the UserApi resolved from the container.
    single { BelverexCancelInterviewRepositoryImpl(get()) } bind BelverexCancelInterviewRepository::class

}
