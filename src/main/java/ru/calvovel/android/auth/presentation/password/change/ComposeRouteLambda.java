/*
 * Four composable replays share this Function2, picked by kind: 0 the change-password-without-mail
 * screen, 1 the author description block, 2 the year-review large layout, and any other value the
 * webtoon screen. Each body casts first, second and third back to its own argument types. The two
 * int fields swap roles: in kinds 0, 2 and the default, firstFlags is the changed mask given bit 0
 * and secondFlags passes through as is, while kind 1 does the reverse.
 */
package ru.calvovel.android.auth.presentation.password.change;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.follows.ui.components.FollowPersonItemKt;
import ru.calvovel.android.webtoon.presentation.ui.screen.WebtoonScreenKt;
import ru.calvovel.android.webtoon.presentation.viewmodel.WebtoonViewModel;
import ru.calvovel.android.year.review.ui.YearReviewLargeViewHolderLayoutKt;

// Several composable lambdas share this class; kind selects which body runs
public final class ComposeRouteLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int firstFlags;
    public final int secondFlags;

    /**
     * Parameters interleave masks and objects as firstFlags, first, secondFlags, second, kind,
     * third; swapping the two int masks still compiles but changes which one gets bit 0.
     */
    public ComposeRouteLambda(int firstFlags, Object first, int secondFlags, Object second, int kind, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Scope scope = (Scope) this.first;
                ChangePasswordNoMailViewModel changePasswordNoMailViewModel = (ChangePasswordNoMailViewModel) this.second;
                // Beyond scope and view model, this variant also needs the navigator held in
                // third.
                ComposeFeatureNavigator composeFeatureNavigator = (ComposeFeatureNavigator) this.third;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.firstFlags | 1);
                int defaultFlags = this.secondFlags;
                ChangePasswordNoMailScreenKt.ChangePasswordNoMailScreen(scope, changePasswordNoMailViewModel, composeFeatureNavigator, composer, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                // Here the Integer is only dereferenced through getClass rather than unboxed; its
                // value is unused either way.
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                Modifier modifier2 = (Modifier) this.first;
                String str = (String) this.second;
                String str2 = (String) this.third;
                // For this kind secondFlags is the mask rebuilt with bit 0, while firstFlags is
                // passed to authorDescriptionBlock unchanged and ahead of it in the argument list.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.secondFlags | 1);
                FollowPersonItemKt.authorDescriptionBlock(modifier2, str, str2, composer2, this.firstFlags, updateChangedFlags2);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                PaddingValues paddingValues = (PaddingValues) this.first;
                Function0 onFirstClick = (Function0) this.second;
                Function0 onSecondClick = (Function0) this.third;
                TextStyle textStyle = YearReviewLargeViewHolderLayoutKt.headingTextStyle;
                // The two click callbacks keep their captured order, second before third, and
                // secondFlags is passed unchanged as the last argument.
                YearReviewLargeViewHolderLayoutKt.YearReviewLargeViewHolderLayout(paddingValues, onFirstClick, onSecondClick, composer3, RecomposeScopeImplKt.updateChangedFlags(this.firstFlags | 1), this.secondFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                WebtoonViewModel webtoonViewModel = (WebtoonViewModel) this.first;
                WindowInsetsControllerCompat windowInsetsControllerCompat = (WindowInsetsControllerCompat) this.second;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.third;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.firstFlags | 1);
                // For the webtoon screen secondFlags again carries the default-argument bits and
                // is not rewritten.
                int defaultFlags = this.secondFlags;
                WebtoonScreenKt.WebtoonScreen(webtoonViewModel, windowInsetsControllerCompat, lifecycleOwner, composer4, updateChangedFlags3, defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
