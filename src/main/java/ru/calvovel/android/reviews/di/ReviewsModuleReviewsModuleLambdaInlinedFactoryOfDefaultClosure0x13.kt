/*
 * Creates SendCommentReportClickEventScenario from the scope's CommentsAnalytics and
 * GetDefaultBookParamsUseCase, one new instance per invocation.
 */
package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentReportClickEventScenario

public class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x13 : Function2<Scope, ParametersHolder,
        SendCommentReportClickEventScenario> {
    /**
     * Both dependencies are looked up by type alone, without qualifiers, so the scope's default
     * binding of each is used.
     */
    public override operator fun invoke(_scope: Scope, _parameters: ParametersHolder):
            SendCommentReportClickEventScenario = SendCommentReportClickEventScenario(_scope.get<CommentsAnalytics>(),
            _scope.get<GetDefaultBookParamsUseCase>())
}
