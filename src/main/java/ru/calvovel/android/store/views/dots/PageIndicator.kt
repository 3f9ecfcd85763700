package ru.calvovel.android.store.views.dots

import android.content.Context
import android.util.AttributeSet

/**
 * The store's dots indicator (store_view_topic_selections layout); it draws and saves its state as
 * the shared [ru.calvovel.android.ui.views.dots.PageIndicator] does.
 */
class PageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ru.calvovel.android.ui.views.dots.PageIndicator(context, attrs, defStyleAttr)
