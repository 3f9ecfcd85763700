/*
 * Renders the top-up amount row: an editable sum field, a currency symbol and a nested list of
 * preset sums. Text typed into the field is reported raw through onSumChanged, and taps on a
 * preset reach onSumClick through SumVariantAdapter. bindViewHolder turns each
 * InputTopUpSumItem.Payload into a partial rebind of the sum, currency or variants; when there is
 * no such payload, it rebinds all three.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.core.presentation.model.Validatable
import ru.calvovel.android.checkout.core.presentation.purchase.order.model.InputTopUpSumItem
import ru.calvovel.android.checkout.core.presentation.purchase.order.model.SumVariantItem
import ru.calvovel.android.checkout.databinding.ItemInputTopupSumBinding
import ru.calvovel.android.checkout.utils.floatValue
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.ui.LinearSpacingItemDecoration
import ru.calvovel.android.core.utils.extensions.dpToPx

@StabilityInferred(parameters = 0)
class InputTopUpSumAdapter(
    private val onSumClick: (SumVariantItem) -> Unit,
    private val onSumChanged: (String) -> Unit,
) : DelegateAdapter<InputTopUpSumItem, InputTopUpSumAdapter.InputTopUpSumHolder>(InputTopUpSumItem::class.java) {

    class InputTopUpSumHolder(
        private val binding: ItemInputTopupSumBinding,
        private val onSumChanged: (String) -> Unit,
        onSumClick: (SumVariantItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The nested adapter is built once per holder and reused; bind only submits new variant
         * lists to it.
         */
        private val variantsAdapter: CompositeAdapter = CompositeAdapter.Builder()
            .add(SumVariantAdapter(onSumClick))
            .build()

        init {
            binding.rvSumVariants.adapter = variantsAdapter
            // The watcher is attached once in init, so rebinding adds no duplicate watchers. It
            // also fires for the setText call in bind, so text set from the model is reported
            // through onSumChanged too.
            binding.etSum.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) = Unit

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    s?.let {
                        onSumChanged(s.toString())
                    }
                }
            })
            // The cast needs the nested RecyclerView to already have a LinearLayoutManager, set
            // from the layout, before init runs; otherwise it throws.
            val layoutManager = binding.rvSumVariants.layoutManager as LinearLayoutManager
            binding.rvSumVariants.addItemDecoration(LinearSpacingItemDecoration(layoutManager, SPACING_BETWEEN_ELEMENTS))
        }

        fun bind(inputTopUpSumItem: InputTopUpSumItem, payload: InputTopUpSumItem.Payload) {
            if (payload.sum) {
                with(binding) {
                    val value = inputTopUpSumItem.sum.data.toFloat()
                    // A preset counts as picked but not typed when some variant is checked and the
                    // model sum differs from the value parsed from the field. For example, the
                    // field shows 100 and the user taps the 500 preset, so the field is
                    // overwritten with 500.
                    val isVariantCheckedAndNotEdited = inputTopUpSumItem.variants?.any { it.checked } == true &&
                            value != etSum.text.toString().floatValue()
                    // The field is rewritten only when it is empty or a preset was picked, so the
                    // model's echo of the user's own typing does not replace what is being typed.
                    // A negative value gives an empty field. The #.## format drops trailing zeros,
                    // so 150.0 shows as 150.
                    if (etSum.text.isNullOrEmpty() || isVariantCheckedAndNotEdited) {
                        val userSum = if (value >= 0) sumFormat.format(value) else ""
                        etSum.setText(userSum)
                        // Moves the cursor to the end of the replaced text so further typing
                        // appends.
                        etSum.setSelection(etSum.text.length)
                    }
                    // Any state other than Valid switches to the error outline and shows the error
                    // text.
                    if (inputTopUpSumItem.sum is Validatable.Valid) {
                        outline.setBackgroundResource(R.drawable.white_rounded_stroke)
                        errorTextView.visibility = View.GONE
                    } else {
                        outline.setBackgroundResource(R.drawable.error_rounded_stroke)
                        errorTextView.visibility = View.VISIBLE
                    }
                }
            }
            if (payload.currency) {
                binding.tvSymbol.text = inputTopUpSumItem.symbol
            }
            if (payload.variants) {
                variantsAdapter.submitList(inputTopUpSumItem.variants)
            }
        }

        companion object {
            private val SPACING_BETWEEN_ELEMENTS = 12.dpToPx()
            /**
             * Shared by every holder; it prints at most two decimal places and no trailing zeros.
             */
            val sumFormat = DecimalFormat("#.##")
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        InputTopUpSumHolder(
            ItemInputTopupSumBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onSumChanged = onSumChanged,
            onSumClick = onSumClick
        )

    override fun bindViewHolder(model: InputTopUpSumItem, viewHolder: InputTopUpSumHolder, payloads: List<DelegateAdapterItem.Payloadable>) {
        // Payloads of other types are dropped. If none remain, as on a first bind, Payload.all()
        // refreshes every part; otherwise each payload is applied in list order.
        val mergedPayloads = payloads.filterIsInstance<InputTopUpSumItem.Payload>()
        if (mergedPayloads.isEmpty()) {
            viewHolder.bind(model, InputTopUpSumItem.Payload.all())
        } else {
            mergedPayloads.forEach { viewHolder.bind(model, it) }
        }
    }
}
