/*
 * Builds the adapter for the books list on the order-done screen. The result is a CompositeAdapter
 * holding a single PaymentBookAdapter that loads covers through the given ImageManager at the
 * given image height. Book clicks are forwarded to the delegate's onBookClick. Each call to invoke
 * builds a new adapter instance.
 */
package ru.calvovel.android.ui.purchase.done;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.checkout.presentation.adapter.PaymentBookAdapter;
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter;
import ru.calvovel.android.commons.image.ImageManager;

public final class BooksOrderDoneAdapterLambda implements Function0<CompositeAdapter> {
    public final OrderDoneAdapter.Delegate delegate;
    public final PaymentBookAdapter.BookImageHeight bookImageHeight;
    public final ImageManager imageManager;

    public BooksOrderDoneAdapterLambda(ImageManager imageManager, OrderDoneAdapter.Delegate delegate, PaymentBookAdapter.BookImageHeight bookImageHeight) {
        this.imageManager = imageManager;
        this.delegate = delegate;
        this.bookImageHeight = bookImageHeight;
    }

    @Override
    public final CompositeAdapter invoke() {
        int i = OrderDoneAdapter.BooksOrderDoneHolder.$stable;
        // The delegate is copied to a local so the click lambda captures it directly rather than
        // this object.
        OrderDoneAdapter.Delegate delegate = this.delegate;
        return new CompositeAdapter.Builder().add(new PaymentBookAdapter(this.imageManager, book -> {
            delegate.onBookClick(book);
            return Unit.INSTANCE;
        }, this.bookImageHeight)).build();
    }
}
