/*
 * Zero-argument functions with two behaviours chosen by variant. One fills the recommendations
 * survey block's view model with the loaded block data. The other fetches a Koin instance for the
 * given class, qualifier and parameters. The three object fields take their meaning from the
 * branch.
 */
package app.common.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;
import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockRecommendationsSurvey;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.ui.holders.recommendationsbanner.RecommendationsSurveyBlockViewModel;

public final class SurveyBlockLoader implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public SurveyBlockLoader(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                RecommendationsSurveyBlockViewModel viewModel = (RecommendationsSurveyBlockViewModel) this.first;
                ContentBlockRecommendationsSurvey contentBlock = (ContentBlockRecommendationsSurvey) this.second;
                HomeTab homeTab = (HomeTab) this.third;
                // Both flags are set before the visibility call, so that call runs with data
                // marked as loaded and analytics marked as unsent.
                viewModel.setIsDataLoaded(true);
                viewModel.setIsAnalyticsWasSent(false);
                // The block is made visible, and the tab supplies the source, title and name.
                viewModel.setVisibilityAndContentBlockData(true, contentBlock, homeTab.getSourceInternal(), homeTab.getTitle(), homeTab.getName());
                return Unit.INSTANCE;
            }
            // Any variant other than 0 takes this path. The instance is returned as a plain
            // Object, so the caller casts it to the requested class.
            default:
                // lazily resolves a dependency from Koin
                return KoinJavaComponent.get((Class) this.first, (Qualifier) this.second, (Function0) this.third);
        }
    }
}
