/*
 * Horizontal book card used in a list of reviews, whose buy and postpone actions also report
 * analytics marked as coming from a review. After postpone or unpostpone runs, it replaces itself
 * in mActions with the opposite action, so the card offers a single toggle. build applies the base
 * layout and then sets a top margin of 2 on the title and status views.
 */
package ru.calvovel.android.ui.adapters.holders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.sql.SQLException;

import ru.calvovel.android.R;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.billing.LTPurchaseManager;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.manager.LTBookListManager;
import ru.calvovel.android.utils.BookHelper;

import timber.log.Timber;

public class BookViewHolderHorizontalReview extends BookViewHolderHorizontal {

    public BookViewHolderHorizontalReview(View itemView, String parentTag, boolean isTopItem) {
        super(itemView,parentTag,isTopItem);
    }

    @Override
    public Action _createBuyAction(BookMainInfo book, Context context) {
        Action a;
        String formattedPrice = BookHelper.getFormattedPrice(book.getPrice());
        // The formatted price is used twice: appended to the action title, and alone as the
        // action's second argument.
        String title = String.format("%s %s", context.getString(R.string.action_buy), formattedPrice);
        a = new Action(title,
                formattedPrice,
                () -> {
                    Analytics.INSTANCE.getAppAnalytics().setActionFromUserReview(book.getHubId());
                    LTPurchaseManager.getInstance().purchaseTheBook(mBook);
                });

        return a;
    }

    @Override
    public Action _createPostponeAction(BookMainInfo book, Context context) {
        String titlePostpone = mContext.getString(R.string.action_postpone);
        Action a = new Action(titlePostpone,
                titlePostpone,
                () -> {
                    Timber.d("Postponing book from public profile reviews list");
                    Analytics.INSTANCE.getAppAnalytics().trackPostponeActionFromReview("postpone");
                    // The book is first written to the local database if it is not there yet. If
                    // saving fails, the postpone is abandoned and the action list is left
                    // unchanged.
                    if (DatabaseHelper.getInstance().getBooksDao().bookById(mBook.getHubId()) == null) {
                        try {
                            DatabaseHelper.getInstance().getBooksDao().createOrUpdateBook(mBook.getBook());
                        } catch (SQLException e) {
                            Timber.d(e, "Error saving book in DB.");
                            return;
                        }
                    }
                    LTBookListManager.getInstance().getPostponedBookList().postponeBook(book.getHubId());
                    // Finds the first action whose title matches, ignoring case, and swaps in an
                    // unpostpone action. The break right after the removal keeps the for-each loop
                    // from continuing over the changed list.
                    for (Action action : mActions) {
                        if (action.title.equalsIgnoreCase(titlePostpone)) {
                            mActions.remove(action);
                            mActions.add(_createUnpostponeAction(book, context));
                            break;
                        }
                    }
                });
        return a;
    }

    @Override
    public Action _createUnpostponeAction(BookMainInfo book, Context context) {
        String titleUnpostpone = mContext.getString(R.string.action_unpostpone);
        Action a = new Action(titleUnpostpone,
                titleUnpostpone,
                () -> {
                    Analytics.INSTANCE.getAppAnalytics().trackPostponeActionFromReview("unpostpone");
                    LTBookListManager.getInstance().getPostponedBookList().unpostponeBook(book.getHubId());
                    for (Action action : mActions) {
                        if (action.title.equalsIgnoreCase(titleUnpostpone)) {
                            mActions.remove(action);
                            // Mirrors the postpone swap, so repeated taps alternate between the
                            // two actions.
                            mActions.add(_createPostponeAction(book, context));
                            break;
                        }
                    }});
        return a;
    }

    @Override
    public void build(Context context, BookMainInfo book) {
        super.build(context, book);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBookNameTV.getLayoutParams();
        // setMargins takes pixels, so the top margin is 2 px on every screen density. The other
        // three margins keep their layout values.
        layoutParams.setMargins(layoutParams.leftMargin, 2, layoutParams.rightMargin, layoutParams.bottomMargin);

        // The status layout is looked up from mView on every build, so it must be present in the
        // inflated item view for this cast to work.
        ViewGroup.MarginLayoutParams layoutParamsLabel = (ViewGroup.MarginLayoutParams) mView.findViewById(R.id.book_status_layout).getLayoutParams();
        layoutParamsLabel.setMargins(layoutParamsLabel.leftMargin, 2, layoutParamsLabel.rightMargin, layoutParamsLabel.bottomMargin);
    }
}
