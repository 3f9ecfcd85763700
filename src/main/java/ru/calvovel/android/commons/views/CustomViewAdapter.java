package ru.calvovel.android.commons.views;

/** An adapter that puts header and footer views around its items. */
public interface CustomViewAdapter {
    int getHeaderViewsCount();

    int getFooterViewsCount();

    boolean isHeader(int position);

    boolean isFooter(int position);
}
