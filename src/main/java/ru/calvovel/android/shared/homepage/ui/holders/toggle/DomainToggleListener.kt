package ru.calvovel.android.shared.homepage.ui.holders.toggle

import android.widget.CompoundButton

import ru.calvovel.android.core.models.analytic.SourceInternal

class DomainToggleListener(
    private val holder: DomainToggleViewHolder,
    private val viewModel: DomainToggleViewModel,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Put the switch back to its previous state before requesting the domain change
        holder.contentView.contentAsync.whenBindingReady(SwitchStateBinder(!isChecked, holder, viewModel))

        // Runs after the revert is queued; the binder drops the listener while reverting, so this
        // fires once per tap.
        viewModel.changeDomain(SourceInternal.Main(holder.homeTab.name))
    }
}
