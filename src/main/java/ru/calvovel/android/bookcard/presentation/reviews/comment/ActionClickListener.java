/*
 * Routes two unrelated click actions through one listener chosen by kind, casting target and
 * payload to the types that kind expects. Kind 0 disables the clicked view and sends the comment
 * text through the fragment's view model. Every other kind triggers back navigation, then passes
 * the note to the bookmark fragment's selection listener.
 */
package ru.calvovel.android.bookcard.presentation.reviews.comment;

import android.view.View;

import ru.calvovel.android.bookcard.databinding.FragmentWriteCommentBinding;
import ru.calvovel.android.reader.entities.ReaderSelectionNote;
import ru.calvovel.android.reader.ui.fragments.ReaderBookmarkListFragment;

/**
 * Kind 0 sends the typed comment reply; any other kind opens a selection note
 * from the bookmark list.
 */
public final class ActionClickListener implements View.OnClickListener {
  public final int kind;

  public final Object target;

  public final Object payload;

  public ActionClickListener(int kind, Object target, Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void onClick(View it) {
    switch (kind) {
      case 0: {
        WriteCommentFragment fragment = (WriteCommentFragment) target;
        FragmentWriteCommentBinding binding = (FragmentWriteCommentBinding) payload;
        // Disabling the clicked view first stops further taps on it from sending the same reply
        // again until something re-enables it.
        it.setEnabled(false);
        fragment.getViewModel().sendReply(binding.etWriteComment.getText().toString());
        break;
      }
      default: {
        ReaderBookmarkListFragment.BookmarkListAdapter adapter =
            (ReaderBookmarkListFragment.BookmarkListAdapter) target;
        ReaderSelectionNote note = (ReaderSelectionNote) payload;
        ReaderBookmarkListFragment fragment = adapter.fragment;
        // getActivity is null once the fragment is detached; the back press is then skipped, but
        // the note is still dispatched.
        if (fragment.getActivity() != null) {
          fragment.getActivity().onBackPressed();
        }
        fragment.selectionNoteClickListener.onReaderSelectionClick(note);
        break;
      }
    }
  }
}
