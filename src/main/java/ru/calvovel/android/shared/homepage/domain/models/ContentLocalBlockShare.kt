/*
 * Defines a content block tagged LOCAL_SHARE_BUTTON that points to one art item.
 */
package ru.calvovel.android.shared.homepage.domain.models

/**
 * Default-built instances share name and id and differ only by artId.
 */
data class ContentLocalBlockShare(override val name: String = "ContentLocalBlockShare",
                                  override val type: ContentBlockType = ContentBlockType.LOCAL_SHARE_BUTTON,
                                  override val id: String = "ContentLocalBlockShare",
                                  val artId: Long
): ContentBlock(name, type, id),UpsellContentBlock
