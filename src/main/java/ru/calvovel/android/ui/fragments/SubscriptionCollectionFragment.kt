/*
 * Shows a book collection list topped by a subscription header whose contents depend on whether
 * the user is subscribed. The presenter is started in onActivityCreated and stopped in
 * onDestroyView, and between those points it calls back into this view. It first calls
 * initHeaderCollection, which inflates the header and puts it at the top of the list adapter. It
 * then calls showSubscribed or showSubscribe, which fill that header in, so those two calls must
 * come after initHeaderCollection. Payment events from the card and Google Play middlewares are
 * forwarded to the presenter once the presenter asks for them.
 */
package ru.calvovel.android.ui.fragments

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.R
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.core.models.BookCollection
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.subscription.CardProcessingMiddleware
import ru.calvovel.android.subscription.GooglePlaySubscriptionMiddleware
import ru.calvovel.android.subscription.data.LitresSubscriptionService
import ru.calvovel.android.subscription.data.models.Period
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionCollectionPresenter
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionCollectionView
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionFragment
import ru.calvovel.android.utils.UiUtils

class SubscriptionCollectionFragment : BookCollectionFragment(), SubscriptionCollectionView {
    /**
     * Resolved on first access with LazyThreadSafetyMode.NONE, so there is no locking and it
     * should only be touched from the main thread.
     */
    private val presenter: SubscriptionCollectionPresenter by lazy(
        LazyThreadSafetyMode.NONE,
        SubscriptionCollectionFragmentSpecialInlinedScopeInjectClosure(this)
    )
    /**
     * The locale is read once when the fragment is built, so a later locale change is not
     * reflected. "dd MMMM" gives the day and the full month name, for example "05 May" in an
     * English locale.
     */
    private val monthDayDateFormat =
        SimpleDateFormat("dd MMMM", LTLocaleHelper.getInstance().currentLocale)
    /**
     * Set only by initHeaderCollection. showSubscribed and showSubscribe dereference it directly
     * and throw UninitializedPropertyAccessException if they run first.
     */
    private lateinit var subscriptionCollectionHeader: View
    /**
     * The payment middlewares are resolved lazily, on the first subscribe…PaymentEvent call that
     * uses them.
     */
    private val cardProcessingMiddleware: CardProcessingMiddleware by lazy(
        LazyThreadSafetyMode.NONE,
        SubscriptionCollectionFragmentSpecialInlinedInjectDefaultClosure(this, null, null)
    )
    private val googlePlayMiddleware: GooglePlaySubscriptionMiddleware by lazy(
        LazyThreadSafetyMode.NONE,
        SubscriptionCollectionFragmentSpecialInlinedInjectDefaultClosure2(this, null, null)
    )

    override fun updateList(list: List<BookMainInfo>?) {
        super.updateList(list)
    }

