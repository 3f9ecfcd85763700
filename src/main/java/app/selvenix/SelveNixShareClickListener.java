/*
 * Handles a share click on a yearly block: it first logs a goal-share analytics event, then runs
 * the view holder's share callback.
 */
package app.selvenix;

import android.view.View;

import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.selvenix.analytics.SelveNixEventsKt;
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item.SelveNixYearlyBlockAdapterItem;
import ru.calvovel.android.selvenix.presentation.ui.adapter.viewholder.SelveNixYearlyBlockViewHolder;

public final class SelveNixShareClickListener implements View.OnClickListener {
    public final SelveNixYearlyBlockViewHolder viewHolder;
    public final SelveNixYearlyBlockAdapterItem item;

    public SelveNixShareClickListener(SelveNixYearlyBlockViewHolder selveNixYearlyBlockViewHolder, SelveNixYearlyBlockAdapterItem selveNixYearlyBlockAdapterItem) {
        this.viewHolder = selveNixYearlyBlockViewHolder;
        this.item = selveNixYearlyBlockAdapterItem;
    }

    @Override
    public final void onClick(View view) {
        // The goal status is mapped from the item's achieve progress, and the source is fixed to
        // SelveNixMain, so every click through this listener reports that same source.
        this.viewHolder.analytics.onGoalShareClick(SelveNixEventsKt.mapToGoalStatus(this.item.getGoalAchieveProgress()), SourceInternal.SelveNixMain.INSTANCE);
        this.viewHolder.onShareClick.invoke();
    }
}
