/*
 * Binds one bonus-list row. Clicks on the card and, where the layout has one, on its button report
 * the item and the row's current adapter position to the shared listener. While the first-purchase
 * discount is active, the button is replaced by a label showing the remaining time.
 */
package ru.calvovel.android.ui.adapters.holders;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.calvovel.android.R;
import ru.calvovel.android.models.BonusListItem;
import ru.calvovel.android.ui.adapters.CollectionRecyclerAdapter;
import ru.calvovel.android.utils.LTFirstPurchaseDiscountHelper;

public class FirstPurchaseBonusListItemViewHolder extends RecyclerView.ViewHolder {
    private View mCardView;
    private Button mButton;
    private TextView tvLeftTimeSecondBookOffer;

    public FirstPurchaseBonusListItemViewHolder(View view) {
        super(view);
        mCardView = view.findViewById(R.id.list_item);
        mButton = view.findViewById(R.id.button);
        tvLeftTimeSecondBookOffer = view.findViewById(R.id.tv_left_time_second_book_offer);
    }

    public void build(Context context, final BonusListItem item, final CollectionRecyclerAdapter.RecyclerViewItemClickListener listener) {
        mCardView.setOnClickListener(view -> {
            // The position is read when the click happens, not at bind time, so it follows any
            // moves since binding; RecyclerView returns NO_POSITION (-1) while the row is being
            // removed.
            int position = getAdapterPosition();
            listener.itemClicked(view, item, position);
        });

        // Layouts that lack either the button or the time label skip both the discount toggle and
        // the button click, leaving only the card click wired.
        if(mButton != null && tvLeftTimeSecondBookOffer != null) {
            if (LTFirstPurchaseDiscountHelper.getInstance().isDiscountActiveNow()) {
                mButton.setVisibility(View.GONE);
                tvLeftTimeSecondBookOffer.setVisibility(View.VISIBLE);
                tvLeftTimeSecondBookOffer.setText(LTFirstPurchaseDiscountHelper.getInstance().getLeftTimeText(context));
            } else {
                mButton.setVisibility(View.VISIBLE);
                tvLeftTimeSecondBookOffer.setVisibility(View.GONE);
            }
            mButton.setOnClickListener(view -> {
                int position = getAdapterPosition();
                listener.itemClicked(view, item, position);
            });
        }
    }
}
