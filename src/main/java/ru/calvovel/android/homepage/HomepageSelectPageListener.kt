package ru.calvovel.android.homepage

import ru.calvovel.android.shared.homepage.domain.models.StoreTab

/**
 * SelectPageListener home page interface
 */
interface HomepageSelectPageListener {
    /**
     * method for setting selected type of tab
     * @param tabName type of tab
     */
    fun setSelectTab(tabName: String)
    // Возможно ли переключение вкладок
    fun canMoveToInitialPage(): Boolean
    /**
     * Selects a page by its StoreTab model rather than by the string name used in setSelectTab.
     */
    fun setSelectedPage(tab: StoreTab)
}
