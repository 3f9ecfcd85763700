/*
 * Shows a promotional subscription offer as a bottom sheet that the user can't dismiss, listing
 * items from the presenter in a RecyclerView backed by SubscriptionAdapter. The fragment is the
 * presenter's view: the presenter calls back into it to refresh books, expand the sheet, toggle
 * the progress overlay, show messages, register payment listeners and close. Each creation also
 * moves a stored next-promo timestamp forward. A sticky action button under the list follows
 * scrolling through a listener attached in onStart and removed in onStop. Bottom sheet state
 * changes drive the adapter's header position and the header's top margin.
 */
package ru.calvovel.android.subscription.fragments.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Date
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import promo.app.android.ui.bottomsheet.listeners.PromoButtonClickListener
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.extended.StickyBottomButtonScreen
import ru.calvovel.android.commons.di.CommonDependencyStorage
import ru.calvovel.android.commons.extensions.dpToPx
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.commons.views.LoadingButtonView
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.slider.SliderDependencyProvider
import ru.calvovel.android.subscription.CardProcessingMiddleware
import ru.calvovel.android.subscription.GooglePlaySubscriptionMiddleware
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionPriceNextPeriodHolder
import ru.calvovel.android.utils.UiUtils

/**
 * recycler and stickyButtonListener are lateinit and set in onViewCreated, so onStart, onStop and
 * updateList depend on that having run first.
 */
