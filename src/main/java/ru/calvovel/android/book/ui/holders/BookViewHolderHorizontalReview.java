/*
 * Review-screen card that replaces the standard buy, postpone and unpostpone actions with
 * BuyAction2, PostponeAction2 and UnpostponeAction listeners. After binding, it tightens the top
 * margins of the title and of the status block.
 */
package ru.calvovel.android.book.ui.holders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ru.calvovel.android.book.holders.listeners.BuyAction2;
import ru.calvovel.android.book.holders.listeners.PostponeAction2;
import ru.calvovel.android.book.holders.listeners.UnpostponeAction;

import ru.calvovel.android.core.models.BookMainInfo;

public class BookViewHolderHorizontalReview extends BookViewHolderHorizontal{

    public BookViewHolderHorizontalReview(View itemView, String source, boolean showViewFooter) {
        super(itemView, source, null, showViewFooter);
    }

    @Override
    public Action _createBuyAction(BookMainInfo book, Context context) {
        float price = bookViewHolderProvider.getValue().getActualFinalPrice(book);
        boolean is1sAction = bookViewHolderProvider.getValue().needAddAsteriskToPrice(book);
        // The same final price is formatted twice: without a label for the short form and with the
        // buy label for the full form, both marked with an asterisk when needAddAsteriskToPrice
        // says so.
        String priceStr = bookViewHolderProvider.getValue().getFormattedPrice(null, price, is1sAction, context).toString();
        String cost = bookViewHolderProvider.getValue().getFormattedPrice(context.getString(R.string.action_buy), price, is1sAction, context).toString();
        return new Action(cost, priceStr, new BuyAction2(this, book));
    }

    @Override
    public Action _createPostponeAction(BookMainInfo book, Context context) {
        // The label comes from mContext, while the listener gets the context argument.
        String postpone = mContext.getString(R.string.action_postpone);
        return new Action(postpone, postpone, new PostponeAction2(this, book, postpone, context));
    }

    @Override
    public Action _createUnpostponeAction(BookMainInfo book, Context context) {
        String unpostpone = mContext.getString(R.string.action_unpostpone);
        // Built the same way as the postpone action: one string serves as both texts of the Action
        // and is also passed to the listener.
        return new Action(unpostpone, unpostpone, new UnpostponeAction(this, book, unpostpone, context));
    }

    @Override
    public void bindInfo(Context context, BookMainInfo book) {
        super.bindInfo(context, book);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)mBookNameTV.getLayoutParams();
        // setMargins takes pixels, so the top margin becomes 2 px whatever the screen density; the
        // other three margins keep their values.
        layoutParams.setMargins(layoutParams.leftMargin, 2, layoutParams.rightMargin, layoutParams.bottomMargin);
        layoutParams = (ViewGroup.MarginLayoutParams)mView.findViewById(R.id.book_status_layout).getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, 2, layoutParams.rightMargin, layoutParams.bottomMargin);
    }
}
