/*
 * Exposes sequence price lookup as a lazy Koin module, held in a single top-level value.
 */
package ru.calvovel.android.sequence.di

import org.koin.core.module.LazyModule
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.lazyModule
import ru.calvovel.android.sequence.data.SequencePricesRepositoryImpl
import ru.calvovel.android.sequence.domain.GetSequencePriceUseCase

val sharedSequenceModule: LazyModule = lazyModule {
    factoryOf(::GetSequencePriceUseCase)
    // The repository is one shared instance; the use case is recreated per injection.
    singleOf(::SequencePricesRepositoryImpl)
}