class BelverexPromoDialogFragment : BottomSheetDialogFragment(), SubscriptionPromoBottomSheetView,
    StickyBottomButtonScreen {

    lateinit var recycler: RecyclerView
    /**
     * Tracks which adapter position holds the action button so it can slide the sticky container
     * in and out while the list scrolls.
     */
    lateinit var stickyButtonListener: BelverexStickyButtonListener

    /**
     * Created on first access without locking, so it must only be touched from one thread; the
     * same instance is passed to the adapter three times.
     */
    val presenter: SubscriptionPromoBottomSheetPresenter by lazy(
        LazyThreadSafetyMode.NONE,
        BelverexPromoDialogFragmentSpecialInlinedScopeInjectClosure(this)
    )
    private val sliderDependencyProvider by inject<SliderDependencyProvider>()
    private val cardProcessingMiddleware by inject<CardProcessingMiddleware>()
    /**
     * Resolved only on first use, which happens when the presenter asks for Google Play payment
     * events.
     */
    private val googlePlaySubscriptionMiddleware: GooglePlaySubscriptionMiddleware by lazy(
        LazyThreadSafetyMode.NONE,
        BelverexPromoDialogFragmentSpecialInlinedInjectDefaultClosure3(this, null, null)
    )

    companion object {
        const val FIRST_POSTPONE_DAY_COUNT = 3L
        const val SECOND_POSTPONE_DAY_COUNT = 7L
        // Peek heights in dp, converted with UiUtils.dpToPx; tablets use the shorter value.
        const val HEADER_HEIGHT = 354f
        const val TABLET_HEADER_HEIGHT = 326f

        // The flag is read in onViewCreated and then removed from the arguments, so a recreated
        // fragment does not expand a second time.
        fun newInstance(expandOnStart: Boolean) = BelverexPromoDialogFragment().apply {
            arguments = Bundle().apply {
                putBoolean("ARG_EXPAND_BELVEREX_PROMO_ON_START", expandOnStart)
            }
        }
    }

    /**
     * Worked cases: a stored 0 becomes now plus 3 days; a timestamp already in the past becomes
     * now plus 7 days; a timestamp still in the future is left untouched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Postpone the next promo sheet: shorter delay on first show, longer once the previous one has passed
        val previousPostPoneTime = LTPreferences.getInstance()
            .getLong("ru.calvovel.android.PREF_BELVEREX_NEXT_PROMO_BOTTOM_SHEET", 0)
        // Zero is getLong's fallback here, meaning no timestamp has been written yet.
        if (previousPostPoneTime == 0L) {
            LTPreferences.getInstance()
                .putLong(
                    "ru.calvovel.android.PREF_BELVEREX_NEXT_PROMO_BOTTOM_SHEET",
                    Date().time + TimeUnit.DAYS.toMillis(FIRST_POSTPONE_DAY_COUNT)
                )
        } else if (previousPostPoneTime < Date().time) {
            LTPreferences.getInstance()
                .putLong(
                    "ru.calvovel.android.PREF_BELVEREX_NEXT_PROMO_BOTTOM_SHEET",
                    Date().time + TimeUnit.DAYS.toMillis(SECOND_POSTPONE_DAY_COUNT)
                )
        }
        // Set in onCreate because DialogFragment applies the style when it builds the dialog,
        // which happens later.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        layoutInflater.inflate(R.layout.dialog_belverex_promo_one_rub, container, false)

    override fun onStart() {
        super.onStart()
        view?.findViewById<RecyclerView>(R.id.rv_promo_belverex_dialog)
            ?.addOnScrollListener(stickyButtonListener)
        // The callback only fires on changes, so the adapter is synced with the current state
        // here; collapsed gives (false, false), any in-between state (true, false), expanded
        // (true, true).
        val state = (dialog as BottomSheetDialog).behavior.state
        (recycler.adapter as SubscriptionAdapter).updateFirstHeaderPosition(
            state != STATE_COLLAPSED,
            state == STATE_EXPANDED
        )
    }

    override fun onStop() {
        super.onStop()
        view?.findViewById<RecyclerView>(R.id.rv_promo_belverex_dialog)
            ?.removeOnScrollListener(stickyButtonListener)
        // Resetting the stored button Y makes the listener start again from zero after the next
        // onStart.
        stickyButtonListener.setScreenButtonY(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned first because the sticky listener and the adapter below both need it.
        recycler = view.findViewById(R.id.rv_promo_belverex_dialog)
        val expandBottomSheetOnStart =
            arguments?.getBoolean("ARG_EXPAND_BELVEREX_PROMO_ON_START") == true

        view.findViewById<LinearLayout>(R.id.bottomActionButtonContainer)?.apply {
            findViewById<LoadingButtonView>(R.id.btnBelverexBottomActionButton)?.apply {
                setButtonsBackground(ContextCompat.getDrawable(context, R.drawable.btn_green))
            }
        }
        stickyButtonListener = BelverexStickyButtonListener(
            recycler,
            view.findViewById<LinearLayout>(R.id.bottomActionButtonContainer)
        )

        // Back presses and outside touches no longer dismiss the sheet; close() is the only way
        // out.
        setCancelable(false)

        val adapter =
            SubscriptionAdapter(
                presenter,
                presenter,
                SubscriptionFragment.initBookCardInflater(requireContext(), lifecycle),
                sliderDependencyProvider,
                presenter,
                isTablet(requireContext()),
                isPromoBelverex = true
            )
        recycler.adapter = adapter
        // With no item animator, adapter updates such as header position changes redraw
        // immediately.
        recycler.itemAnimator = null
        adapter.setItems(
            presenter.getPromoListLitresSubscriptionItems(
                isTablet(requireContext()),
                expandBottomSheetOnStart
            ), true
        )
        // The action button is taken to be the second-to-last item: with 10 items the index is 8.
        // updateList later replaces this with the adapter's own position.
        stickyButtonListener.setIndexOfActionButton(adapter.itemCount - 2)
        val bottomSheetBehavior = ((dialog as BottomSheetDialog).behavior)
        bottomSheetBehavior.peekHeight =
            if (isTablet(requireContext())) UiUtils.dpToPx(TABLET_HEADER_HEIGHT) else UiUtils.dpToPx(HEADER_HEIGHT)

        // Tablets keep a zero header margin for good; the state callback skips margin changes on
        // tablets.
        if (isTablet(requireContext())) {
            val titleConstraintLayout: FrameLayout =
                view.findViewById(R.id.fl_background_promo_belverex)
            (titleConstraintLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
        }
        (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                adapter.updateFirstHeaderPosition(
                    newState != STATE_COLLAPSED,
                    newState == STATE_EXPANDED
                )
                // On phones the margin flips between 0 and 20dp, and requestLayout runs only when
                // the value actually changes.
                val titleConstraintLayout: FrameLayout =
                    view.findViewById(R.id.fl_background_promo_belverex)
                val topMargin =
                    (titleConstraintLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin
                // On phones the header sticks to the top only while the sheet is expanded
                if (newState == STATE_EXPANDED) {
                    // Called on every transition into the expanded state, including the one caused
                    // by expand().
                    presenter.onExpanded()
                    if (topMargin != 0 && !isTablet(requireContext())) {
                        (titleConstraintLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                            0
                        titleConstraintLayout.requestLayout()
                    }
                } else if (topMargin == 0 && !isTablet(requireContext())) {
                    (titleConstraintLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                        UiUtils.dpToPx(20f)
                    titleConstraintLayout.requestLayout()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })

        view.findViewById<FrameLayout>(R.id.fl_bottom_action_button)?.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.belverex_promo_button_background)
        )
        val priceNextPeriodText = view.findViewById<TextView>(R.id.tvPriceNextPeriod)
        // Finds the same button that got the green background above, now for width, text and click
        // handling.
        val bottomButton = requireView().findViewById<LinearLayout>(R.id.bottomActionButtonContainer)
            ?.findViewById<LoadingButtonView>(R.id.btnBelverexBottomActionButton)
        when {
            // Tablets use a fixed dimension width for both the price text and the button; phones
            // stretch both to the parent.
            isTablet(requireContext()) -> {
                priceNextPeriodText.layoutParams.width =
                    resources.getDimension(R.dimen.promo_subscription_button_width).toInt()
                bottomButton?.layoutParams?.apply {
                    width =
                        resources.getDimension(R.dimen.promo_subscription_button_width).toInt()
                }
            }
            else -> {
                priceNextPeriodText.layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                bottomButton?.layoutParams?.apply {
                    width = LinearLayout.LayoutParams.MATCH_PARENT
                }
            }
        }
        // Fills the price text before it is made visible on the next line.
        SubscriptionPriceNextPeriodHolder.bindPromoText(priceNextPeriodText)

        priceNextPeriodText.isVisible = true
        bottomButton?.apply {
            setText(R.string.promo_belverex_three_books_for_free)
            setOnClickListener(PromoButtonClickListener(this@BelverexPromoDialogFragment))
        }
        // Keep the sticky button hidden below the screen until the list scrolls to it
        view.findViewById<LinearLayout>(R.id.bottomActionButtonContainer).translationY =
            dpToPx(view.context, 90f)
        // Runs last so the adapter and stickyButtonListener are ready before the presenter can
        // call updateList or other view methods.
        presenter.onCreate(this)
        // The argument is removed before asking the presenter to expand, so this happens once per
        // fragment.
        if (expandBottomSheetOnStart){
            arguments?.remove("ARG_EXPAND_BELVEREX_PROMO_ON_START")
            presenter.onExpand(true)
        }
    }

    /**
     * If the view is gone, the adapter resolves to null and the sticky button index is set to -1.
     */
    override fun updateList(list: List<BookMainInfo>?) {
        val adapter = view?.findViewById<RecyclerView>(R.id.rv_promo_belverex_dialog)?.adapter
                as? SubscriptionAdapter
        adapter?.updateList(list)
        stickyButtonListener.setIndexOfActionButton(adapter?.positionStickyButton ?: -1)
    }

    override fun subscribeOnGooglePlayPaymentEvent() {
        // Each Google Play payment event is passed on to presenter.onSubscribeByGooglePlay.
        googlePlaySubscriptionMiddleware.setListener(this) {
            presenter.onSubscribeByGooglePlay()
        }
    }

    override fun subscribeOnCardPaymentEvent() {
        // Card payment events reach the presenter through the closure that wraps it.
        cardProcessingMiddleware.setListener(
            this,
            BelverexPromoDialogFragmentSubscribeOnCardPaymentEventClosure(presenter)
        )
    }

    /**
     * Setting the state makes the behavior call onStateChanged, which updates the adapter and the
     * header margin and calls presenter.onExpanded.
     */
    override fun expand() {
        (dialog as BottomSheetDialog).behavior.state = STATE_EXPANDED
    }

    override fun hideProgress() {
        // Hides the overlay that covers the sheet while a request is running; a missing view is
        // ignored.
        view?.findViewById<View>(R.id.fl_promo_progress)?.isVisible = false
    }

    override fun showProgress() {
        view?.findViewById<View>(R.id.fl_promo_progress)?.isVisible = true
    }

    /**
     * Shown through the app-wide snackbar helper rather than a view inside this dialog.
     */
    override fun showMessage(errorMessageRes: Int) {
        CommonDependencyStorage.commonDependencyProvider.provideExtendedUi()
            .showSnackbarMessage(errorMessageRes)
    }

    /**
     * The only dismissal path, since the sheet is not cancelable.
     */
    override fun close() {
        dismiss()
    }

    /**
     * Reports the container height only while it is fully shown (translationY is 0); otherwise, or
     * with no view, it returns 0.
     */
    override val stickyBottomButtonHeight: Int
        get() = view
            ?.findViewById<LinearLayout?>(R.id.bottomActionButtonContainer)
            ?.takeIf { it.translationY == 0f }?.height ?: 0
}
