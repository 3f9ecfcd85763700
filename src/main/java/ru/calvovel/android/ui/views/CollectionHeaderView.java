/*
 * A LinearLayout header that inflates view_collection_header into itself and keeps its title and
 * subtitle TextViews for the setters. Every constructor ends in initViews, so both fields are set
 * once construction returns. The subtitle is either plain text or a built phrase with a colored
 * book count.
 */
package ru.calvovel.android.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ru.calvovel.android.R;

public class CollectionHeaderView extends LinearLayout {

    public TextView titleView;
    public TextView subtitleView;

    public CollectionHeaderView(Context context) {
        this(context, null);
    }

    public CollectionHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectionHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21, hence the target
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CollectionHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_collection_header, this, true);
        titleView = (TextView) findViewById(R.id.title);
        subtitleView = (TextView) findViewById(R.id.subtitle);
    }

    public void setCountBooksSubtitle(int countBooks) {
        // Builds "<choose text> <count> <plural noun>" joined by spaces; for countBooks 3 the noun
        // is the form the resources give for quantity 3, and only the digits take colorSecondary.
        SpannableString text1 = new SpannableString(getContext().getString(R.string.coupon_collection_view_header_choose));
        SpannableString text2 = new SpannableString(String.valueOf(countBooks));
        text2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorSecondary)), 0, text2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString text3 = new SpannableString(getResources().getQuantityString(R.plurals.four_book_plurals, countBooks));
        // TextUtils.concat keeps the span on the count, and SPAN_EXCLUSIVE_EXCLUSIVE keeps it from
        // spreading into the neighbouring text.
        CharSequence subtitleText = TextUtils.concat(text1, " ", text2, " ", text3);
        subtitleView.setText(subtitleText);
    }

    public void setSimpleSubtitle(String countBooks) {
        subtitleView.setText(countBooks);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
