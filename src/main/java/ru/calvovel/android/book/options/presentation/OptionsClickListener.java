/*
 * Dispatches one click handler over four unrelated targets, choosing its behaviour from the kind
 * code fixed at construction and casting the stored target to the type that kind expects. Kind 0
 * closes the book options dialog, kind 1 turns a quote's current reaction into a quote action sent
 * through the view holder's callback, kind 2 makes the PDF settings screen's activity go back, and
 * any other kind runs the target as a no-argument function. A target whose type does not match its
 * kind throws ClassCastException on click.
 */
package ru.calvovel.android.book.options.presentation;

import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.bookcard.presentation.model.BookAction;
import ru.calvovel.android.bookcard.presentation.model.CurrentUserReaction;
import ru.calvovel.android.bookcard.presentation.ui.quotes.StateFullQuoteItem;
import ru.calvovel.android.bookcard.presentation.ui.quotes.StateFullQuotesViewHolder;
import ru.calvovel.android.reader.settings.pdf.ReaderPdfSettingFragment;

public final class OptionsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0, 1 and 2 have fixed meanings and every other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;
    public final Object target;

    public OptionsClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((BookOptionsDialogFragment) obj).dismiss();
                return;
            case 1:
                StateFullQuotesViewHolder stateFullQuotesViewHolder = (StateFullQuotesViewHolder) obj;
                StateFullQuoteItem stateFullQuoteItem = stateFullQuotesViewHolder.quoteItem;
                Function1<BookAction.QuoteAction, Unit> onQuoteAction = stateFullQuotesViewHolder.onQuoteAction;
                // A click before the holder has a quote item bound does nothing.
                if (stateFullQuoteItem != null) {
                    CurrentUserReaction currentUserReaction = stateFullQuoteItem.getCurrentUserReaction();
                    // A liked or unreacted quote becomes disliked, while an already disliked quote
                    // has its dislike removed, so repeated clicks toggle the dislike.
                    switch (currentUserReaction) {
                        case LIKED:
                            onQuoteAction.invoke(new BookAction.QuoteAction.DislikeQuote(stateFullQuoteItem.getQuoteId()));
                            return;
                        case DISLIKED:
                            onQuoteAction.invoke(new BookAction.QuoteAction.RemoveQuoteDislike(stateFullQuoteItem.getQuoteId()));
                            return;
                        case NO_REACTION:
                            onQuoteAction.invoke(new BookAction.QuoteAction.DislikeQuote(stateFullQuoteItem.getQuoteId()));
                            return;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                } else {
                    return;
                }
            case 2:
                ReaderPdfSettingFragment readerPdfSettingFragment = (ReaderPdfSettingFragment) obj;
                ReaderPdfSettingFragment.Companion companion = ReaderPdfSettingFragment.Companion;
                ComponentActivity activity = readerPdfSettingFragment.getActivity();
                // getActivity returns null once the fragment is detached, and then the click is
                // ignored.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            default:
                ((Function0) obj).invoke();
                return;
        }
    }
}
