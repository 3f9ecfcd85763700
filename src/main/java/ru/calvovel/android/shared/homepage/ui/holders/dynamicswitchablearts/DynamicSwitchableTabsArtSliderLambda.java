/*
 * Re-invokes DynamicSwitchableTabsArtSlider with the slider data, title, subtitle, three item and
 * tab callbacks, a retry callback, a content lambda and the list state, all captured at
 * construction. The Composer comes from the first invoke argument.
 */
package ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DynamicSwitchableTabsArtSliderLambda implements Function2 {
    public final DynamicTabsSwitchableArtSliderData data;
    public final String title;
    public final String subTitle;
    public final Function1 onTabSelected;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function0 onRetry;
    public final Function2 content;
    public final LazyListState listState;
    public final int changedFlags;
    /**
     * Forwarded unchanged as the final argument. For a Compose function with default parameters,
     * this trailing int is the bitmask of parameters that take their default values.
     */
    public final int defaultFlags;

    public DynamicSwitchableTabsArtSliderLambda(DynamicTabsSwitchableArtSliderData dynamicTabsSwitchableArtSliderData, String string, String string2, Function1 function1, Function1 function12, Function1 function13, Function0 function0, Function2 function2, LazyListState lazyListState, int i, int i2) {
        this.data = dynamicTabsSwitchableArtSliderData;
        this.title = string;
        this.subTitle = string2;
        this.onTabSelected = function1;
        this.onItemClick = function12;
        this.onItemLongClick = function13;
        this.onRetry = function0;
        this.content = function2;
        this.listState = lazyListState;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only changedFlags gets the lowest bit forced. defaultFlags must stay as captured, or
        // arguments the caller supplied would be treated as defaults, or defaults as supplied.
        DynamicSwitchableTabsArtSliderKt.DynamicSwitchableTabsArtSlider(this.data, this.title, this.subTitle, this.onTabSelected, this.onItemClick, this.onItemLongClick, this.onRetry, this.content, this.listState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
