package bookcard.click;

import android.view.View;

import ru.calvovel.android.bookcard.presentation.ui.recycler.quote.QuoteViewHolder;

/**
 * The click has no visible effect; it only reads the companion reference.
 */
public final class QuoteClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // only touches the companion; the click has no further effect
        QuoteViewHolder.Companion companion = QuoteViewHolder.Companion;
    }
}
