/*
 * Clickable text span that opens the privacy policy URL in another app and draws the link in the
 * theme's secondary color.
 */
package ru.calvovel.android.profile.presentation;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.google.android.material.R;

import ru.calvovel.android.design.ExtensionsKt;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final Context context;
    public final ProfileEditInfoFragment fragment;

    public PrivacyPolicySpan(ProfileEditInfoFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        ProfileEditInfoFragment profileFragment = fragment;
        profileFragment.appNavigator.openUrlInOtherApp(profileFragment.coreDependencyProvider.getValue().getPrivacyPolicyUrl());
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // The super call keeps the default link underline; the color set afterwards replaces the
        // default link color.
        super.updateDrawState(textPaint);
        textPaint.setColor(ExtensionsKt.resolveColorInt(context, R.attr.colorSecondary));
    }
}
