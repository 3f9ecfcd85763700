/*
 * Shows the home-page banner for a four-book offer: up to three bought book covers and, when the
 * content has timer data, a countdown timer. The holder waits for its layout to be ready. It then
 * stores the loaded content in homepageData, inflates the timer ViewStub the first time timer data
 * arrives, and fills the three cover slots through Glide. Clicks on the description and collection
 * buttons are passed to the item view model as UI actions. Loading and error callbacks leave the
 * views as they are.
 */
package ru.calvovel.android.shared.homepage.ui.holders.fourthbook

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelStore
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import ru.calvovel.android.commons.glide.toGlideUrl
import ru.calvovel.android.core.ui.async.AsyncView
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookBoughtArt
import ru.calvovel.android.shared.homepage.databinding.FourBookOfferLayoutBinding
import ru.calvovel.android.shared.homepage.databinding.StoreFourBookOfferTimeLayoutBinding
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.itemViewModel
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.strings.R

class FourBookBannerViewHolder(
    private val view: AsyncView<FourBookOfferLayoutBinding>,
    override val homeTab: HomeTab,
) : BlockViewHolder<BlockLoadedState.FourthBookBannerLoadedState, FourthBookItemViewModel, ContentBlock>(view) {

    /**
     * Holds the timer stub until it is inflated, then is set to null so inflateStub does its work
     * at most once per holder.
     */
    private var stubView: ViewStub? = null
    /**
     * Set only after the stub is inflated, so code outside the timer path checks isInitialized
     * before using it.
     */
    private lateinit var stubBinding: StoreFourBookOfferTimeLayoutBinding
    /**
     * Latest content from onContentLoaded; bindArts reads it and shows only the text placeholders
     * while it is null.
     */
    private var homepageData: FourBookHomepageData? = null

    init {
        // Runs once per holder, when the async layout is ready, so the stub reference and
        // description listener are not set up again on each bind.
        view.contentAsync.whenBindingReady { binding ->
            stubView = binding.fourBookOfferTimeStub
            binding.actionDescripton.setOnClickListener {
                viewModel.getAccept().invoke(FourthBookItemViewModel.UiAction.OpenDescription)
            }
        }
    }

    override fun onLoading(viewModel: FourthBookItemViewModel) {
    }

    override fun onError(viewModel: FourthBookItemViewModel, networkFailure: CommonNetworkFailure) {

    }

    private fun bindTimer(timerData: TimerData?) {
        if (timerData == null) return
        stubBinding.apply {
            h1.text = timerData.h1Val.toString()
            h2.text = timerData.h2Val.toString()
            m1.text = timerData.m1Val.toString()
            m2.text = timerData.m2Val.toString()
            // The plural form is picked from the full two-digit value, e.g. 21 hours gives
            // quantity 21.
            hoursTextView.text = itemView.resources.getQuantityString(R.plurals.four_book_hours_plural, timerData.h1Val * 10 + timerData.h2Val)
            minutesTextView.text = itemView.resources.getQuantityString(R.plurals.four_book_minutes_plural, timerData.m1Val * 10 + timerData.m2Val)
        }

    }

    /**
     * Every slot is reset to its text placeholder first, because a reused holder may still show
     * images from an earlier bind.
     */
    private fun bindArts(rootLayout: FourBookOfferLayoutBinding) {
        rootLayout.firstBookText.isVisible = true
        rootLayout.secondBookText.isVisible = true
        rootLayout.thirdBookText.isVisible = true
        rootLayout.firstBookImage.isVisible = false
        rootLayout.secondBookImage.isVisible = false
        rootLayout.thirdBookImage.isVisible = false
        rootLayout.progressFirst.isVisible = false
        rootLayout.progressSecond.isVisible = false
        rootLayout.progressThird.isVisible = false

        val data = homepageData ?: return
        val arts = data.arts
        // Each art at index 0 to 2 switches its own slot to an image; further arts are not shown,
        // and a list with one art leaves the second and third slots as text.
        if (!arts.isNullOrEmpty()) {
            arts.getOrNull(0)?.let {
                loadImage(it, rootLayout.firstBookText, rootLayout.firstBookImage, rootLayout.progressFirst)
            }
            arts.getOrNull(1)?.let {
                loadImage(it, rootLayout.secondBookText, rootLayout.secondBookImage, rootLayout.progressSecond)
            }
            arts.getOrNull(2)?.let {
                loadImage(it, rootLayout.thirdBookText, rootLayout.thirdBookImage, rootLayout.progressThird)
            }
        }
    }

    // Inflates the timer stub once and binds the inflated layout
    private fun inflateStub() {
        // After inflate the stub is no longer in the hierarchy, so the timer binding is found by
        // id under the first child of itemView; the !! throws if that id is missing.
        stubView?.let { stub ->
            stub.inflate()
            stubView = null
            stubBinding = StoreFourBookOfferTimeLayoutBinding.bind(
                (itemView as ViewGroup).getChildAt(0)
                    .findViewById<View>(ru.calvovel.android.shared.homepage.R.id.four_book_offer_time)!!
            )
        }
    }

    override fun onContentLoaded(viewModel: FourthBookItemViewModel, content: BlockLoadedState.FourthBookBannerLoadedState) {
        // Stored before waiting on the binding, so the callback reads the latest content even if
        // it runs later.
        homepageData = content.fourBookHomepageData
        view.contentAsync.whenBindingReady { binding ->
            if (homepageData?.timerData != null) {
                inflateStub()
                bindTimer(homepageData?.timerData)
            }
            bindArts(binding)
            // The collection button exists only in the inflated timer layout, so its listener is
            // set only once timer data has been bound in this bind or an earlier one.
            if (::stubBinding.isInitialized) stubBinding.collectionButton.setOnClickListener {
                viewModel.getAccept().invoke(FourthBookItemViewModel.UiAction.ClickCollectionButton)
            }
        }
    }

    /**
     * Hides the slot text and shows the image and its progress view. The WebP cover URL is
     * preferred over JPG, and a null URL falls back to the error drawable.
     */
    private fun loadImage(
        art: FourthBookBoughtArt?,
        textView: View,
        imageView: ImageView,
        progressView: View
    ) {
        textView.isVisible = false
        imageView.isVisible = true
        progressView.isVisible = true
        val coverUrl = art?.coverUrl?.coverUrlWebp ?: art?.coverUrl?.coverUrlJpg
        Glide.with(itemView)
            .asBitmap()
            .load(coverUrl?.toGlideUrl())
            .error(ru.calvovel.android.commons.R.drawable.smallbook_orange)
            .fitCenter()
            .into(object : BitmapImageViewTarget(imageView) {
                override fun onLoadStarted(placeholder: Drawable?) {
                    progressView.isVisible = true
                    super.onLoadStarted(placeholder)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    progressView.isVisible = false
                    super.onLoadCleared(placeholder)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    progressView.isVisible = false
                    super.onLoadFailed(errorDrawable)
                }

                // Progress stays visible for a null bitmap. A loaded bitmap is wrapped in a
                // RoundedBitmapDrawable instead of being set directly.
                override fun setResource(resource: Bitmap?) {
                    if (resource == null) return
                    progressView.isVisible = false
                    val drawable = RoundedBitmapDrawableFactory.create(itemView.resources, resource)
                    imageView.setImageDrawable(drawable)
                }

            })
        // Set right away, before the image loads, so the slot has a description while it is
        // loading.
        imageView.contentDescription = art?.title
    }

    override fun provideViewModel(viewModelStore: ViewModelStore, block: ContentBlock): FourthBookItemViewModel {
        // The block argument is not used; the model comes from the holder's view model store.
        return itemViewModel<FourthBookItemViewModel>(viewModelStore).value
    }

}
