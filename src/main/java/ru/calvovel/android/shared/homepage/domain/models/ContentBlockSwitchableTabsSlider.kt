/*
 * Immutable content block whose tabs are held in a PersistentList, which cannot be changed in
 * place; name, type and id go to ContentBlock and title comes from BlockWithTitle.
 */
package ru.calvovel.android.shared.homepage.domain.models

import kotlinx.collections.immutable.PersistentList

data class ContentBlockSwitchableTabsSlider(
    override val name: String,
    override val title: String,
    override val type: ContentBlockType,
    override val id: String,
    val tabs: PersistentList<SwitchableArtSliderTabContent>,
    val subTitle: String?,
) : ContentBlock(name = name, type = type, id = id), BlockWithTitle
