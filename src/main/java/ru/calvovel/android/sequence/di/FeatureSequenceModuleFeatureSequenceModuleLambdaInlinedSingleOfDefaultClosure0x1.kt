/*
 * Creates the singleton SequenceBelveToGraph from the Koin instance resolved in the current scope.
 */
package ru.calvovel.android.sequence.di

import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.sequence.ui.sequence.SequenceBelveToGraph

class FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, SequenceBelveToGraph> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SequenceBelveToGraph {
        // Because this is registered with single, it runs once per container, so all callers get
        // the same graph.
        val koin = scope.get<Koin>()
        return SequenceBelveToGraph(koin)
    }
}
