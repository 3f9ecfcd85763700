package ru.calvovel.android.commons.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * A book card's action button: the main button with its text, icon and background, an optional
 * additional button at its end, and a progress bar that takes the text's place while an action
 * is loading.
 */
public class LoadingButtonView extends FrameLayout {

    private final Button mainButton;
    private final ImageButton additionalButton;
    private final ProgressBar progressBar;
    @Nullable
    private Drawable buttonBackground;
    private CharSequence text = "";
    private boolean loading;

    public LoadingButtonView(Context context) {
        this(context, null);
    }

    public LoadingButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mainButton = new Button(context);
        addView(mainButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        additionalButton = new ImageButton(context);
        additionalButton.setVisibility(View.GONE);
        addView(additionalButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public CharSequence getText() {
        return text;
    }

    /** Shown on the main button, unless the button is loading: then it shows once loading ends. */
    public void setText(CharSequence text) {
        this.text = text == null ? "" : text;
        if (!loading) mainButton.setText(this.text);
    }

    public void setText(@StringRes int textRes) {
        setText(getContext().getText(textRes));
    }

    public void setAllCaps(boolean allCaps) {
        mainButton.setAllCaps(allCaps);
    }

    /** The text colour from a colour resource. */
    public void setTextColor(@ColorRes int colorRes) {
        setTextColorDirect(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setTextColorDirect(@ColorInt int color) {
        mainButton.setTextColor(color);
    }

    @ColorInt
    public int getCurrentTextColor() {
        return mainButton.getCurrentTextColor();
    }

    public void setButtonsBackground(@DrawableRes int background) {
        setButtonsBackground(ContextCompat.getDrawable(getContext(), background));
    }

    public void setButtonsBackground(@Nullable Drawable background) {
        buttonBackground = background;
        mainButton.setBackground(background);
        additionalButton.setBackground(background == null ? null : background.getConstantState() == null
                ? null : background.getConstantState().newDrawable().mutate());
    }

    @Nullable
    public Drawable getButtonBackground() {
        return buttonBackground;
    }

    /** The icon before the main button's text. */
    public void setMainButtonIcon(@DrawableRes int icon) {
        setMainButtonIcon(icon == 0 ? null : ContextCompat.getDrawable(getContext(), icon));
    }

    public void setMainButtonIcon(@Nullable Drawable icon) {
        mainButton.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }

    public void setMainOnClickListener(@Nullable View.OnClickListener listener) {
        mainButton.setOnClickListener(listener);
    }

    public void setAdditionalButtonVisibility(int visibility) {
        additionalButton.setVisibility(visibility);
    }

    public void setAdditionalButtonIcon(@DrawableRes int iconId) {
        additionalButton.setImageResource(iconId);
    }

    public void setAdditionalButtonClickListener(@Nullable View.OnClickListener listener) {
        additionalButton.setOnClickListener(listener);
    }

    /** The progress takes the text's place, and the button takes no clicks while loading. */
    public void showLoading() {
        loading = true;
        mainButton.setText("");
        mainButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loading = false;
        progressBar.setVisibility(View.GONE);
        mainButton.setEnabled(true);
        mainButton.setText(text);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoadingIndeterminate(boolean indeterminate) {
        progressBar.setIndeterminate(indeterminate);
    }

    /** The loading progress, in percent, while the progress is not indeterminate. */
    public void updateProgress(int progress) {
        progressBar.setMax(100);
        progressBar.setProgress(progress);
    }
}
