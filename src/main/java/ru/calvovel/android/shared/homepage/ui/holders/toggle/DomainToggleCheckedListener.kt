package ru.calvovel.android.shared.homepage.ui.holders.toggle

import android.widget.CompoundButton
import ru.calvovel.android.core.models.analytic.SourceInternal

class DomainToggleCheckedListener(
    private val viewHolder: DomainToggleViewHolder,
    private val viewModel: DomainToggleViewModel
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Each user tap undoes itself visually and requests the domain change instead.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Puts the switch back to its previous state without re-triggering this listener,
        // then asks the view model to change the domain
        viewHolder.contentView.contentAsync.whenBindingReady(
            DomainToggleBindingCallback(!isChecked, viewHolder, viewModel)
        )
        // The switch was already reverted above; its shown state changes only through a later
        // bind, not from this tap.
        viewModel.changeDomain(SourceInternal.Main(viewHolder.homeTab.name))
    }
}
