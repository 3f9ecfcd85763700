/*
 * Serves as one click listener for several unrelated screens. The integer passed at construction
 * picks the action, and the object passed with it is cast to the type that action expects. Callers
 * must pair each id with the matching target type, or the click throws ClassCastException.
 */
package ru.calvovel.android.profile.presentation;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.lazy.grid.x_2;

import ru.calvovel.android.core.navigator.ComposeScreen;
import ru.calvovel.android.core.navigator.SingleTopType;
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockEditorialCollection;
import ru.calvovel.android.shared.homepage.ui.holders.collection.EditorialCollectionHolderViewModel;
import ru.calvovel.android.shared.homepage.ui.holders.collection.EditorialCollectionViewHolder;
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder;
import ru.calvovel.android.ui.adapters.LibrariesRecyclerAdapter;
import ru.calvovel.android.ui.fragments.LocalDeviceBooksListFragment;
import ru.calvovel.android.ui.fragments.sequencefragment.SequenceHeaderFragment;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 5 have fixed actions. Any other value, including negatives, falls to the
     * book-holder action.
     */
    public final int actionId;
    public final Object target;

    public MultiActionClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ProfileEditInfoFragment) obj).bottomSheetDialog.show();
                return;
            case 1:
                EditorialCollectionViewHolder editorialCollectionViewHolder = (EditorialCollectionViewHolder) obj;
                int i2 = EditorialCollectionViewHolder.$stable;
                ((EditorialCollectionHolderViewModel) editorialCollectionViewHolder.getViewModel()).loadCollections(((ContentBlockEditorialCollection) editorialCollectionViewHolder.getContentBlock()).getContentUrl());
                return;
            case 2:
                ((LibrariesRecyclerAdapter) obj).navigator.openComposeScreen(new ComposeScreen.AttachLibrary(), SingleTopType.NONE, false, false);
                return;
            case 3:
                LocalDeviceBooksListFragment localDeviceBooksListFragment = (LocalDeviceBooksListFragment) obj;
                LocalDeviceBooksListFragment.Companion companion = LocalDeviceBooksListFragment.Companion;
                // Code 3 leaves all handling to the fragment.
                localDeviceBooksListFragment.handleClick();
                return;
            case 4:
                ((SequenceHeaderFragment) obj).navigationBack();
                return;
            case 5:
                ProfileCustomSettingsFragment profileCustomSettingsFragment = (ProfileCustomSettingsFragment) obj;
                ProfileCustomSettingsFragment.Companion companion2 = ProfileCustomSettingsFragment.Companion;
                // Code 5 asks the system document picker to create a zip file. The suggested name
                // is logs.zip, and OPENABLE limits the choice to locations that can be opened as a
                // stream.
                Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("application/zip");
                intent.putExtra("android.intent.extra.TITLE", "logs.zip");
                ActivityResultLauncher<Intent> activityResultLauncher = profileCustomSettingsFragment.activityResultLauncher;
                // The launcher may not be registered yet. In that case the click does nothing.
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(intent);
                    return;
                }
                return;
            default:
                BookViewHolder bookViewHolder = (BookViewHolder) obj;
                int i3 = BookViewHolder.$stable;
                // The default case sends a user event built from the holder.
                bookViewHolder.sendUserEvent(new x_2(bookViewHolder, 10));
                return;
        }
    }
}
