/*
 * Creates a new SendChapterCommentSuccessEventScenario on each call from the scope's
 * CommentsAnalytics and GetDefaultBookParamsUseCase.
 */
package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.usecase.SendChapterCommentSuccessEventScenario

public class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x20 : Function2<Scope, ParametersHolder,
        SendChapterCommentSuccessEventScenario> {
    /**
     * Both dependencies are requested by type without qualifiers, so the default binding of each
     * in the scope is injected.
     */
    public override operator fun invoke(_scope: Scope, _parameters: ParametersHolder):
            SendChapterCommentSuccessEventScenario = SendChapterCommentSuccessEventScenario(_scope.get<CommentsAnalytics>(),
            _scope.get<GetDefaultBookParamsUseCase>())
}
