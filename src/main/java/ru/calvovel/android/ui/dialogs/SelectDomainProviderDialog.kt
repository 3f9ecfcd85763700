/*
 * Shows a dialog that lists operator subscriptions in a RecyclerView, with an extra cancel row at
 * the end, and passes the user's pick to the view model. init binds the view and observes UI state
 * and one-off events while the view lifecycle is at least STARTED. It then asks the view model to
 * load. An Error state dismisses the dialog, and a subscriptions state installs a new adapter and
 * spacing decoration. The one event type sends MainActivity to the store menu. The adapter reports
 * one row more than the list holds, and that last row binds null, which the click handler treats
 * as cancel.
 */
package ru.calvovel.android.ui.dialogs

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.Lazy

import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

import ru.calvovel.android.R
import ru.calvovel.android.account.domain.usecase.GetSubscriptionLocalizedNameUseCase
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.databinding.DialogChooseDomainProviderBinding
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.store.shared.providers.PartnerSubscriptionClickListener
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.ui.viewmodels.SelectDomainProviderEvents
import ru.calvovel.android.ui.viewmodels.SelectDomainProviderState
import ru.calvovel.android.ui.viewmodels.SelectDomainProviderViewModel

@StabilityInferred(parameters = 0)
class SelectDomainProviderDialog : BaseDialogFragment(), AndroidScopeComponent {

    /**
     * Set at the start of init and dereferenced with !! in the state callback, so it must be bound
     * before any state is collected.
     */
    private var binding: DialogChooseDomainProviderBinding? = null

    override val scope: Scope by fragmentScope()

    private val viewModel: SelectDomainProviderViewModel by viewModel()

    override fun getLayoutResId() = R.layout.dialog_choose_domain_provider

    override fun init(savedInstanceState: Bundle?) {
        binding = DialogChooseDomainProviderBinding.bind(requireView())
        viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { newState ->
            when (newState) {
                is SelectDomainProviderState.Error -> dismiss()
                is SelectDomainProviderState.OperatorSubscriptions -> {
                    val items: List<OperatorSubscription> = newState.items
                    // Each OperatorSubscriptions state replaces the layout manager and adapter, so
                    // the list always shows the latest items.
                    binding!!.rvDomainProviders.layoutManager = LinearLayoutManager(context)
                    binding!!.rvDomainProviders.adapter = DomainProviderAdapter(items, object : PartnerSubscriptionClickListener {
                        override fun onPartnerClicked(operatorSubscription: OperatorSubscription?) =
                            handleSubscriptionClick(operatorSubscription)
                    })
                    // The decoration needs a Context for its dp conversion, so it is added only
                    // while the fragment is attached.
                    context?.let { ctx ->
                        binding!!.rvDomainProviders.addItemDecoration(ItemSpacingDecoration(ctx))
                    }
                }
                is SelectDomainProviderState.Empty -> {}
            }
        }

        viewModel.events.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { event ->
            when (event) {
                is SelectDomainProviderEvents.ShowLitResOnboardingEvent -> {
                    val activity = activity
                    if (activity is MainActivity) {
                        activity.navigateToScreen(MainActivity.Screen.STORE_MENU)
                    }
                }
            }
        }
        
        // Runs on every init, after both collectors are registered, so results arrive through
        // uiState and events rather than being returned here.
        viewModel.loadOperatorSubscriptions()
    }

    // A null subscription comes from the trailing cancel row
    private fun handleSubscriptionClick(subscription: OperatorSubscription?) {
        if (subscription == null) {
            dismiss()
            return
        }
        // A real pick does not dismiss here; any further reaction comes back through uiState or
        // events.
        viewModel.setSelectedOperatorSubscriptionDomain(subscription)
    }

    override fun onCloseScope() {
        // Delegates explicitly to the AndroidScopeComponent implementation, which closes the Koin
        // fragment scope.
        super<AndroidScopeComponent>.onCloseScope()
    }

    class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

        val spacing = 12.dpToPx(context.resources)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Example with spacing at 12dp: row 0 gets top 0 and bottom 12dp, and every later row
            // gets 12dp on both sides, so adjacent rows sit 24dp apart.
            val position = parent.getChildLayoutPosition(view)

            outRect.bottom = spacing
            if (position != 0) {
                outRect.top = spacing
            }
        }
    }

    class DomainProviderViewHolder(
        itemView: TextView,
        private val clickListener: PartnerSubscriptionClickListener,
    ) : RecyclerView.ViewHolder(itemView), KoinComponent {

        private val textView = itemView

        /**
         * Resolved from Koin on first use, which happens only when a real subscription is bound;
         * the cancel row never touches it.
         */
        private val nameUseCase: Lazy<GetSubscriptionLocalizedNameUseCase> = inject()

        init {
            val context = itemView.context
            // Pixel sizes from dimension resources, used as padding rather than text size;
            // vertical and horizontal padding are each applied symmetrically.
            val textSizeVertical = context.resources.getDimensionPixelSize(R.dimen.padding_small)
            val textSizeHorizontal = context.resources.getDimensionPixelSize(R.dimen.margin_xmedium)
            itemView.setTextColor(itemView.context.resolveColorInt(android.R.attr.textColorPrimary))
            itemView.setPadding(textSizeHorizontal, textSizeVertical, textSizeHorizontal, textSizeVertical)
        }

        fun bindItem(subscription: OperatorSubscription?) {
            if (subscription != null) {
                textView.text = nameUseCase.value(subscription)
                textView.setOnClickListener { clickListener.onPartnerClicked(subscription) }
            } else {
                textView.text = itemView.context.getString(R.string.reader_label_button_cancel)
                textView.setOnClickListener { clickListener.onPartnerClicked(null) }
            }
            // The TextView is built in code without parent params, so width and height are set
            // here; MATCH_PARENT makes the whole row width clickable.
            textView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Each bind loads a fresh selectable background for the row.
            textView.background = AppCompatResources.getDrawable(itemView.context, R.drawable.selectable_item)
        }

        companion object {
            /**
             * Each holder owns a plain TextView created from the parent's context, with no
             * inflated layout.
             */
            fun create(context: Context, onPartnerClicked: PartnerSubscriptionClickListener): DomainProviderViewHolder =
                DomainProviderViewHolder(TextView(context), onPartnerClicked)
        }
    }

    class DomainProviderAdapter(
        private val subscriptions: List<OperatorSubscription>,
        private val listener: PartnerSubscriptionClickListener,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The extra row is the cancel entry. Example: 3 subscriptions give 4 rows, and position 3
         * yields null from getOrNull.
         */
        override fun getItemCount(): Int = subscriptions.size + 1

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
        ) {
            // This cast matches what onCreateViewHolder builds, since it only ever returns
            // DomainProviderViewHolder.
            val viewHolder = holder as DomainProviderViewHolder
            val item = subscriptions.getOrNull(position)
            viewHolder.bindItem(item)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder = DomainProviderViewHolder.create(parent.context, listener)
    }

    companion object {

        /**
         * Takes no arguments, so the dialog reads nothing from its arguments bundle and gets its
         * data only from the view model.
         */
        fun newInstance(): BaseDialogFragment = SelectDomainProviderDialog()
    }
}
