package ru.calvovel.android.di.playerx

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.belverex.BelverexService
import ru.calvovel.android.utils.bookhelper.BookHelperWrapper

/**
 * Arguments are positional, so their order has to match the PlayerXFragmentDependencyImpl
 * constructor: book helper first, then belverex service.
 */
class PlayerXSupportModulePlayerXSupportModuleLazyLambdaInlinedFactoryOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, PlayerXFragmentDependencyImpl> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PlayerXFragmentDependencyImpl = PlayerXFragmentDependencyImpl(
        scope.get<BookHelperWrapper>(),
        scope.get<BelverexService>()
    )
}
