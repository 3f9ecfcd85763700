package xyz.dramenia.ui

import androidx.compose.runtime.Composable

@Composable
internal fun parseRichText(
    formatedText: String,
    result: (span: TextSpan) -> Unit,
) {
    // Every "<...>" token becomes a FormatTag with its range in the original text; an unknown tag
    // throws here, outside the try below, so the whole call fails.
    val redundantString = Regex("(<.*?>)").findAll(formatedText)
        .mapNotNull { matchResult ->
            matchResult.groups.firstOrNull()
                ?.let {
                    when (it.value) {
                        "<center>" -> FormatTag.Center(it.range)
                        "<right>" -> FormatTag.Right(it.range)
                        "<h1>" -> FormatTag.H1(it.range)
                        "<h2>" -> FormatTag.H2(it.range)
                        "<p>" -> FormatTag.Paragraph(it.range)
                        "<req>" -> FormatTag.Required(it.range)
                        "<em>" -> FormatTag.Emphasis(it.range)
                        "<a>" -> FormatTag.Link(it.range)
                        "<s>" -> FormatTag.Strike(it.range)
                        "<str>" -> FormatTag.Strong(it.range)
                        "<#>" -> FormatTag.Large(it.range)
                        "<##>" -> FormatTag.Small(it.range)
                        else -> throw IllegalArgumentException(it.value)
                    }
                }
        }
        .toList()

    var textLeft = formatedText
    val spans = mutableListOf<TextSpan>()
    var textTypeBlock = TextType.Default
    val offsetTracker = RangeIntOffsetTracker()
    var alignmentBlock = TextAlignment.Left
    var textSize = TextSize.Normal

    try {
        // Tags are handled in source order, so each cut shifts later ranges; the tracker's offset
        // carries that shift so later tags still line up with the trimmed text.
        redundantString.forEach { match ->
            val textWithoutTag = offsetTracker.cutTag(textLeft, match.range)
            textLeft = textWithoutTag
            when (match) {
                is FormatTag.Link -> {
                    // The tagged text has the form "link|alias"; the part before the alias is removed
                    offsetTracker.onRangePair { r0, r1 ->
                        r0?.let { linkRange ->
                            val linkString = textLeft.substring(linkRange.first, linkRange.last)
                            val link = linkString.substringBefore("|")
                            val alias = linkString.substringAfter("|")
                            // Only the alias stays visible: the range from start through the link
                            // and its separator is cut away, and its length is added to the
                            // tracker offset.
                            val restoredRange = IntRange(
                                linkRange.start,
                                (linkRange.start + linkString.length - alias.length) - 1
                            )
                            offsetTracker.offset += restoredRange.last - restoredRange.first + 1
                            textLeft = textLeft.removeRange(restoredRange).toString()
                            spans.add(
                                TextSpan.UrlSpan.UrlAnnotationSpan(
                                    linkRange.start,
                                    linkRange.start + alias.length,
                                    link
                                )
                            )
                        }
                        // The second range of a pair gives a plain LinkSpan, while the first gives
                        // an annotation span; both cover only the alias characters.
                        r1?.let { linkRange ->
                            val linkString = textLeft.substring(linkRange.first, linkRange.last)
                            val link = linkString.substringBefore("|")
                            val alias = linkString.substringAfter("|")
                            val restoredRange = IntRange(
                                linkRange.start,
                                (linkRange.start + linkString.length - alias.length) - 1
                            )
                            offsetTracker.offset += restoredRange.last - restoredRange.first + 1
                            textLeft = textLeft.removeRange(restoredRange).toString()
                            spans.add(
                                TextSpan.UrlSpan.LinkSpan(
                                    linkRange.start,
                                    linkRange.start + alias.length, link
                                )
                            )
                        }
                    }
                }
                is FormatTag.Strike -> {
                    offsetTracker.onRange {
                        spans.add(
                            TextSpan.StrikeSpan(
                                it.start,
                                it.endInclusive
                            )
                        )
                    }
                }
                is FormatTag.Emphasis -> {
                    // Up to three ranges may come back; they give italic, strong and strong-italic
                    // spans in that order, and any of them may be null.
                    offsetTracker.onRangeTriple { r0, r1, r2 ->
                        r0?.let {
                            spans.add(
                                TextSpan.ItalicSpan(
                                    it.start,
                                    it.endInclusive
                                )
                            )
                        }
                        r1?.let { spans.add(TextSpan.StrongSpan(it.start, it.endInclusive)) }
                        r2?.let {
                            spans.add(
                                TextSpan.StrongItalicSpan(
                                    it.start,
                                    it.endInclusive
                                )
                            )
                        }
                    }
                }
                is FormatTag.Strong -> {
                    offsetTracker.onRange {
                        spans.add(
                            TextSpan.StrongSpan(
                                it.start,
                                it.endInclusive
                            )
                        )
                    }
                }
                is FormatTag.Large -> {
                    // Size, alignment and block type are single values for the whole text, so the
                    // last such tag seen wins.
                    textSize = TextSize.Large
                }
                is FormatTag.Small -> {
                    textSize = TextSize.Small
                }
                is FormatTag.Center -> {
                    alignmentBlock = TextAlignment.Center
                }
                is FormatTag.Right -> {
                    alignmentBlock = TextAlignment.Right
                }
                is FormatTag.H1 -> {
                    textTypeBlock = TextType.H1
                }
                is FormatTag.H2 -> {
                    textTypeBlock = TextType.H2
                }
                is FormatTag.Paragraph -> {
                    textTypeBlock = TextType.P1
                }
                is FormatTag.Required -> {
                    // the inserted "* " prefix shifts later offsets
                    offsetTracker.offset -= 2
                    // The prefix goes at the tag's original position, where the span also
                    // starts.
                    textLeft = StringBuilder(textWithoutTag)
                        .insert(match.range.start.coerceAtMost(textWithoutTag.length), "* ")
                        .toString()
                    spans.add(
                        TextSpan.RequiredSpan(
                            match.range.start,
                            match.range.start + 2
                        )
                    )
                }
            }
        }
    } catch (ex: Exception) {
    }

    // The block span is emitted first so it holds the final text that the style spans index into.
    spans.add(0, TextSpan.StyledTextBlock(textLeft, textTypeBlock, textSize, alignmentBlock))
    spans.forEach { span ->
        result(span)
    }
}
