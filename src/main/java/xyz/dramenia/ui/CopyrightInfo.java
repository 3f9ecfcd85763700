package xyz.dramenia.ui;

import feedback.shared.sdk.api.network.entities.Copyright;

import org.jetbrains.annotations.Nullable;

public final class CopyrightInfo implements CopyrightSource {
    @Override
    public boolean isShow() {

        Copyright copyright = this.copyright;
        // A null entity counts as hidden, whereas EmptyCopyrightInfo reports shown.
        return copyright != null ? copyright.isShow() : false;
    }

    @Override
    @Nullable
    public String getHref() {

        Copyright copyright = this.copyright;
        return copyright != null ? copyright.getHref() : null;
    }

    @Override
    @Nullable
    public FeedbackFieldImage getImage() {

        FeedbackFieldImage image = null;
        // An image is built only when an image URL is present, and it is always placed in the top
        // header, centred, and marked with the Default image source.
        if (this.copyright != null) {
            String imageUrl = this.copyright.getImageUrl();
            if (imageUrl != null) {
                image = new FeedbackFieldImage(imageUrl, HeaderPosition.TopHeader, TextAlignment.Center,
                        ImageSource.Default);
            }
        }

        return image;
    }

    public final Copyright copyright;

    public CopyrightInfo(Copyright copyright) {

        super();
        this.copyright = copyright;
    }
}
