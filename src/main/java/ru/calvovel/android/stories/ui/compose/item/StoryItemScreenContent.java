/*
 * Replays one StoryItemScreenKt.StoryItemScreen call with the story, scope holder, view model and
 * both flag words captured at construction, using the Composer that invoke receives.
 */
package ru.calvovel.android.stories.ui.compose.item;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.models.Story;
import ru.calvovel.android.stories.di.StoriesScopeHolder;

public final class StoryItemScreenContent implements Function2 {
    @Override
    public final Object invoke(Object obj, Object value) {
        Composer composer = (Composer) obj;
        ((Integer) value).intValue();
        // $default is forwarded untouched, so the parameters it marks for their defaults are the
        // same on every replay; only $changed gains its lowest bit, e.g. 8 becomes 9 before
        // updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
        StoryItemScreenKt.StoryItemScreen($story, $scopeHolder, $viewModel, composer, updateChangedFlags, $default);
        return Unit.INSTANCE;
    }

    public final Story $story;
    public final StoriesScopeHolder $scopeHolder;
    public final StoryItemViewModel $viewModel;
    public final int $changed;
    public final int $default;

    public StoryItemScreenContent(Story $story, StoriesScopeHolder $scopeHolder, StoryItemViewModel $viewModel, int $changed, int $default) {
        this.$story = $story;
        this.$scopeHolder = $scopeHolder;
        this.$viewModel = $viewModel;
        this.$changed = $changed;
        this.$default = $default;
    }
}
