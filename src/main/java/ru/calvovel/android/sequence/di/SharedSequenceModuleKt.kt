/*
 * Lazily loaded Koin module holding the sequence price repository singleton and a factory for its
 * use case.
 */
package ru.calvovel.android.sequence.di

import org.koin.core.module.LazyModule
import org.koin.dsl.bind
import org.koin.dsl.lazyModule
import ru.calvovel.android.sequence.domain.SequencePricesRepository

val sharedSequenceModule: LazyModule = lazyModule {
    // bind lets requests for SequencePricesRepository reach the implementation singleton.
    single(
        definition = SharedSequenceModuleSharedSequenceModuleLambdaInlinedSingleOfDefaultClosure0x1()
    ) bind SequencePricesRepository::class

    factory(definition = SharedSequenceModuleSharedSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x1())
}
