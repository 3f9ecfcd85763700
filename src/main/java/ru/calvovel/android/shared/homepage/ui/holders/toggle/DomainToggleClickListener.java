/*
 * Turns a click on a domain toggle view into a domain change request on the view model, tagged
 * with the name of the home tab the holder currently shows.
 */
package ru.calvovel.android.shared.homepage.ui.holders.toggle;

import android.view.View;

import ru.calvovel.android.core.models.analytic.SourceInternal;

public final class DomainToggleClickListener implements View.OnClickListener {
    public final DomainToggleViewModel viewModel;
    public final DomainToggleViewHolder viewHolder;

    public DomainToggleClickListener(DomainToggleViewHolder viewHolder,
                                     DomainToggleViewModel viewModel) {
        this.viewModel = viewModel;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // The tab is read when the click happens, not when the listener is built, so a holder
        // rebound to another tab reports the new tab.
        SourceInternal.Main nav = new SourceInternal.Main(viewHolder.getHomeTab().getName());
        viewModel.changeDomain(nav);
    }
}
