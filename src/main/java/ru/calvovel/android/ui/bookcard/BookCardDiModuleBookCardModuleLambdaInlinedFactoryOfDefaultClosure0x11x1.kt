/*
 * Builds a LoadArtListByUrlDataScenario whenever it is invoked. It resolves the scenario's two
 * collaborators from the given Koin scope and passes them to the constructor.
 */
package ru.calvovel.android.ui.bookcard

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

class BookCardDiModuleBookCardModuleLambdaInlinedFactoryOfDefaultClosure0x11x1 : Function2<Scope, ParametersHolder, Any?> {
	override fun invoke(scope: Scope, holder: ParametersHolder): Any {
		// Both lookups use no qualifier and no parameters. Arguments are evaluated left to right,
		// so if either type has no definition, the lookup throws before the scenario is built.
		return LoadArtListByUrlDataScenario(scope.get<GetStringUrlFromArtListUrlDataUseCase>(GetStringUrlFromArtListUrlDataUseCase::class, null, null), scope.get<LoadArtListByUrlUseCase>(LoadArtListByUrlUseCase::class, null, null))
	}
}
