/*
 * Shows a bottom sheet offering one product for payment. It reads a CheckoutItem.Product from the
 * arguments, loads the matching book off the main thread and fills in the cover, title, authors,
 * price and, when discounted, the base price. The buttons and the terms text get listener objects
 * built from this fragment. If the sheet is cancelled or dismissed, it posts RefusePayment once as
 * a fragment result under the checkout navigation request key. Build it through newInstance so the
 * argument exists before checkoutItem is first read.
 */
package ru.calvovel.android.checkout.presentation.view

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import ru.calvovel.android.bookcard.presentation.ui.MegafonPayByClickListener
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.databinding.DialogPayByClickBinding
import ru.calvovel.android.checkout.di.providers.PurchaseUtilsDependency
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.getDesiredProduct
import ru.calvovel.android.checkout.presentation.navigation.UserNavigateAction.OfferPaymentMethodDialog
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.design.dialog.applyEinkBackground
import ru.calvovel.android.design.resolveColorInt
import listeners.CloseClickListener
import listeners.OtherVariantsClickListener

class PayByClickDialogFragment : BottomSheetDialogFragment() {

    private val getBookUseCase: GetListBookItemUseCase by inject()
    internal val bookViewHolderProvider: BookViewHolderProvider by inject()
    private val purchaseUtilsDependency: PurchaseUtilsDependency by inject()
    private val imageManager: ImageManager by inject()

    /**
     * Set in onCreateView and read with !! everywhere else, so any access before the view is
     * inflated throws.
     */
    private var binding: DialogPayByClickBinding? = null

    // Read from the fragment arguments on first access; missing argument is an error
    private val checkoutItem: CheckoutItem.Product by lazy(LazyThreadSafetyMode.NONE) {
        val args = requireArguments()
        // API 33 added the typed getParcelable overload; older releases only have the deprecated
        // untyped one.
        val product = if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable("PayByClickDialogFragment.CHECKOUT_ITEM", CheckoutItem.Product::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<CheckoutItem.Product>("PayByClickDialogFragment.CHECKOUT_ITEM")
        }
        // Also null when the stored value is not a CheckoutItem.Product, so both cases end in this
        // exception.
        product ?: throw IllegalStateException("No argument: PayByClickDialogFragment.CHECKOUT_ITEM")
    }

    /**
     * Holds the coroutine that fills the book details, so it can be cancelled when the sheet
     * closes or the view is rebuilt.
     */
    private var loadJob: Job? = null
    /**
     * Read by onCancel and onDismiss to decide whether a refusal must still be reported.
     */
    private var isPaymentDone: Boolean = false
    /**
     * Guards against posting RefusePayment twice when both close callbacks run.
     */
    private var isRefusalSent: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the style must be set before the dialog is created.
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialogStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DialogPayByClickBinding.inflate(
        inflater,
        container,
        false
    ).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyEinkBackground(view)
        val context = view.context
        binding!!.btnMegafonPayByClick.setOnClickListener(MegafonPayByClickListener(this, 1))
        binding!!.tvMegafonPayByClickTerms.apply {
            // The span covers the whole string (0 to length) and only restyles it: true_blue and
            // no underline. Its onClick is empty, so taps are left to the listener set on the
            // whole TextView below.
            val text = SpannableString(context.getString(R.string.megafon_pay_by_click_terms_clickable_text)).apply {
                setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // do nothing
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ContextCompat.getColor(context, R.color.true_blue)
                            ds.isUnderlineText = false
                        }
                    },
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            setText(text)
        }
        binding!!.tvMegafonPayByClickTerms.setOnClickListener(TermsClickListener(this, context))
        binding!!.btnOtherVariants.setOnClickListener(OtherVariantsClickListener(this, 3))
        binding!!.ivClose.setOnClickListener(CloseClickListener(this, 5))
        // Cancels a load left from an earlier view, so two jobs never write into the same binding.
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            // With no book id the coroutine stops and the views keep their layout defaults.
            val bookId = checkoutItem.getDesiredProduct().showBookId() ?: return@launch
            // The use case runs on the IO dispatcher, and a null result ends the coroutine the
            // same way a missing id does.
            val book = withContext(Dispatchers.IO) {
                getBookUseCase(bookId)
            } ?: return@launch
            binding!!.ivBookImage.apply {
                imageManager.loadAsync(book.coverUrl, this).into(this)
            }
            binding!!.tvBookTitle.text = book.title
            binding!!.tvBookAuthor.text = bookViewHolderProvider.getAuthorsWithEtc(book)
            binding!!.tvBookPrice.text = purchaseUtilsDependency.getFormattedPriceWithDot(book.price)
            // With price 199 and basePrice 299, the base price row is shown and the price uses
            // colorSecondary. With 299 and 299, the row is hidden and the price uses
            // colorContentPrimary.
            if (book.price < book.basePrice) {
                binding!!.bookBasePriceLayout.visibility = View.VISIBLE
                binding!!.tvBookBasePrice.text =
                    purchaseUtilsDependency.getFormattedPriceWithDot(book.basePrice)

                binding!!.tvBookPrice.setTextColor(context.resolveColorInt(R.attr.colorSecondary))
            } else {
                binding!!.tvBookPrice.setTextColor(context.resolveColorInt(R.attr.colorContentPrimary))
                binding!!.bookBasePriceLayout.visibility = View.GONE
            }
            BookViewHolderProvider.initBookFormatLabel(book, binding!!.tvBookClassifiers)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Both onCancel and onDismiss can fire for one back press or outside tap, so isRefusalSent
        // makes sure RefusePayment is sent only once and the listener sees one result.
        if (!isPaymentDone && !isRefusalSent) {
            isRefusalSent = true
            sendPaymentMethodResult(OfferPaymentMethodDialog.RefusePayment)
        }
        // Stops a load that is still running so it does not fill views of a sheet being closed.
        loadJob?.cancel()
        loadJob = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // isPaymentDone is never set to true within this class, so a dismissal here reports
        // RefusePayment unless onCancel already did.
        if (!isPaymentDone && !isRefusalSent) {
            isRefusalSent = true
            sendPaymentMethodResult(OfferPaymentMethodDialog.RefusePayment)
        }
        loadJob?.cancel()
        loadJob = null
    }

    /**
     * Delivered to whichever listener is registered for this request key in the parent fragment
     * manager, with the action stored under the navigation param key.
     */
    private fun sendPaymentMethodResult(navigateAction: OfferPaymentMethodDialog) {
        setFragmentResult(
            "CheckoutNavigation.REQUEST_KEY",
            bundleOf(
                "UserNavigateAction.PARAM_KEY" to navigateAction
            )
        )
    }

    companion object {
        const val TAG: String = "PayByClickDialogFragment"

        /**
         * Stores the product under the same key that checkoutItem reads; a fragment created
         * without it throws on the first read, inside the load coroutine.
         */
        fun newInstance(checkoutItem: CheckoutItem.Product) = PayByClickDialogFragment().apply {
            arguments = bundleOf("PayByClickDialogFragment.CHECKOUT_ITEM" to checkoutItem)
        }
    }
}
