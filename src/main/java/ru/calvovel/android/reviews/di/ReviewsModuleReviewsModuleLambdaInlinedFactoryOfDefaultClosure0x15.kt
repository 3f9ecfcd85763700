/*
 * Builds a SendSeriesPageTabClickEventUseCase from the scope's CommentsAnalytics alone.
 */
package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.usecase.analytics.SendSeriesPageTabClickEventUseCase

public class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x15 : Function2<Scope, ParametersHolder,
        SendSeriesPageTabClickEventUseCase> {
    /**
     * It takes no GetDefaultBookParamsUseCase, so this one resolves even where no book params
     * definition is loaded.
     */
    public override operator fun invoke(_scope: Scope, _parameters: ParametersHolder):
            SendSeriesPageTabClickEventUseCase = SendSeriesPageTabClickEventUseCase(_scope.get<CommentsAnalytics>())
}
