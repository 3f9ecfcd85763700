/*
 * Captures the arguments of one SequenceScreen call together with both its changed mask and its
 * defaults mask. The arguments are a Koin scope, title, feature navigator, screen descriptor and
 * view model. When Compose invokes this object with a Composer, it calls SequenceScreen again with
 * the same objects. The changed mask is refreshed for the restart, while the defaults mask is
 * passed on unchanged.
 */
package ru.calvovel.android.sequence.ui.sequence;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.navigator.ComposeScreen;

// Re-runs SequenceScreen when its recompose scope is invalidated.
public final class SequenceScreenLambda
        implements Function2 {

     public final Scope $scope;

     public final String $title;

     public final ComposeFeatureNavigator $navigator;

     public final ComposeScreen.SequenceScreen $screen;

     /**
      * The same view model instance is passed back on each restart, so state held in it carries
      * over to the restarted screen.
      */
     public final BlurSequenceViewModel $viewModel;

     public final int $$changed;

     /**
      * By the Compose convention for default parameters, this mask marks the parameters that the
      * original call omitted. It is passed through untouched so that those parameters get their
      * defaults again.
      */
     public final int $$default;

    public SequenceScreenLambda(Scope scope, String title, ComposeFeatureNavigator composeFeatureNavigator, ComposeScreen.SequenceScreen sequenceScreen, BlurSequenceViewModel blurSequenceViewModel, int changed, int defaults) {
        this.$scope = scope;
        this.$title = title;
        this.$navigator = composeFeatureNavigator;
        this.$screen = sequenceScreen;
        this.$viewModel = blurSequenceViewModel;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The Integer argument is ignored. Only $$changed, with bit 0 set (for example 0 becomes
        // 1), goes through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Scope scope = this.$scope;
        String title = this.$title;
        ComposeFeatureNavigator composeFeatureNavigator = this.$navigator;
        ComposeScreen.SequenceScreen sequenceScreen = this.$screen;
        BlurSequenceViewModel blurSequenceViewModel = this.$viewModel;
        // $$default goes last, after the refreshed flags, matching the parameter order of
        // SequenceScreen.
        SequenceScreenKt.SequenceScreen(scope, title, composeFeatureNavigator, sequenceScreen, blurSequenceViewModel, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
