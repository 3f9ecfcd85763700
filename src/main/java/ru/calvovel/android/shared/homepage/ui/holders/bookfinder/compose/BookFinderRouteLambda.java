/*
 * One Function2 class that re-invokes either of two composables, using four untyped captured
 * arguments and captured changed flags. The kind selects the composable. Kind 0 casts the
 * arguments to CarouselControls' parameters: modifier, list, callback and pager state. Any other
 * kind casts them to WebtoonRoute's parameters: screen, navigator, activity and Koin container.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.koin.core.Koin;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.navigator.ComposeScreen;
import ru.calvovel.android.webtoon.presentation.ui.WebtoonRouteKt;

public final class BookFinderRouteLambda implements Function2 {
    /**
     * These four fields hold different types depending on kind. If the kind and the argument order
     * do not match, the failure is a ClassCastException at invoke time, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changedFlags;
    public final int kind;

    /**
     * The changed flags come before the kind. Swapping the two int arguments still compiles but
     * picks the wrong branch and the wrong flags.
     */
    public BookFinderRouteLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                BookFinderQuizKt.CarouselControls((Modifier) this.first, (List) this.second, (Function0) this.third, (PagerState) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                // As in the other branch, the lowest bit is set so WebtoonRoute runs its body. The
                // second invoke argument is unused.
                WebtoonRouteKt.WebtoonRoute((ComposeScreen.Webtoon) this.first, (ComposeFeatureNavigator) this.second, (FragmentActivity) this.third, (Koin) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
