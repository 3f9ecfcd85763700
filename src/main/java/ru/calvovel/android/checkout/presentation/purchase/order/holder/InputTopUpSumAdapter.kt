/*
 * Renders the top-up amount row: a text field for a custom sum, a currency symbol and a list of
 * preset sum variants. The adapter passes both callbacks into the holder. Typed text is reported
 * through onSumChanged, and taps on variants reach onSumClick through a nested CompositeAdapter.
 * Binding is split by InputTopUpSumItem.Payload flags, so the sum, the currency and the variants
 * can each be refreshed alone. The sum field is rewritten only when it is empty or out of step
 * with a checked variant.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.holder

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.databinding.ItemInputTopupSumBinding
import ru.calvovel.android.checkout.presentation.model.Validatable
import ru.calvovel.android.checkout.presentation.purchase.order.model.InputTopUpSumItem
import ru.calvovel.android.checkout.presentation.purchase.order.model.SumVariantItem
import ru.calvovel.android.checkout.utils.floatValue
import ru.calvovel.android.checkout.presentation.purchase.order.adapter.SumVariantAdapter
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.ui.LinearSpacingItemDecoration
import ru.calvovel.android.core.utils.extensions.dpToPx

class InputTopUpSumAdapter(
    private val onSumClick: (SumVariantItem) -> Unit,
    private val onSumChanged: (String) -> Unit
) : DelegateAdapter<InputTopUpSumItem, InputTopUpSumAdapter.InputTopUpSumHolder>(InputTopUpSumItem::class.java) {

    override fun bindViewHolder(
        model: InputTopUpSumItem,
        viewHolder: InputTopUpSumHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Every matching payload is applied; with none, as on a full bind, every section is
        // refreshed.
        val matching = payloads.filterIsInstance<InputTopUpSumItem.Payload>()
        if (matching.isEmpty()) {
            viewHolder.bind(model, InputTopUpSumItem.Payload.all())
        } else {
            matching.forEach { payload -> viewHolder.bind(model, payload) }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ItemInputTopupSumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InputTopUpSumHolder(view, onSumChanged, onSumClick)
    }

    class InputTopUpSumHolder(
        val binding: ItemInputTopupSumBinding,
        private val onSumChanged: (String) -> Unit,
        onSumClick: (SumVariantItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder owns its own nested adapter. It is built once and attached in init, so bind
         * only submits new lists.
         */
        private val sumVariantsAdapter: CompositeAdapter = CompositeAdapter.Builder()
            .add(SumVariantAdapter(onSumClick))
            .build()

        init {
            binding.rvSumVariants.adapter = sumVariantsAdapter
            binding.etSum.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // Runs on every text change, including the setText call in bind, so
                    // onSumChanged also receives text written by the code.
                    text?.toString()?.let { this@InputTopUpSumHolder.onSumChanged(it) }
                }

                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            })
            // The cast needs a LinearLayoutManager to be set on the variants list before this init
            // block runs.
            binding.rvSumVariants.addItemDecoration(
                LinearSpacingItemDecoration(
                    binding.rvSumVariants.layoutManager as LinearLayoutManager,
                    SPACING_BETWEEN_ELEMENTS
                )
            )
        }

        fun bind(inputTopUpSumItem: InputTopUpSumItem, payload: InputTopUpSumItem.Payload) {
            with(binding) {
                if (payload.sum) {
                    // sum is a Validatable wrapper, and its data is read as a Float for comparison
                    // and formatting.
                    val sum = inputTopUpSumItem.sum.data.toFloat()
                    val isSumChecked = inputTopUpSumItem.variants.any { item -> item.checked }
                    // The field is overwritten only when it is empty, or when some variant is
                    // checked and its amount differs from the typed value. With 500 checked and
                    // "300" typed, the field becomes "500". With no variant checked, the user's
                    // text stays.
                    if (etSum.text == null
                        || etSum.text.isEmpty()
                        || isSumChecked && sum != etSum.text.toString().floatValue()
                    ) {
                        // A negative sum gives an empty field. Other sums use "#.##", so 500.0
                        // becomes "500" and 12.5 stays "12.5".
                        val text =
                            sum.takeIf { it >= 0f }
                                ?.let { sumFormat.format(it) }
                                .orEmpty()
                        etSum.setText(text)
                        // Puts the cursor at the end of the rewritten text so further typing
                        // appends.
                        etSum.setSelection(etSum.text.length)
                    }
                    // Any state other than Valid shows the error outline and the error text.
                    if (inputTopUpSumItem.sum is Validatable.Valid) {
                        outline.setBackgroundResource(R.drawable.white_rounded_stroke)
                        errorTextView.visibility = View.GONE
                    } else {
                        outline.setBackgroundResource(R.drawable.error_rounded_stroke)
                        errorTextView.visibility = View.VISIBLE
                    }
                }
                if (payload.currency) {
                    tvSymbol.text = inputTopUpSumItem.symbol
                }
                if (payload.variants) {
                    sumVariantsAdapter.submitList(inputTopUpSumItem.variants)
                }
            }
        }

        companion object {
            /**
             * Shared by every holder. The pattern drops trailing zeros and keeps at most two
             * fraction digits.
             */
            val sumFormat = DecimalFormat("#.##")
            /**
             * Converted to pixels once, when the companion object is first used.
             */
            private val SPACING_BETWEEN_ELEMENTS = 12.dpToPx()
        }
    }
}
