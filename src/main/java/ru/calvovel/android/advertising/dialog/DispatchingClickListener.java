/*
 * Routes a view click to one of five actions, chosen by an integer kind fixed at construction.
 * Each kind expects its own type of target object, and the caller must pair them correctly or the
 * cast fails with ClassCastException.
 */
package ru.calvovel.android.advertising.dialog;

import android.view.View;

import ru.calvovel.android.genres.presentation.ui.fragments.GenreBooksFragment;
import ru.calvovel.android.genres.presentation.ui.fragments.GenreBooksViewModel;
import ru.calvovel.android.reader.ui.OReaderImageActivity;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.adapters.LibrariesRecyclerAdapter;
import ru.calvovel.android.ui.fragments.TagBooksFragment;

public final class DispatchingClickListener implements View.OnClickListener {
	public final int kind;

	public final Object target;

	public DispatchingClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		switch(kind) {
			case 0 -> ((MegafonReadAdsFreeDialogConfirm) target).dismiss();
			// Reads the fragment's private lazy view-model delegate through a reflection helper,
			// forces the lazy, then retries loading.
			case 1 -> ((GenreBooksViewModel) ((kotlin.Lazy<?>) app.clicklisteners.PrivateMembers.readPrivateField((GenreBooksFragment) target, "viewModel$delegate")).getValue()).retry();
			case 2 -> ((OReaderImageActivity) target).finish();
			case 3 -> ((MainActivity) ((LibrariesRecyclerAdapter) target).context)
					.navigateToScreen(MainActivity.Screen.UNIVERSITY);
			// Any kind other than 0 to 3 treats the target as a tag fragment going back.
			default -> ((TagBooksFragment) target).navigationBack();
		}
	}
}
