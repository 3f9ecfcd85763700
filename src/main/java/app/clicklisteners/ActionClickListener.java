/*
 * Routes a click to one of six actions chosen by the variant given at construction, and target
 * holds the object that action works on. Variants 0 to 4 each expect one target type, and every
 * other value takes the SectionFragment branch, so a variant paired with the wrong target throws
 * ClassCastException at click time. A book tile sends a user event, the fragments and view holders
 * call into their view models, and the note editor saves its note and closes itself.
 */
package app.clicklisteners;

import android.view.View;

import androidx.compose.foundation.layout.BookTileAudioFragmentEventFunction1;

import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewViewModel;
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewsListFragment;
import ru.calvovel.android.core.nonfatal.NonFatal;
import ru.calvovel.android.core.nonfatal.NonFatalType;
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment;
import ru.calvovel.android.reader.base.Utils;
import ru.calvovel.android.reader.ui.ReaderViewActivity;
import ru.calvovel.android.reader.ui.fragments.ReaderQuotesAddNoteFragment;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockEditorialCollection;
import ru.calvovel.android.shared.homepage.ui.holders.collection.EditorialCollectionHolderViewModel;
import ru.calvovel.android.shared.homepage.ui.holders.collection.EditorialCollectionViewHolder;
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder;
import ru.calvovel.android.tiles.viewholder.TileViewHolder;
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder;
import ru.calvovel.android.user.mybooks.presentation.ui.SectionFragment;
import ru.calvovel.android.user.mybooks.presentation.viewmodel.SectionViewModel;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch that onClick runs, and stays fixed for the listener's whole life.
     */
    public final int variant;
    /**
     * Object the chosen branch casts and acts on. Its required type depends on variant.
     */
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                TileViewHolder holder = (BookViewHolder) this.target;
                int stable = BookViewHolder.$stable;
                // The event is built by BookTileAudioFragmentEventFunction1 from the holder and
                // the value 2, and TileUserEvents sends it for that holder.
                TileUserEvents.sendUserEvent(holder, new BookTileAudioFragmentEventFunction1(holder, 2));
                return;
            }
            // Debug action: the fragment's sendNonFatalUseCase is read by field name and sends a
            // DebugTest non-fatal with message "info" and type INFO. The name is a string, so the
            // compiler does not catch a rename of that field.
            case 1:
                ((SendNonFatalUseCase) PrivateMembers.readPrivateField((ProfileCustomSettingsFragment) this.target, "sendNonFatalUseCase")).invoke(new NonFatal.DebugTest("info", NonFatalType.INFO));
                return;
            case 2: {
                // The view model comes from the fragment's viewModel$delegate field, read by name
                // and cast to kotlin.Lazy. getValue returns the view model, creating it on first
                // access, and addReviewClick is then called on it.
                ReviewsListFragment fragment = (ReviewsListFragment) this.target;
                ReviewsListFragment.Companion companion = ReviewsListFragment.Companion;
                ((ReviewViewModel) ((kotlin.Lazy<?>) PrivateMembers.readPrivateField(fragment, "viewModel$delegate")).getValue()).addReviewClick();
                return;
            }
            case 3: {
                ReaderQuotesAddNoteFragment fragment = (ReaderQuotesAddNoteFragment) this.target;
                // The typed text and a fresh timestamp go into quoteNote first, so the listener
                // and the activity below both receive the updated note.
                fragment.quoteNote.setmSelectionNote(String.valueOf(fragment.noteInput.getText()));
                fragment.quoteNote.setLastUpdate(Utils.dateToString(LTTimeUtils.getCurrentTime()));
                fragment.noteChangedListener.onQuoteNoteChanged(fragment.quoteNote);
                // This step is skipped when the fragment has no activity. When it has one, that
                // activity must be a ReaderViewActivity or the cast throws.
                if (fragment.getActivity() != null) {
                    ((ReaderViewActivity) fragment.getActivity()).onNoteWasSaved(fragment.quoteNote);
                }
                // Closing comes last, after every read of the fragment's fields.
                fragment.dismissFragment();
                return;
            }
            case 4: {
                // Reloads the bound editorial block by passing its content URL to the holder's
                // view model. The casts require that view model and block to be the editorial
                // collection types.
                BlockViewHolder holder = (EditorialCollectionViewHolder) this.target;
                int stable = EditorialCollectionViewHolder.$stable;
                ((EditorialCollectionHolderViewModel) holder.getViewModel())
                        .loadCollections(((ContentBlockEditorialCollection) holder.getContentBlock())
                        .getContentUrl());
                return;
            }
            // Any variant other than 0 to 4 lands here, for example 5 or -1, and target must then
            // be a SectionFragment.
            default: {
                // Reads the view model by name as variant 2 does, then asks it to show the cloud
                // info dialog.
                SectionFragment fragment = (SectionFragment) this.target;
                SectionFragment.Companion companion = SectionFragment.Companion;
                ((SectionViewModel) ((kotlin.Lazy<?>) PrivateMembers.readPrivateField(fragment, "viewModel$delegate")).getValue()).callShowCloudInfoDialog();
                return;
            }
        }
    }
}
