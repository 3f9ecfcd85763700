/*
 * Logs the tap and launches the OrderDoneFragmentOnViewCreatedClosure3x8x1 block for the given
 * book on the UI dispatcher.
 */
package ru.calvovel.android.ui.purchase.done

import android.view.View
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

internal class PlayerOpenClickListener(
    private val fragment: OrderDoneFragment,
    private val book: MiniBookDomain,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.logger.d("User opened player from order done fragment")
        // GlobalScope is not bound to the fragment's lifecycle, so this job is not cancelled when
        // the fragment goes away.
        GlobalScope.launch(
            fragment.coroutineDispatcherProvider.ui(),
            block = OrderDoneFragmentOnViewCreatedClosure3x8x1(fragment, book)
        )
    }
}
