/*
 * Holds three arguments and a changed mask and, when invoked with a Composer, dispatches on kind.
 * Kind 0 passes the second and third arguments to the composable lambda in first. Kind 1 draws a
 * follow-review block with its two callbacks, and kind 2 draws a PDF bookmark item with two
 * one-argument callbacks. Any other value draws the stories screen from a view model, a navigator
 * and view data. The incoming Integer is unboxed but unused.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.models.stories.StoriesViewData;
import ru.calvovel.android.feature.pdfreader.ui.bookmarks.BookmarksScreenKt;
import ru.calvovel.android.feature.pdfreader.ui.bookmarks.PdfBookmarkUI;
import ru.calvovel.android.stories.ui.compose.StoriesScreenKt;
import ru.calvovel.android.stories.ui.compose.StoriesViewModel;
import ru.calvovel.android.user.mybooks.presentation.view.FollowReviewBlockKt;
import ru.calvovel.android.user.mybooks.presentation.view.FollowReviewData;

public final class ScreenWrapper implements Function2 {

  /**
   * Values other than 0, 1 and 2 all take the stories-screen branch, so an unknown kind never
   * fails.
   */
  public final int kind;

  public final Object first;

  public final Object second;

  public final Object third;

  public final int changedFlags;

  public ScreenWrapper(
      Object first,
      Object second,
      Object third,
      int changedFlags,
      int kind
  ) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (kind) {
      case 0: {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For the lambda call, a stored mask of 6 goes through updateChangedFlags and only then is
        // ORed with 1. The named composables instead receive updateChangedFlags of the mask ORed
        // with 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags) | 1;

        ComposableLambdaImpl content = (ComposableLambdaImpl) first;
        content.invoke(second, third, composer, flags);
        return Unit.INSTANCE;
      }
      case 1: {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        FollowReviewBlockKt.FollowReviewBlock((FollowReviewData) first, (Function1) second, (Function0) third, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
      }
      case 2: {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        BookmarksScreenKt.BookmarkItem((PdfBookmarkUI) first, (Function1) second, (Function1) third, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Java evaluates the casts in argument order, so a wrong view model type fails before the
        // navigator or the view data is checked.
        StoriesScreenKt.StoriesScreen((StoriesViewModel) first, (ComposeFeatureNavigator) second, (StoriesViewData) third, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
      }
    }
  }
  
}
