/*
 * Binds a second-book-gift bonus row, routing taps on the whole row and on its button to the same
 * click listener with the row's current adapter position. When the gift offer is active now, the
 * button gives way to a text showing the time left; otherwise the button shows and the timer is
 * hidden.
 */
package ru.calvovel.android.ui.adapters.holders;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.BonusListItem;
import ru.calvovel.android.ui.adapters.CollectionRecyclerAdapter;
import ru.calvovel.android.utils.LTSecondBookGiftHelper;

public class SecondBookGiftBonusListItemViewHolder extends RecyclerView.ViewHolder {
    public TextView leftTimeTV;
    public Button actionButton;
    public View listItemView;

    public SecondBookGiftBonusListItemViewHolder(View itemView) {
        super(itemView);
        listItemView = itemView.findViewById(R.id.list_item);
        actionButton = itemView.findViewById(R.id.button);
        leftTimeTV = itemView.findViewById(R.id.tv_left_time_second_book_offer);
    }

    public void build(final Context context, final BonusListItem bonusListItem, final CollectionRecyclerAdapter.RecyclerViewItemClickListener clickListener) {
        // getAdapterPosition is read at click time, so the reported position stays correct after
        // items shift; a null listener makes the tap do nothing.
        listItemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(getAdapterPosition(), bonusListItem);
            }
        });
        // Both views must exist in the inflated layout before the offer state is applied; without
        // them only the row click is wired.
        if (actionButton != null && leftTimeTV != null) {
            if (LTSecondBookGiftHelper.getInstance().isSecondBookGiftActiveNow()) {
                actionButton.setVisibility(View.GONE);
                leftTimeTV.setVisibility(View.VISIBLE);
                leftTimeTV.setText(LTSecondBookGiftHelper.getInstance().getLeftTimeText(context));
            } else {
                actionButton.setVisibility(View.VISIBLE);
                leftTimeTV.setVisibility(View.GONE);
            }
            actionButton.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(getAdapterPosition(), bonusListItem);
                }
            });
        }
    }
}
