/*
 * Collects the sequence feature's Koin definitions into a lazy module, so they are registered only
 * when it is loaded: a use case factory, one SequenceBelveToGraph per container, and a scope keyed
 * on that type.
 */
package ru.calvovel.android.sequence.di

import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule
import ru.calvovel.android.sequence.ui.sequence.SequenceBelveToGraph

fun featureSequenceModule(): LazyModule = lazyModule {
    factory(definition = FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    single(definition = FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedSingleOfDefaultClosure0x1())
    // Definitions in this block are visible only from scope instances qualified by
    // SequenceBelveToGraph, not from the root scope.
    scope<SequenceBelveToGraph> {
        // One BookListComposeScreenStatesHolder per SequenceBelveToGraph scope, so both
        // factories below in that scope share the same holder.
        scoped(definition = FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedScopedOfDefaultClosure0x1x1())
        factory(definition = FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x1x1())
        factory(definition = FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x1x2())
    }
}
