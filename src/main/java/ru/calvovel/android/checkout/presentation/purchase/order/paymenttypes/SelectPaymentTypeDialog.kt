/*
 * Shows the payment choices as a bottom sheet list whose adapter reports a tapped method back to
 * this dialog, which passes it on to the caller's delegate and then closes. The header swaps
 * between close and back controls as the list scrolls away from its top, and the paper informer
 * block is shown only when shouldShowPaperInformer is true.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.paymenttypes

import android.content.Context
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.databinding.DialogSelectPaymentsNewBinding
import ru.calvovel.android.checkout.presentation.purchase.order.PaymentItem

class SelectPaymentTypeDialog(
    context: Context,
    items: List<PaymentItem>,
    private val selectedPaymentItem: PaymentItem.Method,
    shouldShowPaperInformer: Boolean,

    private val delegate: PaymentItemsAdapter.Delegate
) : BottomSheetDialog(context, R.style.BottomSheetDialogStyle),
    PaymentItemsAdapter.Delegate {

    /**
     * Inflated without a parent and then set as the content in init, so the binding refers to the
     * views the sheet actually shows.
     */
    private val contentView = layoutInflater.inflate(R.layout.dialog_select_payments_new, null)
    private val binding = DialogSelectPaymentsNewBinding.bind(contentView)

    init {
        setContentView(contentView)

        // Close and back both just dismiss, and cancelling also ends in dismiss.
        val closeListener = View.OnClickListener { dismiss() }
        binding.ivClose.setOnClickListener(closeListener)
        binding.ivBack.setOnClickListener(closeListener)
        setOnCancelListener { dismiss() }
        with(binding.layoutPaperInformer) {
            root.isVisible = shouldShowPaperInformer
        }
        binding.rvPaymentTypesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Running sum of vertical scroll deltas, so zero means the list is back at its top:
            // scrolling down 40 then up 40 returns it to 0 and restores the close button and top
            // view while hiding the shadow and back button.
            var dY = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                dY += dy
                if (dY == 0) {
                    binding.ivShadow.isInvisible = true
                    binding.ivBack.isGone = true
                    binding.ivClose.isVisible = true
                    binding.ivTop.isVisible = true
                } else {
                    binding.ivBack.isVisible = true
                    binding.ivClose.isInvisible = true
                    binding.ivTop.isInvisible = true
                    binding.ivShadow.isVisible = true
                }
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        binding.rvPaymentTypesList.layoutManager = LinearLayoutManager(context)
        binding.rvPaymentTypesList.adapter = PaymentItemsAdapter(this).also {
            it.showItems(items, selectedPaymentItem)
        }
    }

    override fun onStart() {
        super.onStart()
        // Opens fully expanded rather than at the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onVarialtChecked(paymentItem: PaymentItem.Method) {
        // The caller's delegate gets the choice first, and only then does the sheet close.
        delegate.onVarialtChecked(paymentItem)
        dismiss()
    }
}
