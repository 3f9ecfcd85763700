/*
 * Shows a dialog that lists operator subscriptions loaded by the view model, followed by a final
 * cancel row. init binds the view, starts observing uiState while the view is at least started,
 * and then asks the view model to load. Each OperatorSubscriptions state rebuilds the RecyclerView
 * adapter, and Error closes the dialog. A partner click is passed to the hosting activity when it
 * implements PartnerSubscriptionClickListener, and then the dialog dismisses. The cancel row only
 * dismisses. Rows are plain TextViews, and their text comes from an injected
 * GetSubscriptionLocalizedNameUseCase.
 */
package ru.calvovel.android.subscription.operator.presentation

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

import ru.calvovel.android.account.domain.usecase.GetSubscriptionLocalizedNameUseCase
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.subscription.operator.PartnerSubscriptionClickListener
import ru.calvovel.android.subscription.operator.R
import ru.calvovel.android.subscription.operator.databinding.DialogChooseDomainProviderBinding
import ru.calvovel.android.commons.R as LibCommonR
import ru.calvovel.android.design.R as ThemeR
import ru.calvovel.android.strings.R as StringsR

class SelectDomainProviderDialog : BaseDialogFragment(), AndroidScopeComponent {
    private var _binding: DialogChooseDomainProviderBinding? = null
    /**
     * Valid only after init has set _binding, because the getter throws while _binding is null.
     */
    private val binding get() = _binding!!

    override val scope: Scope by fragmentScope()
    private val viewModel: SelectDomainProviderViewModel by viewModel()

    override fun getLayoutResId(): Int = R.layout.dialog_choose_domain_provider

    override fun init(savedInstanceState: Bundle?) {
        // Observation is registered before the load request, so the result of loading reaches the
        // screen only through uiState.
        _binding = DialogChooseDomainProviderBinding.bind(requireView())
        viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { state ->
            renderUiState(state)
        }
        viewModel.loadOperatorSubscriptions()
    }

    private fun renderUiState(state: SelectDomainProviderState) {
        when (state) {
            is SelectDomainProviderState.OperatorSubscriptions ->
                setupBinding(state.items)

            is SelectDomainProviderState.Error -> {
                // A failed load closes the dialog without showing any message.
                dismiss()
            }

            is SelectDomainProviderState.Empty -> Unit
        }
    }

    private fun setupBinding(
        items: List<OperatorSubscription>,
    ) {
        with(binding) {
            // Each OperatorSubscriptions state replaces both the layout manager and the adapter
            // instead of updating the existing list.
            rvDomainProviders.layoutManager = LinearLayoutManager(context)
            rvDomainProviders.adapter = SubscriptionAdapter(
                items,
                listener = object : DomainProviderClickListener {
                    override fun onPartnerClicked(subscription: OperatorSubscription?) {
                        (activity as? PartnerSubscriptionClickListener)?.onPartnerClicked(subscription)
                        dismiss()
                    }

                    override fun onActionClicked() {
                        dismiss()
                    }
                },
            )
            // Spacing is added only while the fragment is attached and has a context.
            context?.let {
                rvDomainProviders.addItemDecoration(
                    SpacingItemDecoration(it),
                )
            }
        }
    }

    companion object {

        fun newInstance(): BaseDialogFragment = SelectDomainProviderDialog()
    }

    /** A partner row click, plus the cancel row's click. */
    private interface DomainProviderClickListener : PartnerSubscriptionClickListener {
        fun onActionClicked()
    }

    private class SubscriptionAdapter(
        val subscriptions: List<OperatorSubscription>,
        private val listener: DomainProviderClickListener,
    ) : RecyclerView.Adapter<DomainProviderViewHolder>() {

        /**
         * One position past the list is reserved for the cancel row. With 3 subscriptions the
         * count is 4 and position 3 is cancel. An empty list shows only the cancel row.
         */
        override fun getItemCount(): Int = subscriptions.size + 1

        override fun onBindViewHolder(holder: DomainProviderViewHolder, position: Int) {
            // getOrNull returns null only for that extra last position, and null selects the
            // cancel branch below.
            val item = subscriptions.getOrNull(position)
            with(holder.textView) {
                if (item != null) {
                    text = holder.nameUseCase(item)
                    setOnClickListener {
                        holder.listener.onPartnerClicked(item)
                    }
                } else {
                    text = holder.itemView.context.getString(StringsR.string.reader_label_button_cancel)
                    setOnClickListener {
                        holder.listener.onActionClicked()
                    }
                }
                // Holders are bare TextViews created in code with no layout params or background,
                // so these are set on every bind to make rows full width and clickable-looking.
                layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                background = AppCompatResources.getDrawable(holder.itemView.context, LibCommonR.drawable.selectable_item)
            }
        }

        /**
         * There is one view type, so every holder is built the same way and receives the adapter's
         * listener. Binds then reach the listener through holder.listener.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DomainProviderViewHolder =
            DomainProviderViewHolder.create(
                context = parent.context,
                onPartnerClicked = listener,
            )
    }

    private class DomainProviderViewHolder(
        itemView: TextView,
        val listener: DomainProviderClickListener,
    ) : RecyclerView.ViewHolder(itemView), KoinComponent {

        /**
         * Resolved lazily from Koin the first time a bind needs a name, separately for each
         * holder.
         */
        val nameUseCase: GetSubscriptionLocalizedNameUseCase by inject()

        val textView: TextView = itemView

        companion object {
            fun create(context: Context, onPartnerClicked: DomainProviderClickListener): DomainProviderViewHolder =
                DomainProviderViewHolder(
                    itemView = TextView(context),
                    listener = onPartnerClicked,
                )
        }

        /**
         * The theme's primary content color and the padding are applied once, when the holder is
         * created, not on each bind.
         */
        init {
            val padding = itemView.context.resources.getDimensionPixelSize(LibCommonR.dimen.padding_small)
            val margin = itemView.context.resources.getDimensionPixelSize(LibCommonR.dimen.margin_xmedium)
            itemView.setTextColor(itemView.context.resolveColorInt(ThemeR.attr.colorContentPrimary))
            // margin_xmedium is used as horizontal padding and padding_small as vertical padding.
            itemView.setPadding(margin, padding, margin, padding)
        }
    }

    private class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

        /**
         * Converted from 12dp to pixels once, when the decoration is created.
         */
        private val spacing = 12.dpToPx(context.resources)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Every row gets spacing below it and every row except the first also gets spacing
            // above. Adjacent rows therefore sit 24dp apart, and the first row has no top gap.
            val itemPosition: Int = parent.getChildLayoutPosition(view)
            with(outRect) {
                bottom = spacing
                if (itemPosition != 0) {
                    top = spacing
                }
            }
        }
    }
}
