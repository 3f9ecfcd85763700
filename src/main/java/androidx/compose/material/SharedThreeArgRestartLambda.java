package androidx.compose.material;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.author.ui.author.AuthorUiState;
import ru.calvovel.android.author.ui.components.AuthorAppBarHeaderKt;
import ru.calvovel.android.reader.readernew.additional.search.presentation.ReaderSearchViewModel;
import ru.calvovel.android.reader.readernew.additional.search.ui.ReaderSearchScreenKt;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSimpleGenreList;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleGenreListBlockKt;
import ru.calvovel.android.user.mybooks.presentation.view.FollowReviewBlockKt;
import ru.calvovel.android.user.mybooks.presentation.view.FollowReviewData;

/**
 * Shared restart lambda for five unrelated composables; the case index picks which one is
 * re-invoked, and c, d, e hold its three arguments in call order.
 */
public final class SharedThreeArgRestartLambda implements Function2 {
    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final int b;

    /**
     * The constructor takes the case index last; each case casts c, d and e to its own types, so a
     * mismatched index and arguments fails with ClassCastException on the first recomposition.
     */
    public SharedThreeArgRestartLambda(Object firstArg, Object secondArg, Object thirdArg, int changedFlags, int caseIndex) {
        this.a = caseIndex;
        this.c = firstArg;
        this.d = secondArg;
        this.e = thirdArg;
        this.b = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Any index other than 0 to 3 falls to the genre-list block, so an unknown index never
        // throws at the switch itself.
        switch (this.a) {
            case 0: {
                BackdropValue backdropValue = (BackdropValue) this.c;
                Function2 function2 = (Function2) this.d;
                Function2 function22 = (Function2) this.e;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Static read kept for its class-initialization side effect
                float backdropInit = BackdropScaffoldKt.a;
                BackdropScaffoldKt.a(backdropValue, function2, function22, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                RowScope rowScope = (RowScope) this.c;
                FollowReviewData followReviewData = (FollowReviewData) this.d;
                Function1 function1 = (Function1) this.e;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                FollowReviewBlockKt.followReviewBlockBody(rowScope, followReviewData, function1, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                ReaderSearchViewModel readerSearchViewModel = (ReaderSearchViewModel) this.c;
                Function1 function1 = (Function1) this.d;
                Modifier modifier = (Modifier) this.e;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                ReaderSearchScreenKt.SearchContent(readerSearchViewModel, function1, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                AuthorUiState authorUiState = (AuthorUiState) this.c;
                MutableState mutableState = (MutableState) this.d;
                Function1 function1 = (Function1) this.e;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                AuthorAppBarHeaderKt.AuthorNameText(authorUiState, mutableState, function1, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
            default: {
                ContentBlockSimpleGenreList genreList = (ContentBlockSimpleGenreList) this.c;
                HomeTab tab = (HomeTab) this.d;
                Function0 function0 = (Function0) this.e;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                SimpleGenreListBlockKt.SimpleGenreListBlock(genreList, tab, function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
