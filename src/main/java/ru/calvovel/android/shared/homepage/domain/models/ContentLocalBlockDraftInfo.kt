/*
 * Defines a content block tagged LOCAL_DRAFT_INFO that points to one art item.
 */
package ru.calvovel.android.shared.homepage.domain.models

/**
 * Name and id share one fixed default, so default-built instances differ only by artId.
 */
data class ContentLocalBlockDraftInfo(override val name: String = "ContentLocalBlockDraftInfo",
                                      override val type: ContentBlockType = ContentBlockType.LOCAL_DRAFT_INFO,
                                      override val id: String = "ContentLocalBlockDraftInfo",
                                      val artId: Long
): ContentBlock(name, type, id),UpsellContentBlock