    override fun getHeaderHeight(): Int = 1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps the inherited field in step with the getHeaderHeight override, so both report 1.
        headerHeight = 1
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after super, so the base fragment's views and view model exist before the presenter
        // starts calling back.
        presenter.onCreate(this)
    }

    override fun onDestroyView() {
        // Stops the presenter before the views are torn down, so it does not call back into a
        // destroyed header.
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun showContent() {
        // When the presenter expects a header that is not inflated yet, the loading state stays
        // up, so the list never appears without its header.
        if (::subscriptionCollectionHeader.isInitialized || !presenter.hasHeader()) {
            super.showContent()
        } else {
            showLoading()
        }
    }

    override fun showProgress() {
        showLoading()
    }

    override fun hideProgress() {
        // While loading with a null or empty book list (null counts as size 0), the progress
        // indicator is kept instead of showing an empty list.
        if (booklistViewModel.state.value == Loading && (booklistViewModel.books.value?.size ?: 0) <= 0) {
            return
        }

        showContent()
    }

    // Appends the clickable text after the main text, separated by a space
    private fun addClickablePostfix(
        mainText: String,
        clickableText: String,
        action: () -> Unit
    ): SpannableString {
        // Example: mainText "Ends 05 May" (11 chars) and clickableText "More" give a 16-char join,
        // so the span covers 12..16, which is only "More". Taps reach the span only if the
        // TextView has a LinkMovementMethod.
        val join = "$mainText $clickableText"
        return SpannableString(join).apply {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) = action()
                },
                join.length - clickableText.length,
                join.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun showChangeInAppSubscriptionDialog() {
        // Does nothing once the view is gone. The root view is cast to ViewGroup and passed as the
        // dialog's container.
        view?.let {
            SubscriptionFragment.showChangeInappSubscriptionDialog(requireContext(), it as ViewGroup)
        }
    }

    override fun showProlongOnWebsiteDialog() {
        SubscriptionFragment.showProlongDialog(requireContext()) { presenter.onProlongSubscriptionOnWebClick() }
    }

    override fun initHeaderCollection() {
        // Inflated only once per fragment instance. The RecyclerView is given only for layout
        // params and is not attached (attachToRoot false).
        if (!::subscriptionCollectionHeader.isInitialized) {
            subscriptionCollectionHeader = LayoutInflater.from(context)
                .inflate(R.layout.header_subscription_collection, mRecyclerView, false)

        }
        // If the adapter is null, null == false is false, so nothing is added. A header already
        // present is never added twice.
        if (booksAdapter?.hasHeader(subscriptionCollectionHeader) == false) {
            booksAdapter?.addHeaderView(0, subscriptionCollectionHeader)
        }
    }

    override fun showSubscribed(
        leftBookCount: Int,
        rebill: Boolean,
        nextRebillDate: Long,
        bookCollection: BookCollection?
    ) {
        subscriptionCollectionHeader.let {
            it.findViewById<View>(R.id.cv_subscription_collection_left_book)?.visibility =
                (View.VISIBLE)
            it.findViewById<MaterialButton>(R.id.actionButton)?.visibility = View.GONE
            it.findViewById<View>(R.id.ll_header_collection_label_top)?.visibility =
                (View.GONE)


            val formattedDate = monthDayDateFormat.format(Date(nextRebillDate))
            // Four cases: rebill with books left, rebill with none, no rebill with books left, and
            // no rebill with none. Only the two no-rebill cases get a clickable "prolong" postfix.
            val newBookDate: CharSequence = if (rebill) {
                if (leftBookCount > 0) {
                    getString(R.string.belverex_collection_left_new_book_description,
                        "2", formattedDate)
                } else {
                    getString(R.string.belverex_collection_left_book_description,
                        "2", formattedDate)
                }
            } else if (leftBookCount > 0) {
                val prolongDescription =
                    requireContext().getString(R.string.belverex_collection_left_new_book_prolong_description,
                        "2", formattedDate)
                val prolongAction = requireContext().getString(R.string.subscription_activated_plolong)
                // With books left and no rebill, the link opens the website prolong dialog, whose
                // confirmation goes to presenter.onProlongSubscriptionOnWebClick.
                addClickablePostfix(prolongDescription, prolongAction) {
                    showProlongOnWebsiteDialog()
                }
            } else {
                val prolongDescription =
                    requireContext().getString(R.string.belverex_collection_left_book_prolong_description,
                        "2", formattedDate)
                val prolongAction = requireContext().getString(R.string.subscription_activated_plolong)
                addClickablePostfix(prolongDescription, prolongAction) {
                    presenter.onProlongClicked()
                }
            }

            // The toolbar title changes only when the parent is a FullScreenPlaceholderFragment
            // and a collection was supplied.
            if (bookCollection != null) {
                (parentFragment as? FullScreenPlaceholderFragment)?.toolbar?.title =
                    bookCollection.name
            }

            it.findViewById<TextView>(R.id.tv_subscription_collection_left_book)?.apply {
                if (leftBookCount > 0) {
                    visibility = (View.VISIBLE)
                    // For example, leftBookCount 3 gives "<available books label> 3". A count of 0
                    // or less hides the view.
                    text = String.format(
                        "%s %d",
                        requireContext().getString(R.string.subscription_available_books), leftBookCount
                    )
                } else {
                    visibility = (View.GONE)
                }
            }
            it.findViewById<TextView>(R.id.tv_subscription_collection_new_book_date)?.let { textView ->
                textView.text = newBookDate
            }
            it.findViewById<TextView>(R.id.tv_subscription_collection_description).let { textView ->
                textView.text = requireContext().getString(R.string.belverex_collection_active_description)
                (textView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                    0
                textView.movementMethod = LinkMovementMethod()
            }
            // Needed for the clickable postfix set in the no-rebill cases above to respond to
            // taps.
            it.findViewById<TextView>(R.id.tv_subscription_collection_new_book_date)?.movementMethod =
                LinkMovementMethod()
            it.findViewById<TextView>(R.id.tv_subscription_collection_discount).visibility =
                View.GONE
        }

    }

    override fun showSubscribe(
        lastDateActive: Long?,
        period: Period,
        bookCollection: BookCollection?
    ) {
        subscriptionCollectionHeader.let {
            it.findViewById<View>(R.id.ll_header_collection_label_top)?.visibility =
                (View.VISIBLE)
            it.findViewById<CardView>(R.id.cv_subscription_collection_left_book)?.visibility = (View.GONE)
            it.findViewById<MaterialButton>(R.id.actionButton)?.visibility = (View.VISIBLE)
            // A discountPrice of 0 switches the button to the promo title. Any other value is
            // formatted into the buy text.
            if (period.discountPrice == 0)
                it.findViewById<MaterialButton>(R.id.actionButton)?.text =
                    requireContext().getString(R.string.promo_belverex_block_header_button_title)
            else
                it.findViewById<MaterialButton>(R.id.actionButton)?.text = getString(
                    R.string.belverex_collection_buy_button_text, period.discountPrice
                )
            val textView = it.findViewById<TextView>(R.id.tv_subscription_collection_description)
            // No last active date uses the not-active text. Otherwise the grace-period text is
            // used.
            val description = if (lastDateActive == null) {
                // The count falls back in order to itemsLeft, then the number of loaded books,
                // then 0. For example, a null itemsLeft with 12 loaded books yields the plural for
                // 12.
                val collectionSize =
                    bookCollection?.itemsLeft?.toInt() ?: booklistViewModel.books.value?.size ?: 0
                getString(R.string.belverex_collection_not_active_description, resources.getQuantityString(
                    R.plurals.favourite_genre_book_count_plural, collectionSize, collectionSize))
            } else {
                // The space becomes a non-breaking space, so the day and month, as in "05 May",
                // never wrap onto separate lines.
                val expirationDate = monthDayDateFormat.format(Date(lastDateActive)).replace(" ", "\u00A0")
                getString(R.string.belverex_collection_grace_period_description, expirationDate)
            }
            textView?.text = addClickablePostfix(
                mainText = description,
                clickableText = requireContext().getString(R.string.to_learn_more)
            ,
                action = { activity?.onBackPressed() })

            // Reassigned on each showSubscribe call, replacing any earlier listener.
            it.findViewById<MaterialButton>(R.id.actionButton)?.setOnClickListener {
                presenter.onSubscribeClicked()
            }
            (textView?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                UiUtils.dpToPx(14f)
            if (bookCollection != null) {
                (parentFragment as? FullScreenPlaceholderFragment)?.toolbar?.title =
                    bookCollection.name
            }
            // Required for the "learn more" ClickableSpan set above to receive taps.
            textView.movementMethod = LinkMovementMethod()

            it.findViewById<TextView>(R.id.tv_subscription_collection_discount).let { textView ->
                if (period.discountPrice < period.basePrice) {
                    textView.visibility = (View.VISIBLE)
                    textView.text = resources.getQuantityString(
                        R.plurals.belverex_next_period_price,
                        period.month,
                        *if (period.month == 1) arrayOf(period.price) else arrayOf(period.price, period.month)
                    )
                } else {
                    textView.visibility = (View.GONE)
                }
            }
        }

    }

    override fun showMessage(@StringRes errorMessageRes: Int) {
        // A snackbar is shown only while the view exists. Otherwise the message is dropped.
        if (view != null) {
            showSnack(errorMessageRes)
        }
    }

    override fun subscribeOnCardPaymentEvent() {
        // Registers this fragment with the card middleware, using a listener object built around
        // the presenter.
        cardProcessingMiddleware.setListener(this, SubscriptionCollectionFragmentSubscribeOnCardPaymentEventClosure(presenter))

    }

    override fun subscribeOnGooglePlayPaymentEvent() {
        // A Google Play payment event is forwarded to presenter.onSubscribeByGooglePlay.
        googlePlayMiddleware.setListener(this) {
            presenter.onSubscribeByGooglePlay()
        }
    }

    override fun onFinishBind(holder: RecyclerView.ViewHolder) {
        super.onFinishBind(holder)
        // Looked up from Koin on every bind.
        val subscriptionService: LitresSubscriptionService =
                KoinJavaComponent.get(LitresSubscriptionService::class.java)
        // Every other collection id, and any state where litresSubscription is non-null, leaves
        // the bound row unchanged.
        if (mCollectionId != 100111L || subscriptionService.litresSubscription != null) {
            return
        }
        val mainButton = holder.itemView.findViewById<View>(R.id.mainActionButton)
        val secondButton = holder.itemView.findViewById<View>(R.id.discountText)
        val actionsButton = holder.itemView.findViewById<View>(R.id.actionsButton)
        if (mainButton != null) {
            // INVISIBLE rather than GONE keeps each button's space, so the row layout does not
            // shift. Each view is checked for null because a row may lack it.
            mainButton.visibility = View.INVISIBLE
        }
        if (secondButton != null) {
            secondButton.visibility = View.INVISIBLE
        }
        if (actionsButton != null) {
            actionsButton.visibility = View.INVISIBLE
        }
    }

    companion object {
        @JvmField
        val defaultFlag = 0
    }
}
