/*
 * Renders the top-up amount row of the order list: an editable sum field with a currency symbol,
 * plus a horizontal list of preset sum variants. Every bind goes through a payload, so a partial
 * update can refresh only the sum, only the symbol or only the variant list. Typed text goes out
 * through onSumChanged and variant taps go out through onSumClick, both wired once per holder. The
 * new state then comes back through bind.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.text.DecimalFormat

import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.databinding.ItemInputTopupSumBinding
import ru.calvovel.android.checkout.presentation.model.Validatable
import ru.calvovel.android.checkout.presentation.purchase.order.model.InputTopUpSumItem
import ru.calvovel.android.checkout.presentation.purchase.order.model.SumVariantItem
import ru.calvovel.android.checkout.utils.floatValue
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.ui.LinearSpacingItemDecoration
import ru.calvovel.android.core.utils.extensions.dpToPx

@StabilityInferred(parameters = 0)
class InputTopUpSumAdapter(
    private val onSumClick: (SumVariantItem) -> Unit,
    private val onSumChanged: (String) -> Unit
) : DelegateAdapter<InputTopUpSumItem, InputTopUpSumAdapter.InputTopUpSumHolder>(InputTopUpSumItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return InputTopUpSumHolder(
            ItemInputTopupSumBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onSumChanged = onSumChanged,
            onSumClick = onSumClick
        )
    }

    override fun bindViewHolder(
        model: InputTopUpSumItem,
        viewHolder: InputTopUpSumHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Only this item's payloads count. When there are none, as on a first or full bind, the
        // single payload from Payload.all() is used. Several payloads mean several bind calls, in
        // list order.
        payloads.filterIsInstance<InputTopUpSumItem.Payload>().ifEmpty { listOf(InputTopUpSumItem.Payload.all()) }
            .forEach { viewHolder.bind(model, it) }
    }

    class InputTopUpSumHolder(
        private val binding: ItemInputTopupSumBinding,
        private val onSumChanged: (String) -> Unit,
        onSumClick: (SumVariantItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * Shared by all holders. It prints at most two fraction digits and no trailing zeros,
             * so 1500f shows as "1500" and 250.5f as "250.5".
             */
            private val sumFormat = DecimalFormat("#.##")
            private val SPACING_BETWEEN_ELEMENTS = 12.dpToPx()
        }

        private val variantsAdapter = CompositeAdapter.Builder()
            .add(SumVariantAdapter(onSumClick))
            .build()

        init {
            binding.rvSumVariants.adapter = variantsAdapter

            // The listener fires on every change, including the setText in bind, so a formatted
            // sum written there is also reported through onSumChanged.
            binding.etSum.addTextChangedListener(onTextChanged = { text, _, _, _ ->
                text?.toString()?.let {
                    onSumChanged(it)
                }
            })
            binding.rvSumVariants.apply {
                // The layout must give rvSumVariants a LinearLayoutManager; any other manager, or
                // none, makes this cast throw. The decoration is added here rather than in bind so
                // that it does not stack up on every rebind.
                val lm = layoutManager as LinearLayoutManager
                addItemDecoration(
                    LinearSpacingItemDecoration(lm, SPACING_BETWEEN_ELEMENTS)
                )
            }
        }

        fun bind(inputTopUpSumItem: InputTopUpSumItem, payload: InputTopUpSumItem.Payload) {
            if (payload.sum) {
                binding.etSum.run {
                    val sum = inputTopUpSumItem.sum.data.toFloat()
                    // A chosen variant overrides the typed value when they differ
                    val shouldUpdateText =
                        inputTopUpSumItem.variants.any { it.checked } && sum != binding.etSum.text.toString()
                            .floatValue()
                    // The field is rewritten only when it is empty or when a checked variant
                    // disagrees with it. Text the user is typing is therefore left alone, and the
                    // cursor does not jump. Example: with "15" in the field, variant 500 checked
                    // and sum 500, the field becomes "500". With "15" and no checked variant, the
                    // field stays as it is.
                    if (this.text.isNullOrEmpty() || shouldUpdateText) {
                        // A negative sum leaves the field empty.
                        setText(sum.takeIf { it >= 0 }?.let {
                            sumFormat.format(it)
                        }.orEmpty())
                        // Puts the cursor after the new text so that typing continues at the end.
                        setSelection(this.text.length)
                    }
                }
                // Any state other than Valid shows the error outline and the error message.
                if (inputTopUpSumItem.sum is Validatable.Valid) {
                    binding.outline.setBackgroundResource(R.drawable.white_rounded_stroke)
                    binding.errorTextView.isVisible = false
                } else {
                    binding.outline.setBackgroundResource(R.drawable.error_rounded_stroke)
                    binding.errorTextView.isVisible = true
                }
            }
            if (payload.currency) {
                binding.tvSymbol.text = inputTopUpSumItem.symbol
            }
            if (payload.variants) {
                variantsAdapter.submitList(inputTopUpSumItem.variants)
            }
        }
    }
}
