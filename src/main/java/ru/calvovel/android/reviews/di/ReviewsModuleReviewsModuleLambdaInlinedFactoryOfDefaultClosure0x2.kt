/*
 * Builds a CommentsAnalyticsImpl around the AnalyticManager resolved from the scope.
 */
package ru.calvovel.android.reviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.reviews.analytics.CommentsAnalyticsImpl

public class ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, CommentsAnalyticsImpl> {
    public override operator fun invoke(_scope: Scope, _parameters: ParametersHolder): CommentsAnalyticsImpl {
        // AnalyticManager is looked up by type, and Koin throws if no loaded module defines it.
        return CommentsAnalyticsImpl(_scope.get<AnalyticManager>())
    }
}
