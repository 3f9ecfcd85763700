/*
 * Binds the upsell row that offers the next book of a sequence. With no next book, onBind hides
 * the cover, title, buy button and heart. Otherwise it shows them, loads the cover asynchronously,
 * resizes it when the bitmap arrives, and chooses the action button's text, background and click
 * target from the book's state. Those choices consult the store provider for reading progress and
 * formatted price, the purchase provider for the four-book offer, and the account manager for
 * library membership. Every user action is forwarded to the NextBookActionListener; the holder
 * performs none itself.
 */
package ru.calvovel.android.store.holders

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import java.util.Locale
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.commons.image.ImageLoaderListener
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.analytics.ReaderUpsaleAnalytics
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.SequenceBookInfo
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.purchasecommon.di.PurchaseDependencyProvider
import ru.calvovel.android.shared.homepage.di.StoreDependencyProvider
import ru.calvovel.android.store.R
import ru.calvovel.android.store.adapters.MainTabStoreAdapter.MainStoreHolder
import ru.calvovel.android.store.data.MainBlock
import ru.calvovel.android.store.databinding.StoreListItemUpsellNextBookBinding

class UpsellNextBookHolder(view: View,
                           private val storeDependencyProvider: StoreDependencyProvider,
                           private val purchaseDependencyProvider: PurchaseDependencyProvider,
                           val btnActionListener: NextBookActionListener,
                           @Deprecated("Delete with old upsale under reader")
                           private val upsaleAnalytics: ReaderUpsaleAnalytics? = null,
                           private val imageManager: ImageManager
): MainStoreHolder<MainBlock.UpsellNextBookBlock>(view) {

    /**
     * Bound in init from the root view. defaultBuyBackground captures the layout's own button
     * background before any bind can replace it, so later binds can restore it.
     */
    private val binding: StoreListItemUpsellNextBookBinding
    private val defaultBuyBackground: Drawable?
    override var item: MainBlock.UpsellNextBookBlock? = null

    /**
     * Implemented by the holder's creator; each method receives the bound book and carries out the
     * action the tapped control stands for.
     */
    interface NextBookActionListener {
        fun openBookCard(book: BookInfoDomain)
        fun downloadBook(book: BookInfoDomain)
        fun openBook(book: BookInfoDomain)
        fun takeBook(book: BookInfoDomain)
        fun requestBook(book: BookInfoDomain)
        fun cancelRequest(book: BookInfoDomain)
        fun switchPostponeStatusBook(book: BookInfoDomain)
    }

    init {
        binding = StoreListItemUpsellNextBookBinding.bind(view)
        defaultBuyBackground = binding.btnBuy.background
    }

    /**
     * Free books never show the heart; otherwise the icon shows whether the book is postponed.
     * onBind makes the heart visible before calling this, so the free check here has the final
     * say.
     */
    private fun updatePostponeIcon(info: SequenceBookInfo) {
        if (info.isFree) {
            binding.postponeImage.visibility = View.GONE
            return
        }
        binding.postponeImage.visibility = View.VISIBLE
        binding.postponeImage.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                if (info.isPostponed)
                    R.drawable.ic_heart_upsale_orange
                else
                    R.drawable.ic_heart_upsale_gray)
        )
    }

    override fun onBind(data: MainBlock.UpsellNextBookBlock) {
        val book = data.nextBookMainInfo
        if (book != null) {
            // Every view is made visible first because the holder may be reused from a bind that
            // hid them. The preorder branch below hides the button and heart again.
            binding.imgBook.visibility = View.VISIBLE
            binding.tvBookTitle.visibility = View.VISIBLE
            binding.btnBuy.visibility = View.VISIBLE
            binding.postponeImage.visibility = View.VISIBLE

            binding.tvListenNextBook.setText(
                if (book.isAudio)
                    R.string.listen_next_book_from_sequence_audio
                else
                    R.string.listen_next_book_from_sequence
            )

            binding.tvBookTitle.text = book.title

            // Target cover height in pixels. The screen size captured here is read later inside
            // the image callback, not at bind time.
            val imageSize = dpToPx(IMAGE_SIZE_DP.toFloat(), itemView.context.resources).toInt()
            val wm = itemView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val screenSize = Point()
            display.getSize(screenSize)

            val url = book.coverUrl
            imageManager
                .loadAsync(url, binding.imgBook)
                .placeholder(R.color.book_card_view_placeholder)
                .transformations(listOf(RoundedCornersTransformation(RADIUS, 0)))
                .into(object : ImageLoaderListener {

                    override fun onLoadStarted() {

                    }

                    override fun onResourceReady(resource: Bitmap?) {
                        if (itemView.context != null && resource != null) {
                            // The widest the cover may be: screen width minus the button's last
                            // measured width minus 72 dp.
                            val maxWidth = screenSize.x - binding.btnBuy.measuredWidth -
                                    dpToPx(72f, itemView.context.resources).toInt()
                            val layoutParams = binding.imgBook.layoutParams
                            layoutParams?.height = imageSize
                            // Width follows the bitmap's aspect ratio at the fixed height. For
                            // example, a 400x600 bitmap with a 440 px height gives 400*440/600 =
                            // 293 px. That stays under a 636 px limit and uses FIT_XY; a wider
                            // result is clamped and drawn with FIT_CENTER so the image keeps its
                            // proportions.
                            layoutParams?.width = ((resource.width * imageSize).toFloat()
                                    / resource.height).toInt()

                            if ((layoutParams?.width ?: 0) > maxWidth) {
                                layoutParams?.width = maxWidth
                                binding.imgBook.scaleType = ImageView.ScaleType.FIT_CENTER
                            } else {
                                binding.imgBook.scaleType = ImageView.ScaleType.FIT_XY
                            }
                            binding.imgBook.layoutParams = layoutParams
                            binding.imgBook.requestLayout()
                            binding.imgBook.setImageBitmap(resource)
                        }
                    }

                    override fun onLoadFailed() {

                    }

                    override fun onLoadCleared() {

                    }
                })

            // Tapping the cover opens the book card in every state, including preorders.
            binding.imgBook.setOnClickListener { btnActionListener.openBookCard(book) }

            // Default action. Only the library branches below replace it, so the free, gift,
            // four-book and price branches all call takeBook when tapped.
            var btnAction: () -> Unit = { btnActionListener.takeBook(book) }
            var btn: MaterialButton? = binding.btnBuy
            // A preordered book gets no button and no heart; only the cover tap remains.
            if (book.isPreordered) {
                binding.btnBuy.visibility = View.GONE
                binding.postponeImage.visibility = View.GONE
            } else {
                // An owned book is opened when it is downloaded, has reading progress, or is
                // audio; otherwise the button offers a download.
                if (book.isMine) {
                    btn?.visibility = View.VISIBLE
                    btn?.setBackgroundResource(R.drawable.btn_orange)

                    if (book.isDownloaded || storeDependencyProvider.getProgressForBook(book.hubId) != null || book.isAudio) {
                        val text = if (book.isAudio)
                            itemView.context.getString(R.string.action_listen)
                        else
                            itemView.context.getString(R.string.action_read)

                        // Locale.ROOT keeps the uppercase label independent of the device locale.
                        btn?.text = text.toUpperCase(Locale.ROOT)
                        btn?.setOnClickListener { btnActionListener.openBook(book) }
                    } else {
                        val text = itemView.context.getString(R.string.action_download)
                        btn?.text = text.toUpperCase(Locale.ROOT)
                        btn?.setOnClickListener { btnActionListener.downloadBook(book) }
                    }

                } else {
                    btn?.visibility = View.VISIBLE

                    val btnText: CharSequence
                    // The library route applies only when the user is a library user and the book
                    // is available in the library. Within it, a pending request can be cancelled,
                    // an instantly available book is taken, and any other book is requested.
                    if (AccountManager.isLibraryUser(AccountManager.getInstance().user) && book.isAvailableInLibrary) {
                        if (book.isRequestedFromLibrary) {
                            btnText = itemView.context.getString(
                                R.string.action_cancel_request).toUpperCase(Locale.ROOT)
                            btnAction = { btnActionListener.cancelRequest(book) }
                        } else if ("instant" == book.libraryAvailability) {
                            btnText = itemView.context.getString(
                                R.string.action_obtain).toUpperCase(Locale.ROOT)
                            btnAction = { btnActionListener.takeBook(book) }
                        } else {
                            btnText = itemView.context.getString(
                                R.string.action_request).toUpperCase(Locale.ROOT)
                            btnAction = { btnActionListener.requestBook(book) }
                        }
                        // Only some branches set a special background; the free and price
                        // branches put back the button's own background from the layout.
                        btn?.background = ContextCompat.getDrawable(itemView.context, R.drawable.btn_orange)
                    }
                    else if (book.isFree) {
                        btnText = itemView.context.getString(
                            R.string.action_get_free).toUpperCase(Locale.ROOT)
                        btn?.background = defaultBuyBackground
                    }
                    else if (book.isInGifts) {
                        btnText = itemView.context.getString(
                            R.string.action_take_as_free).toUpperCase(Locale.ROOT)
                        btn?.background = ContextCompat.getDrawable(itemView.context, R.drawable.btn_orange)
                    }
                    else if (purchaseDependencyProvider.isAvailableFourBookPresent(book)) {
                        btnText = itemView.context.getString(
                            R.string.four_book_present).toUpperCase(Locale.ROOT)
                        btn?.background = ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.btn_dark_orchid)
                    }
                    else {
                        val buttonText = if (book.isAudio)
                            itemView.context.getString(
                                R.string.action_listen_buy).toUpperCase(Locale.ROOT)
                        else
                            itemView.context.getString(
                                R.string.action_read_buy).toUpperCase(Locale.ROOT)

                        // The provider builds the final label from the buy text, the book and the
                        // context, so the price wording is decided outside this holder.
                        btnText = storeDependencyProvider.getFormattedPrice(buttonText, book, itemView.context)
                        btn?.background = defaultBuyBackground
                    }

                    btn?.text = btnText
                    // The closure reads btnAction when the button is tapped, so it calls whichever
                    // action the branches above chose.
                    btn?.setOnClickListener { btnAction() }
                }

                // The heart is shown for owned and unowned books alike, except free ones, which
                // updatePostponeIcon hides again.
                val heart = binding.postponeImage
                heart.visibility = View.VISIBLE
                updatePostponeIcon(book)
                heart.setOnClickListener { btnActionListener.switchPostponeStatusBook(book) }
            }
        } else {
            // With no next book, only the no-sequence message stays visible.
            binding.imgBook.visibility = View.GONE
            binding.tvBookTitle.visibility = View.GONE
            binding.btnBuy.visibility = View.GONE
            binding.postponeImage.visibility = View.GONE

            binding.tvListenNextBook.setText(R.string.listen_next_book_no_sequence)
        }
    }

    /**
     * RADIUS is the corner radius passed to the cover transformation with zero margin.
     * IMAGE_SIZE_DP is the cover's fixed height before it is converted to pixels.
     */
    companion object {
        @Deprecated("Delete with old upsale under reader")
        private const val RADIUS = 3
        @Deprecated("To layout")
        private const val IMAGE_SIZE_DP = 220
        @Deprecated("To layout")
        private const val PADDING = 16
        @Deprecated("To layout")
        private const val BUTTON_WIDTH_DP = 40
    }
}
