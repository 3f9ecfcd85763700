/*
 * Bundles three separate restart blocks behind one class: the variant chosen at construction
 * decides how the single content object is cast and which composable invoke calls. Variant 0
 * treats content as a Modifier for the loading page, variant 1 as the captcha view model, and any
 * other variant as a URL string for the author avatar. Each branch rebuilds the changed mask from
 * the stored value in the same way.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.features.yandexcaptcha.presentation.YandexCaptchaScreenKt;
import ru.calvovel.android.features.yandexcaptcha.presentation.YandexCaptchaViewModel;
import ru.calvovel.android.shared.author.presentation.AuthorsBlockKt;

public final class PdfPageContentLambda implements Function2 {
    public final int variant;
    /**
     * Holds a different type for each variant. If variant and content don't match, the
     * ClassCastException appears only when invoke runs, not at construction.
     */
    public final Object content;
    public final int changed;

    public PdfPageContentLambda(Object content, int changed, int variant) {
        this.variant = variant;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int captchaFlags;
        int pageFlags;
        int variant = this.variant;
        Object content = this.content;
        switch (variant) {
            case 0: {
                Modifier modifier = (Modifier) content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 forces recomposition, and updateChangedFlags then adjusts the mask before
                // it is passed on.
                int pageChanged = this.changed | 1;
                pageFlags = RecomposeScopeImplKt.updateChangedFlags(pageChanged);
                PdfPageKt.loadingPage(modifier, composer, pageFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                YandexCaptchaViewModel viewModel = (YandexCaptchaViewModel) content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int captchaChanged = this.changed | 1;
                captchaFlags = RecomposeScopeImplKt.updateChangedFlags(captchaChanged);
                YandexCaptchaScreenKt.YandexCaptchaLayout(viewModel, composer, captchaFlags);
                return Unit.INSTANCE;
            }
            // Reached for every variant except 0 and 1, so variant 2 and variant -1 both render
            // the avatar.
            default: {
                String url = (String) content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int avatarChanged = this.changed | 1;
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(avatarChanged);
                AuthorsBlockKt.AuthorAvatar(url, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
