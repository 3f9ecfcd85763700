/*
 * Shows one book whose operator subscription is up for renewal, with its author, title and cover,
 * a back arrow and a button that opens the book's card. newInstance puts the book into the
 * arguments, and onViewCreated reads it back. The view binding lives from onCreateView until
 * onDestroyView. The cover loads asynchronously, and its callbacks pass through
 * checkIfBindingExist so that late results are dropped. A loaded bitmap is shown with rounded
 * corners, while a failed or empty load falls back to a placeholder chosen by isAnyAudio.
 */
package ru.calvovel.android.subscription.prolong.dialog.presentation

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import org.koin.android.ext.android.inject

import ru.calvovel.android.commons.R as CommonsR
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.image.ImageAnimation
import ru.calvovel.android.commons.image.ImageLoaderListener
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.subscription.prolong.dialog.R
import ru.calvovel.android.subscription.prolong.dialog.databinding.FragmentProlongOperatorSubscriptionBookBinding
import ru.calvovel.android.subscription.prolong.dialog.entity.BookProlongOperatorSubscription

class ProlongOperatorSubscriptionFragment : BaseFragment() {
    private val imageManager: ImageManager by inject()
    private val appNavigator: AppNavigator by inject()
    private val appConfigurationProvider: AppConfigurationProvider by inject()
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! in this class depends
     * on being called inside that window.
     */
    private var binding: FragmentProlongOperatorSubscriptionBookBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProlongOperatorSubscriptionBookBinding
            .inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment no longer holds the old view hierarchy; this null
        // is what checkIfBindingExist tests.
        binding = null
        super.onDestroyView()
    }

    /**
     * Wraps the activity in the prolong-subscription theme so the layout inflated in onCreateView
     * resolves that theme's attributes; with no attached activity the default inflater is returned
     * unchanged.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)

        return activity?.let { activity ->
            var contextThemeWrapper = ContextThemeWrapper(
                activity,
                R.style.Theme_Litres_Prolong_Subscription_Theme
            )
            layoutInflater.cloneInContext(contextThemeWrapper)
        } ?: layoutInflater
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the bundle written by newInstance under the same key; a missing or null book fails
        // at once with IllegalStateException.
        val bookProlongOperatorSubscription =
            requireArguments().getParcelable<BookProlongOperatorSubscription>(ARG_PROLONG_SUBSCRIPTION_BOOK)
                ?: throw IllegalStateException("No args for fragment")

        with(binding!!) {
            textViewAuthorProlongSubscription.text = bookProlongOperatorSubscription.author
            textViewBookTitleProlongSubscription.text = bookProlongOperatorSubscription.title
            toolbarProlongSubscription.setNavigationOnClickListener {
                // The back arrow pops the latest entry from the parent fragment manager's back
                // stack.
                parentFragmentManager.popBackStack()
            }
            // isAnyAudio is sent to the card as true when the app configuration reports
            // isListen(), and as null rather than false otherwise.
            buttonMore.setOnClickListener {
                // Opens the book's card, as the bottom-sheet twin does (openTariffListPage/TariffConst
                // stand nowhere; the compiled click of this fragment opens the card).
                appNavigator.openBookCardFragment(
                    bookId = bookProlongOperatorSubscription.bookId,
                    shouldOpen = false,
                    sourceInternalHistory = SourceInternal.SubscriptionRenew.asHistory(),
                    isAnyAudio = if (appConfigurationProvider.appConfiguration.isListen()) true else null
                )
            }
        }
        // The load is tied to this fragment, fit-centred and cross-faded; only the ready and
        // failed callbacks act, and the start and cleared callbacks do nothing.
        imageManager.loadAsync(bookProlongOperatorSubscription.coverUrl, this@ProlongOperatorSubscriptionFragment)
            .fitCenter()
            .transition(ImageAnimation.CrossFadeAnimation)
            .into(object : ImageLoaderListener {
                override fun onLoadStarted() {

                }

                override fun onResourceReady(resource: Bitmap?) {
                    checkIfBindingExist {
                        setLoadedCover(bookProlongOperatorSubscription, resource)
                    }
                }

                override fun onLoadFailed() {
                    checkIfBindingExist {
                        setDefaultCover(bookProlongOperatorSubscription)
                    }
                }

                override fun onLoadCleared() {

                }
            })

    }

    // Image callbacks may arrive after the view was destroyed
    private fun checkIfBindingExist(action: () -> Unit) {
        if (binding != null) {
            action()
        }
    }

    internal fun setDefaultCover(book: BookProlongOperatorSubscription) {
        // An audio book (isAnyAudio true) gets the audio placeholder, and any other book gets the
        // plain one.
        val placeholder = if (book.isAnyAudio) {
            CommonsR.drawable.book_cover_placeholder_audio
        } else {
            CommonsR.drawable.book_cover_placeholder
        }
        binding!!.imageViewBookCoverProlongSubscription.setImageResource(placeholder)
    }

    internal fun setLoadedCover(book: BookProlongOperatorSubscription, bitmap: Bitmap?) {
        // Both a bitmap and an attached context are required; a null bitmap or a detached fragment
        // leads to the placeholder below instead.
        val resources = context?.resources
        if (bitmap != null && resources != null) {
            val drawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
            // The radius comes from the card_book_corner_radius dimension, read as whole pixels
            // and then converted to float.
            drawable.cornerRadius =
                resources.getDimensionPixelSize(R.dimen.card_book_corner_radius).toFloat()
            binding!!.imageViewBookCoverProlongSubscription.setImageDrawable(drawable)
            return
        }
        setDefaultCover(book)
    }

    internal companion object {
        /**
         * This key is shared by newInstance, which writes the book, and onViewCreated, which reads
         * it.
         */
        private const val ARG_PROLONG_SUBSCRIPTION_BOOK = "ARG_PROLONG_SUBSCRIPTION_BOOK"

        /**
         * Creating the fragment without this factory leaves the arguments empty, and onViewCreated
         * then throws.
         */
        internal fun newInstance(bookProlongOperatorSubscription: BookProlongOperatorSubscription): Fragment {
            return ProlongOperatorSubscriptionFragment().apply {
                arguments = bundleOf(ARG_PROLONG_SUBSCRIPTION_BOOK to bookProlongOperatorSubscription)
            }
        }
    }
}
