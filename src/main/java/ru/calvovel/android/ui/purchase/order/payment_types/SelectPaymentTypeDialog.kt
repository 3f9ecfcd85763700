/*
 * Bottom sheet that lists payment options to pick from. It inflates its layout and fills a
 * PaymentItemsAdapter built with the dialog itself as Delegate. It opens fully expanded on start
 * and swaps its header controls as the list scrolls. A picked position goes to the outer delegate,
 * and then the sheet closes.
 */
package ru.calvovel.android.ui.purchase.order.payment_types

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import ru.calvovel.android.ui.purchase.order.listeners.BackClickListener
import ru.calvovel.android.ui.purchase.order.listeners.CloseClickListener

import ru.calvovel.android.R
import ru.calvovel.android.databinding.DialogSelectPaymentsNewBinding

class SelectPaymentTypeDialog(context: Context,
                              items: List<PaymentItem>,
                              private val delegate: PaymentItemsAdapter.Delegate) :
        BottomSheetDialog(context, R.style.BottomSheetDialogStyle), PaymentItemsAdapter.Delegate {

    /**
     * Inflated without a parent because setContentView in init attaches it; the binding is made
     * from this same view.
     */
    private val dialogView: View = layoutInflater.inflate(R.layout.dialog_select_payments_new, null)
    private val adapter = PaymentItemsAdapter(this)
    private val binding: DialogSelectPaymentsNewBinding = DialogSelectPaymentsNewBinding.bind(dialogView)

    override fun onStart() {
        super.onStart()
        // Opens the sheet at full height every time it starts.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    init {
        setContentView(dialogView)
        binding.ivClose.setOnClickListener(CloseClickListener(this))
        binding.ivBack.setOnClickListener(BackClickListener(this))
        binding.rvPaymentTypesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Running vertical offset summed from scroll deltas, where zero means back at the top:
            // scrolling +120 and then -120 gives 0 again.
            var dY = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                dY += dy
                // At the top, the close and top images show and back and shadow hide; otherwise
                // the reverse, with INVISIBLE keeping close and top in the layout.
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

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        binding.rvPaymentTypesList.layoutManager = LinearLayoutManager(context)
        // Items are loaded through also before the adapter is attached to the list.
        binding.rvPaymentTypesList.adapter = adapter.also { it.showItems(items) }
    }

    /**
     * Passes the chosen position to the outer delegate first, then dismisses the sheet.
     */
    override fun onVarialtChecked(position: Int) {
        delegate.onVarialtChecked(position)
        this.dismiss()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
