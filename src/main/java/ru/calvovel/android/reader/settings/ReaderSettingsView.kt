package ru.calvovel.android.reader.settings

import android.graphics.drawable.Drawable
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.views.DividerItemDecoration
import ru.calvovel.android.reader.base.ReaderSettingTheme
import ru.calvovel.android.reader.base.ReaderViewAnalytics

/**
 * View to setup the reader settings UI.
 */
interface ReaderSettingsView: ReaderViewAnalytics {
    /**
     * Set the reader setting item to Adapter.
     *
     * @param list The [DelegateAdapterItem] list.
     * @param scrollPosition The position of item which will become visible.
     */
    fun setReaderSettingItems(
        list: List<DelegateAdapterItem>,
        scrollPosition: Int,
        expandAnimation: Boolean
    )

    /**
     * Scroll to top of ReaderSetting list.
     */
    fun scrollToTop()

    /**
     * Scroll to bottom of ReaderSetting list.
     */
    fun scrollToBottom()

    /**
     * @return True if the app is running on a tablet. False otherwise.
     */
    fun isTablet() : Boolean

    /**
     * Set the root background color.
     * @param color Color integer
     */
    fun setRootBackground(color: Int)

    /**
     * Sets header settings for the given [theme].
     */
    fun setHeaderSettings(theme: ReaderSettingTheme)

    /**
     * @return the color string for the given id
     */
    fun provideColorString(stringId: Int): String

    /**
     * @return the background drawable for the given drawable id
     */
    fun provideBackgroundResource(drawableId: Int): Drawable?

    /**
     * @return the string for the given string res id
     */
    fun provideString(stringId: Int): String

    /**
     * Sets [itemDecorationSelector] for the root
     */
    fun setRootDivider(itemDecorationSelector: DividerItemDecoration.ItemDecorationSelector)
}
