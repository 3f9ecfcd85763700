/*
 * Click listener that ties a view holder to one item: on click it reads the item's info-text
 * action and forwards it to the holder's listener. The clicked view itself is ignored.
 */
package app.infotext;

import android.view.View;

import ru.calvovel.android.bookcard.presentation.ui.recycler.extra.ExtraMetaInfoItem;
import ru.calvovel.android.bookcard.presentation.ui.recycler.extra.ExtraMetaInfoViewHolder;

public final class InfoTextClickListener implements View.OnClickListener {
    public final ExtraMetaInfoViewHolder holder;
    public final ExtraMetaInfoItem item;

    public InfoTextClickListener(ExtraMetaInfoViewHolder holder, ExtraMetaInfoItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.holder.listener.onClick(this.item.getInfoTextAction());
    }
}
