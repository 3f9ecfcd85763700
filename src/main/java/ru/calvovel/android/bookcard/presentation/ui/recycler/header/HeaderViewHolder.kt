/*
 * Shows a book header made of a cover pager, one page per book format, with a tab row linked to it
 * and, optionally, a blurred copy of the current cover as the background. The init block wires the
 * pager adapter, the page callback and the TabLayoutMediator once for each holder. Each bind
 * stores the item in currentItem, submits its covers, and styles the tabs and padding by cover
 * count. Page changes read currentItem to report the selected format to the listener and to reload
 * the blurred background.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.header

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.google.android.material.tabs.TabLayoutMediator
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlin.LazyThreadSafetyMode
import org.koin.java.KoinJavaComponent.inject
import ru.calvovel.android.bookcard.databinding.ListItemBookcardHeaderBinding
import ru.calvovel.android.bookcard.domain.BookCardHeaderItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.image.ImageAnimation
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.utils.extensions.getDimension
import ru.calvovel.android.design.R
import ru.calvovel.android.design.resolveColorInt

class HeaderViewHolder(
    private val binding: ListItemBookcardHeaderBinding,
    private val listener: HeaderAdapter.Listener,
    private val authorClickListener: GenericBookItemClickListener,
    private val imageManager: ImageManager,
    private val buttonBottomPoint: () -> Int
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Radius and sampling passed to BlurTransformation for the header background image.
         */
        private const val HEADER_BG_BLUR_RADIUS = 50
        private const val HEADER_BG_BLUR_SAMPLING = 3
    }

    /**
     * Written by bind and read by the page callback. While it is null, before the first bind, that
     * callback does nothing.
     */
    private var currentItem: BookCardHeaderItem? = null
    /**
     * Koin resolves this lazily on first access, which happens only in the single-cover branch of
     * bind.
     */
    private val appConfigProvider: AppConfigurationProvider by inject(AppConfigurationProvider::class.java)
    /**
     * NONE skips synchronization; the adapter is touched only from init and bind.
     */
    private val coverAdapter: CompositeAdapter by lazy(LazyThreadSafetyMode.NONE) { CompositeAdapter() }

    private val pageChangeCallback: OnPageChangeCallback by lazy(LazyThreadSafetyMode.NONE) {
        MyOnPageChangedCallback()
    }

    init {
        // The pager shows the covers: one page for each format of the book.
        coverAdapter.addDelegate(CoverAdapter(authorClickListener, imageManager))
        with(binding) {
            // The top inset takes the height given by buttonBottomPoint, so the header content
            // starts below that point.
            topInsetsView.updateLayoutParams { height = buttonBottomPoint.invoke() }
            viewPagerBookCover.apply {
                adapter = coverAdapter
                // Swiping is off. Pages change when the mediator selects the page for a tapped
                // tab, or programmatically.
                isUserInputEnabled = false
                // Registering here rather than in bind keeps one callback per holder across
                // rebinds.
                registerOnPageChangeCallback(pageChangeCallback)
            }
            // The empty configure lambda sets no tab text or icon. The mediator makes one tab per
            // cover and keeps the tab and page selection in sync.
            TabLayoutMediator(tabLayoutBookCardType, viewPagerBookCover) { _, _ -> }.attach()
        }
    }

    fun bind(model: BookCardHeaderItem) {
        // Stored first so the page callback and the padding block below read this model's covers.
        currentItem = model
        model.let {
            // refresh the blurred background once the covers are applied
            coverAdapter.submitList(model.covers) {
                if (model.showBlurCover) {
                    model.covers.getOrNull(binding.viewPagerBookCover.currentItem)?.let { cover ->
                        onCoverLoaded(cover.coverState.imageUrl)
                    }
                }
            }
            with(binding) {
                // More than one cover means a working switcher with state-dependent colors. With
                // zero or one cover, fixed colors are used, and the indicator takes the surface
                // color, or the secondary button color on e-ink.
                if (it.covers.size > 1) { // switcher
                    tabLayoutBookCardType.setSelectedTabIndicatorColor(holderContext().resolveColorInt(R.attr.colorButtonSecondaryBackground))
                    tabLayoutBookCardType.tabTextColors =
                        AppCompatResources.getColorStateList(holderContext(), ru.calvovel.android.bookcard.R.color.tab_layout_book_type_text_color)
                    tabLayoutBookCardType.setTabIconTintResource(ru.calvovel.android.bookcard.R.color.tab_layout_book_type_text_color)
                } else { // bookcard with no switcher - there is only one tab
                    tabLayoutBookCardType.tabTextColors =
                        AppCompatResources.getColorStateList(holderContext(), ru.calvovel.android.bookcard.R.color.tab_layout_book_type_text_color_unchanging)
                    tabLayoutBookCardType.setTabIconTintResource(ru.calvovel.android.bookcard.R.color.tab_layout_book_type_text_color_unchanging)
                    val selectedIndicatorColor =
                        if (appConfigProvider.isEink) R.attr.colorButtonSecondaryBackground else com.google.android.material.R.attr.colorSurface
                    tabLayoutBookCardType.setSelectedTabIndicatorColor(holderContext().resolveColorInt(selectedIndicatorColor))
                }
            }
            // currentItem was just set to model, so this block always runs. Multiple covers pad
            // all sides with the vertical margin; otherwise all sides get the horizontal margin.
            currentItem?.let {
                val dimenHorizontal = holderContext().getDimension(ru.calvovel.android.bookcard.R.dimen.book_card_layout_horizontal_margin).toInt()
                val dimen = holderContext().getDimension(ru.calvovel.android.bookcard.R.dimen.book_card_layout_vertical_margin).toInt()
                if (it.covers.size > 1) {
                    binding.tabLayoutBookCardTypeContainer.setPadding(dimen, dimen, dimen, dimen)
                } else {
                    binding.tabLayoutBookCardTypeContainer.setPadding(
                        dimenHorizontal, dimenHorizontal,
                        dimenHorizontal, dimenHorizontal
                    )
                }
            }
        }
    }

    inner class MyOnPageChangedCallback : OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentItem?.let { axisItem ->
                if (axisItem.covers.lastIndex >= position) {
                    axisItem.covers[position].let {
                        // Reports the selected format so the listener can switch the card to that
                        // book id and type.
                        listener.onBookTypeSwitch(it.bookId, it.bookTypeEnum)
                    }
                    if (axisItem.showBlurCover) {
                        // Repeats bind's background refresh so the blur follows the newly selected
                        // cover.
                        onCoverLoaded(axisItem.covers[position].coverState.imageUrl)
                    }
                    super.onPageSelected(position)
                }
            }
        }
    }

    /**
     * A null URL leaves the current background unchanged. Otherwise the cover loads asynchronously
     * with a cross-fade, and blur is applied before it lands in the background view.
     */
    private fun onCoverLoaded(coverImage: ArtCover?) {
        if (coverImage != null) {
            imageManager.loadAsync(coverImage, binding.imageViewHeaderBackground, holderContext())
                .transition(ImageAnimation.CrossFadeAnimation)
                .transformations(listOf(BlurTransformation(HEADER_BG_BLUR_RADIUS, HEADER_BG_BLUR_SAMPLING)))
                .into(binding.imageViewHeaderBackground)
        }
    }
}
