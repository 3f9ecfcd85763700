/*
 * Shows a bottom-sheet payment confirmation for one checkout product and reports the user's choice
 * to its caller through three callbacks: agree, cancel, or show other payment methods. The views
 * and listeners are set up when the dialog is constructed. When the dialog is created, a coroutine
 * on the supplied lifecycle owner loads the book behind the product and fills in its cover, title,
 * authors and price. Dismissing the dialog cancels that coroutine.
 */
package ru.calvovel.android.checkout.presentation.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.databinding.DialogPayByClickBinding
import ru.calvovel.android.checkout.di.providers.PurchaseUtilsDependency
import ru.calvovel.android.checkout.utils.getAuthorsWithEtc
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.getDesiredProductId
import ru.calvovel.android.design.resolveColorInt

/**
 * The callbacks are only invoked from user actions. Pressing the close icon dismisses the dialog
 * without calling any of them.
 */
class PayByClickDialog(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val checkoutItem: CheckoutItem.Product,
    private val cancelPayment: () -> Unit,
    private val userAgreed: () -> Unit,
    private val showOtherPayments: () -> Unit
) : BottomSheetDialog(context, R.style.BottomSheetDialogStyle), KoinComponent {
    private val getBookUseCase: GetListBookItemUseCase by inject()
    private val bookViewHolderProvider: BookViewHolderProvider by inject()
    private val purchaseUtilsDependency: PurchaseUtilsDependency by inject()

    private val binding: DialogPayByClickBinding

    init {
        // Cancel here means a back press or a tap outside the sheet. It reports cancelPayment
        // unless loadStarted is true, in which case the dialog just closes.
        setOnCancelListener {
            if (loadStarted) {
                dismiss()
            } else {
                cancelPayment()
            }
        }

        // Cancelling the job stops a book load that is still running from writing into the views
        // of a closed dialog.
        setOnDismissListener {
            launchJob?.cancel()
        }

        binding = DialogPayByClickBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        binding.btnMegafonPayByClick.setOnClickListener { userAgreed() }
        val builder = SpannableString(context.getString(R.string.megafon_pay_by_click_terms_clickable_text))
        // The span covers the whole string, so all of the terms text is recoloured and has no
        // underline.
        builder.setSpan(object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = ContextCompat.getColor(context, R.color.true_blue)
                textPaint.isUnderlineText = false
            }

            // The span only styles the text; clicks are handled by the TextView listener
            override fun onClick(view: View) {
            }
        }, 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvMegafonPayByClickTerms.text = builder
        // The listener is on the whole TextView, so any tap on it opens the terms link from
        // resources in an external viewer.
        binding.tvMegafonPayByClickTerms.setOnClickListener {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.megafon_pay_by_click_terms_link)))
            )
        }
        binding.btnOtherVariants.setOnClickListener { showOtherPayments() }
        binding.ivClose.setOnClickListener { this.dismiss() }
    }

    /**
     * This initializer and the one for launchJob run after the init block above, so the init block
     * must not assign either field, or the value would be overwritten. The listeners only read
     * these fields later.
     */
    private var loadStarted = false

    private var launchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The job is stored so the dismiss listener can cancel it. It is also bound to the
        // lifecycle owner's scope rather than to the dialog itself.
        launchJob = lifecycleOwner.lifecycleScope.launch {
            val book = withContext(Dispatchers.IO) {
                val desiredProductId = checkoutItem.getDesiredProductId()
                getBookUseCase.invoke(desiredProductId)
            }

            // If no book is found, the views keep their inflated defaults.
            if (book == null) return@launch

            Glide.with(binding.ivBookImage).load(book.coverUrl).into(binding.ivBookImage)
            binding.tvBookTitle.text = book.title
            binding.tvBookAuthor.text = book.getAuthorsWithEtc(context)
            binding.tvBookPrice.text = purchaseUtilsDependency.getFormattedPriceWithDot(book.price)

            val context = binding.root.context
            // The base price appears only when there is a discount. For example, with price 199
            // and basePrice 299, the base-price row is shown and the price uses colorSecondary.
            // With equal prices, the row is hidden and the price uses colorContentPrimary.
            if (book.price < book.basePrice) {
                binding.bookBasePriceLayout.visibility = View.VISIBLE
                binding.tvBookBasePrice.text = purchaseUtilsDependency.getFormattedPriceWithDot(book.basePrice)
                binding.tvBookPrice.setTextColor(resolveColorInt(context, R.attr.colorSecondary))
            } else {
                binding.tvBookPrice.setTextColor(resolveColorInt(context, R.attr.colorContentPrimary))
                binding.bookBasePriceLayout.visibility = View.GONE
            }

            BookViewHolderProvider.initBookFormatLabel(
                book,
                binding.tvBookClassifiers
            )
        }
    }
}
