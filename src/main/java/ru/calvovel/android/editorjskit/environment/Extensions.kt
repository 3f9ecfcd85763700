/*
 * View helpers for rendering editor blocks: they route link taps in a TextView to a callback, load
 * block images with Glide, and map block alignment to Android gravity.
 */
package ru.calvovel.android.editorjskit.environment

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import ru.calvovel.android.editorjskit.models.blocks.AlignmentType
import ru.calvovel.android.editorjskit.models.blocks.EJImageData

fun TextView.handleUrlClicks(onClicked: ((String) -> Unit)) {
    val spannableString = SpannableStringBuilder.valueOf(text)
    val spans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
    // Each URLSpan is replaced by a ClickableSpan over the same start and end, so a tap hands the
    // span's url to onClicked.
    spans.forEach { span ->
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = span.url
                onClicked(url)
            }
        }
        spannableString.setSpan(
            clickable,
            spannableString.getSpanStart(span),
            spannableString.getSpanEnd(span),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The original span must go; if it stayed, the URLSpan's own click handling would also run
        // on the same range.
        spannableString.removeSpan(span)
    }
    text = spannableString
    // Without LinkMovementMethod, the TextView never delivers taps to ClickableSpan.onClick.
    movementMethod = LinkMovementMethod.getInstance()
}


fun ImageView.loadImage(url: String, data: EJImageData) {
    val glide = Glide.with(this)
        .load(url)

    if (data.stretched) glide.centerCrop() else glide.fitCenter()

    glide.into(this)

}

/**
 * LEFT and RIGHT become absolute gravities rather than start and end, and CENTER centers on both
 * axes.
 */
fun AlignmentType.toGravity(): Int {
    return when (this) {
        AlignmentType.LEFT -> Gravity.LEFT
        AlignmentType.RIGHT -> Gravity.RIGHT
        AlignmentType.CENTER -> Gravity.CENTER
    }
}
