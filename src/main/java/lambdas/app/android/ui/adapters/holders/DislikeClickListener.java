package lambdas.app.android.ui.adapters.holders;

import android.view.View;
import android.widget.TextView;

import ru.calvovel.android.ui.adapters.holders.QuoteHolder;

/**
 * Click on the dislike votes view of a quote row: votes through the holder with the clicked view,
 * which tells QuoteHolder.vote the direction.
 */
public final class DislikeClickListener implements View.OnClickListener {
    public final QuoteHolder holder;

    public DislikeClickListener(QuoteHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.vote((TextView) view);
    }
}
