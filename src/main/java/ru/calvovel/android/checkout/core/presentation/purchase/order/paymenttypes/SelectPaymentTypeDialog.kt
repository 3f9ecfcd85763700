/*
 * Shows payment items in a bottom sheet and passes the user's choice back. The dialog is its own
 * list delegate: a picked method goes to the outer delegate and the sheet closes, while cancelling
 * sends back the method that was selected when the dialog opened. A scroll listener switches the
 * header between a close button at the top of the list and a back button with a shadow once the
 * list has scrolled.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order.paymenttypes

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem
import ru.calvovel.android.checkout.databinding.DialogSelectPaymentsNewBinding
import ru.calvovel.android.design.R

class SelectPaymentTypeDialog(
    context: Context,
    items: MutableList<out PaymentItem>,
    private val selectedPaymentItem: PaymentItem.Method,
    private val delegate: PaymentItemsAdapter.Delegate,
) : BottomSheetDialog(context, R.style.BottomSheetDialogStyle), PaymentItemsAdapter.Delegate {
    private val contentView = layoutInflater.inflate(ru.calvovel.android.checkout.R.layout.dialog_select_payments_new, null)
    private val binding = DialogSelectPaymentsNewBinding.bind(contentView)

    init {
        // The adapter reports to this dialog rather than the outer delegate, so a pick also
        // dismisses the sheet.
        val adapter = PaymentItemsAdapter(delegate = this)
        setContentView(contentView)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.ivBack.setOnClickListener { dismiss() }
        // Only cancelling reports the original selection; dismiss() from the icons or after a pick
        // does not trigger this listener.
        setOnCancelListener { delegate.onVarialtChecked(selectedPaymentItem) }
        binding.rvPaymentTypesList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // Accumulated vertical scroll offset of the list
                var dY = 0

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // dY sums every delta, so it is 0 only when the list is back at its starting
                    // offset; for example, +30 and then -30 brings back the top-state header.
                    dY += dy
                    if (dY == 0) {
                        binding.ivShadow.visibility = View.INVISIBLE
                        binding.ivBack.visibility = View.GONE
                        binding.ivClose.visibility = View.VISIBLE
                        binding.ivTop.visibility = View.VISIBLE
                    } else {
                        binding.ivBack.visibility = View.VISIBLE
                        binding.ivClose.visibility = View.INVISIBLE
                        binding.ivTop.visibility = View.INVISIBLE
                        binding.ivShadow.visibility = View.VISIBLE
                    }
                    super.onScrolled(recyclerView, dx, dy)
                }
            },
        )
        binding.rvPaymentTypesList.layoutManager = LinearLayoutManager(context)
        binding.rvPaymentTypesList.adapter = adapter.apply { showItems(items, selectedPaymentItem) }
    }

    override fun onStart() {
        super.onStart()
        // Opens fully expanded instead of the bottom sheet's default collapsed state.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onVarialtChecked(paymentItem: PaymentItem.Method) {
        delegate.onVarialtChecked(paymentItem)
        dismiss()
    }
}
