/*
 * Shows a book's author, title and cover in a bottom sheet built from a Parcelable argument that
 * newInstance puts into the fragment's arguments. onCreate picks the style, onCreateDialog builds
 * a ProlongOperatorSubscriptionDialog that opens fully expanded, and onCreateView inflates a
 * themed binding that onViewCreated fills and onDestroyView clears. The cover loads asynchronously
 * into a listener. When the load fails, or when there is no bitmap or no resources, a placeholder
 * chosen by isAnyAudio is shown instead.
 */
package ru.calvovel.android.subscription.prolong.dialog.presentation

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.koin.android.ext.android.inject

import ru.calvovel.android.subscription.prolong.dialog.R
import ru.calvovel.android.commons.image.ImageAnimation
import ru.calvovel.android.commons.image.ImageLoaderListener
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.design.dialog.applyEinkBackground
import ru.calvovel.android.subscription.prolong.dialog.databinding.FragmentProlongOperatorSubscriptionBookBinding
import ru.calvovel.android.subscription.prolong.dialog.entity.BookProlongOperatorSubscription

import prolong.ProlongDialogShowListener
import prolong.ProlongSubscriptionClickListener

class ProlongOperatorSubscriptionBottomSheetFragment : BottomSheetDialogFragment() {

    private val imageManager: ImageManager by inject()
    internal val appNavigator: AppNavigator by inject()
    internal val appConfigurationProvider: AppConfigurationProvider by inject()

    /**
     * Non-null only between onCreateView and onDestroyView; the `!!` accesses rely on that window,
     * and the image callbacks check it because they can arrive after the view is gone.
     */
    private var binding: FragmentProlongOperatorSubscriptionBookBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here so the `theme` read in onCreateDialog already carries this bottom sheet style.
        setStyle(DialogFragment.STYLE_NORMAL, ru.calvovel.android.design.R.style.Theme_Litres_BottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = ProlongOperatorSubscriptionDialog(requireContext(), theme).apply {
            window?.setWindowAnimations(
                com.google.android.material.R.style.Animation_Design_BottomSheetDialog
            )

            // With skipCollapsed and the expanded start state, the sheet opens at full content
            // height and a downward drag hides it without stopping at a peek height.
            behavior.apply {
                isFitToContents = true
                isHideable = true
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }

            // The show listener receives the fragment itself, not the dialog.
            setOnShowListener(ProlongDialogShowListener(this@ProlongOperatorSubscriptionBottomSheetFragment))
        }
        dialog.applyEinkBackground()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProlongOperatorSubscriptionBookBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Clones the inflater with the prolong subscription theme so the layout's attributes resolve
     * against it; with no activity attached, the base inflater is used unchanged.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseInflater = super.onGetLayoutInflater(savedInstanceState)
        return activity?.let {
            baseInflater.cloneInContext(
                ContextThemeWrapper(
                    it,
                    R.style.Theme_Litres_Prolong_Subscription_Theme
                )
            )
        } ?: baseInflater
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundResource(ru.calvovel.android.design.R.drawable.bg_top_corner_drawable_16dp)
        view.applyEinkBackground()
        // The navigation bar inset is added to the sheet's own bottom padding.
        val initialPaddingBottom = view.paddingBottom
        // Reading the original padding outside the listener keeps repeated inset dispatches from
        // piling up: with 16px of padding and a 48px navigation bar, every pass sets 64px, not
        // 112px on the second.
        ViewCompat.setOnApplyWindowInsetsListener(
            view
        ) { insetsView, insets ->
            insetsView.updatePadding(
                bottom = initialPaddingBottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            )
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }

        // A missing argument throws, so the fragment has to be created through newInstance.
        val subscriptionBook: BookProlongOperatorSubscription =
            requireArguments().getParcelable<BookProlongOperatorSubscription>(ARG_PROLONG_SUBSCRIPTION_BOOK)
                ?: throw IllegalStateException("No args for fragment")

        binding!!.apply {
            textViewAuthorProlongSubscription.text = subscriptionBook.author
            textViewBookTitleProlongSubscription.text = subscriptionBook.title

            toolbarProlongSubscription.setNavigationOnClickListener { this@ProlongOperatorSubscriptionBottomSheetFragment.dismiss() }
            // The click listener gets both the fragment and the book model.
            buttonMore.setOnClickListener(ProlongSubscriptionClickListener(this@ProlongOperatorSubscriptionBottomSheetFragment, subscriptionBook))
        }

        val imageLoaderListener = object : ImageLoaderListener {
            override fun onLoadStarted() {}

            override fun onLoadFailed() {
                // The fragment's view may already be destroyed when the load finishes, so the
                // update is skipped.
                if (binding == null) return

                setDefaultCover(subscriptionBook)
            }

            override fun onResourceReady(resource: Bitmap?) {
                if (binding == null) return

                setLoadedCover(subscriptionBook, resource)
            }

            override fun onLoadCleared() {}
        }

        // The bitmap goes to the listener rather than straight into the ImageView so
        // setLoadedCover can round its corners or fall back to the placeholder.
        imageManager.loadAsync(subscriptionBook.coverUrl, this)
            .fitCenter()
            .transition(ImageAnimation.CrossFadeAnimation)
            .into(imageLoaderListener)
    }

    private fun setDefaultCover(subscriptionBook: BookProlongOperatorSubscription) {
        // Audio books get the audio placeholder and every other book gets the generic one.
        val drawable: Int = if (subscriptionBook.isAnyAudio) {
            ru.calvovel.android.commons.R.drawable.book_cover_placeholder_audio
        } else {
            ru.calvovel.android.commons.R.drawable.book_cover_placeholder
        }
        binding!!.imageViewBookCoverProlongSubscription.setImageResource(drawable)
    }

    private fun setLoadedCover(
        subscriptionBook: BookProlongOperatorSubscription,
        resource: Bitmap?
    ) {
        // context is null once the fragment is detached, and that case falls back to the
        // placeholder just like a null bitmap does.
        val resources = context?.resources

        if (resource == null || resources == null) {
            setDefaultCover(subscriptionBook)
            return
        }

        // The radius comes from a dimension resource read in pixels and converted to the float the
        // drawable expects.
        RoundedBitmapDrawableFactory.create(resources, resource).apply {
            cornerRadius = resources.getDimensionPixelSize(R.dimen.card_book_corner_radius)
                .toFloat()
            binding!!.imageViewBookCoverProlongSubscription.setImageDrawable(this)
        }
    }

    companion object {
        internal fun newInstance(bookProlongOperatorSubscription: BookProlongOperatorSubscription): ProlongOperatorSubscriptionBottomSheetFragment {
            val args = Bundle(-1)
            args.putParcelable(ARG_PROLONG_SUBSCRIPTION_BOOK, bookProlongOperatorSubscription)
            val fragment = ProlongOperatorSubscriptionBottomSheetFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

/**
 * Private to the file, so the key is shared only by newInstance and onViewCreated.
 */
private const val ARG_PROLONG_SUBSCRIPTION_BOOK: String =
    "ARG_PROLONG_SUBSCRIPTION_BOOK"
