// Stand-in for the input-mask library's MaskedTextChangedListener (no registry here serves it): a phone-mask text watcher.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Text watcher that keeps an [EditText] in the shape of a mask such as "+7 ([900]) [000]-[00]-[00]":
 * text in square brackets are slots ("0" a mandatory digit, "9" an optional digit), everything
 * else is a literal that is inserted by the listener. The listener gets the formatted text and the
 * digits typed into the slots.
 */
open class MaskedTextChangedListener(
    private val format: String,
    private val field: EditText,
    private val valueListener: ValueListener? = null,
) : TextWatcher {

    interface ValueListener {
        fun onTextChanged(
            maskFilled: Boolean,
            extractedValue: String,
            formattedValue: String,
            tailPlaceholder: String
        )
    }

    private class Result(val formatted: String, val extracted: String, val complete: Boolean)

    private var editing = false
    private var deleting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        deleting = count > after
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(edit: Editable?) {
        if (editing || edit == null) return
        editing = true
        val result = apply(edit.toString(), autocomplete = !deleting)
        if (result.formatted != edit.toString()) {
            edit.replace(0, edit.length, result.formatted)
            field.setSelection(edit.length)
        }
        editing = false
        valueListener?.onTextChanged(result.complete, result.extracted, result.formatted, "")
    }

    private fun apply(text: String, autocomplete: Boolean): Result {
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var input = 0
        var complete = true
        var inSlot = false
        for (m in format) {
            when {
                m == '[' -> inSlot = true
                m == ']' -> inSlot = false
                inSlot -> {
                    while (input < text.length && !text[input].isDigit()) input++
                    if (input < text.length) {
                        formatted.append(text[input])
                        extracted.append(text[input])
                        input++
                    } else {
                        if (m == '0') complete = false
                    }
                }
                else -> {
                    // A literal is written while digits remain to be placed (or, when typing, up
                    // to the next slot); a typed copy of it is consumed.
                    if (input < text.length && text[input] == m) input++
                    val hasMoreDigits = (input until text.length).any { text[it].isDigit() }
                    if (hasMoreDigits || (autocomplete && complete && text.isNotEmpty())) {
                        formatted.append(m)
                    }
                }
            }
        }
        return Result(formatted.toString(), extracted.toString(), complete)
    }
}
