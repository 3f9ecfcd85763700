/*
 * A one-argument callback whose meaning depends on kind. Kind 0 toggles a slider tile's favourite
 * state, and any other kind reports an all-books click to a landing-action handler. The three
 * stored values are cast inside each branch, so their types must match the kind chosen. Both
 * branches return Unit.
 */
package homepage.sliders

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSwitchableTabsSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.SwitchableArtSliderTabContent
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderViewHolderViewModel
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.subscription.presentation.model.LandingAction
import ru.calvovel.android.subscription.ui.model.SubscriptionBooksType

class SliderClickHandler(
    val first: Any,
    val second: Any,
    val third: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        // The content URL of the first selected tab is passed along, or null if no tab is
        // selected; the third argument is always null here.
        if (kind == 0) {
            ((first as SwitchableArtSliderViewHolderViewModel)).onFavouriteToggleClick((p1 as ArtSliderTileItem),
             ((second as HomeTab)).sourceInternal, null, (third as ContentBlockSwitchableTabsSlider).tabs.firstOrNull<SwitchableArtSliderTabContent> { 
                it: SwitchableArtSliderTabContent
->it.isSelected
}?.contentUrl) 
            return Unit
        } else {
            (first as Function1<LandingAction, Unit>)(LandingAction.AllBooksClick((second as SubscriptionBooksType).url,third as String)) 
            return Unit
        }
    }
}
