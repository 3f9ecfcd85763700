/*
 * Titled block with a content URL and a nullable subTitle that also implements UpsellContentBlock;
 * name, type and id are forwarded to ContentBlock's constructor.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class ContentBlockDynamicSwitchableTabsSlider(
    override val name: String,
    override val title: String,
    override val type: ContentBlockType,
    override val id: String,
    override val contentUrl: String,
    val subTitle: String?
) : ContentBlock(name, type, id), BlockWithTitle, BlockWithContentUrl, UpsellContentBlock
