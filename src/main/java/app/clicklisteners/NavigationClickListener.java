/*
 * Maps a click to one of five navigation or reload actions by variant: a book tile event, opening
 * the design system from the debug settings screen, closing the note editor without saving,
 * reloading a promo slider's arts, or going back from the sequence header. target must match the
 * branch's type, and any value above 3 treats it as a SequenceHeaderFragment.
 */
package app.clicklisteners;

import android.view.View;

import androidx.compose.foundation.lazy.grid.CaseDispatchFunction;

import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment;
import ru.calvovel.android.reader.ui.fragments.ReaderQuotesAddNoteFragment;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockPromoBlockSlider;
import ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockArtSliderViewHolder;
import ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockArtSliderViewHolderViewModel;
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder;
import ru.calvovel.android.tiles.viewholder.TileViewHolder;
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder;
import ru.calvovel.android.ui.fragments.sequencefragment.SequenceHeaderFragment;

public final class NavigationClickListener implements View.OnClickListener {

    public final int variant;
    public final Object target;

    public NavigationClickListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                TileViewHolder holder = (BookViewHolder) this.target;
                int stable = BookViewHolder.$stable;
                // The event is built by CaseDispatchFunction from the holder and the value 3.
                TileUserEvents.sendUserEvent(holder, new CaseDispatchFunction(holder, 3));
                return;
            }
            case 1: {
                ProfileCustomSettingsFragment fragment = (ProfileCustomSettingsFragment) this.target;
                ProfileCustomSettingsFragment.Companion companion = ProfileCustomSettingsFragment.Companion;
                // Navigation goes through the fragment's debug navigator.
                fragment.getDebugNavigator().openDesignSystem();
                return;
            }
            // Closes the note editor without copying the input into the note, unlike the save path
            // in ActionClickListener variant 3.
            case 2:
                ((ReaderQuotesAddNoteFragment) this.target).dismissFragment();
                return;
            case 3: {
                // Reloads the arts for the promo block currently bound to the holder, which must
                // be the promo slider block and view model types.
                BlockViewHolder holder = (PromoBlockArtSliderViewHolder) this.target;
                int stable = PromoBlockArtSliderViewHolder.$stable;
                ((PromoBlockArtSliderViewHolderViewModel) holder.getViewModel())
                        .loadArts((ContentBlockPromoBlockSlider) holder.getContentBlock());
                return;
            }
            // Any value other than 0 to 3 lands here.
            default:
                ((SequenceHeaderFragment) this.target).navigationBack();
                return;
        }
    }
}
