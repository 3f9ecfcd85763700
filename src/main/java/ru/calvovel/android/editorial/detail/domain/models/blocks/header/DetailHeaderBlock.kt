/*
 * EJBlock whose data property is narrowed to DetailHeaderData.
 */
package ru.calvovel.android.editorial.detail.domain.models.blocks.header

import ru.calvovel.android.editorjskit.models.blocks.EJBlock

data class DetailHeaderBlock(override val data: DetailHeaderData) : EJBlock
