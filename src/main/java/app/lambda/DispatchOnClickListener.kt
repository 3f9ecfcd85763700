/*
 * Maps view clicks to actions on a captured target, with kind choosing which target type and
 * action apply. The clicked view is never read, so behaviour depends only on the target and kind
 * fixed when the listener was built.
 */
package app.lambda

import android.view.View

import ru.calvovel.android.checkout.core.presentation.purchase.order.adapter.SumVariantAdapter
import ru.calvovel.android.ui.views.SettingSpinnerView
import ru.calvovel.android.shared.homepage.ui.holders.readgoalbanner.SelveNixBannerViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.readgoalbanner.SelveNixBannerViewModel

// Runs one of several captured click actions, selected by kind.
class DispatchOnClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?): Unit {
        when (kind) {
            // Beyond the holder cast, the holder's viewModel must be a SelveNixBannerViewModel or
            // the click throws.
            0 -> {
                ((target as SelveNixBannerViewHolder).viewModel as SelveNixBannerViewModel).navigateToSetterSelveNix()
            }
            1 ->
                (target as SettingSpinnerView).run {
                    showDialog()
                }
            else ->
                (target as SumVariantAdapter.SumVariantHolder).run {
                    // Reads the holder's current item at click time. When it is null, the click
                    // does nothing.
                    item?.let(onSumClick)
                }
        }
    }
}
