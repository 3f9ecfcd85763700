/*
 * Constructs a BookCardFeedbackHelper whose only dependency, a StartCampaignUseCase, is fetched
 * from the given scope by type. Each invoke builds a new helper and returns it as Any.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.analytics.BookCardFeedbackHelper
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase

class BookcardModuleBaseBookcardModuleLambdaInlinedSingleOfDefaultClosure0x2 : (Scope, ParametersHolder) -> Any {
    override fun invoke(Scope: Scope, ParametersHolder: ParametersHolder): Any =
        BookCardFeedbackHelper(
            startCampaignUseCase = Scope.get(
                clazz = StartCampaignUseCase::class,
                qualifier = null,
                parameters = null
            ),
        )
}
