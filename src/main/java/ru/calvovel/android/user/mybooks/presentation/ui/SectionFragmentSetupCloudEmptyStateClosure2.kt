/*
 * A clickable text span that opens the terms screen on tap and colors its text with the theme's
 * accent blue content color.
 */
package ru.calvovel.android.user.mybooks.presentation.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import ru.calvovel.android.design.R
import ru.calvovel.android.design.resolveColorInt

class SectionFragmentSetupCloudEmptyStateClosure2 (
    private val fragment: SectionFragment
) : ClickableSpan()
{
    override fun onClick(widget: View) {
        fragment.router.openTerms()
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call keeps the default link styling before only the color is replaced.
        super.updateDrawState(ds)
        ds.color = resolveColorInt(fragment.requireContext(), R.attr.colorAccentBlueContent)
    }

}
