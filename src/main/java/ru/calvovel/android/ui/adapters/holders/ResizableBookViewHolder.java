/*
 * Binds a resizable book card in a RecyclerView: the constructor maps this layout's views onto the
 * fields shared with BookViewHolder, and the overridden hooks fill in the format label, the action
 * button colors and visibility, the discount percentage, the rating and the postpone heart. The
 * five-argument build stores the blur flag and view type, runs the base build, then wires the
 * action button, lays out the rating and sets up the postpone toggle. viewType and useBlurCover
 * are instance state read later by _setupRating and by the asynchronous cover callback, so they
 * must be set before those run. setCover loads the cover through Glide as a bitmap and, when
 * blurring is on, replaces it with a blurred copy.
 */
package ru.calvovel.android.ui.adapters.holders;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jp.wasabeef.blurry.Blurry;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.currency.LTLocaleHelper;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.GlideApp;

/**
 * Reuses the base holder's binding flow and swaps in this card's own views and layout rules
 * through the overridden hooks.
 */
public class ResizableBookViewHolder extends BookViewHolder {
    /**
     * Source-only IntDef, so the allowed values of viewType are checked by lint at compile time
     * and leave nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DEFAULT_VIEW_TYPE, NO_POSTPONE_VIEW_TYPE, NO_RATING_VIEW_TYPE})
    public @interface ResizableBookViewHolderType {
    }

    /**
     * DEFAULT_VIEW_TYPE is the only type that can show the postpone heart; both other types hide
     * it in build.
     */
    public static final int DEFAULT_VIEW_TYPE = 0;
    public static final int NO_POSTPONE_VIEW_TYPE = 1;
    /**
     * NO_RATING_VIEW_TYPE hides the rating and moves the format label to the parent's start edge.
     */
    public static final int NO_RATING_VIEW_TYPE = 2;

    /**
     * Read inside setCover's Glide callback, so it must hold this bind's value before the cover
     * finishes loading.
     */
    public boolean useBlurCover;
    public TextView ratingTV;
    public ImageView postponeIV;
    public TextView discountTV;
    public TextView formatLabelTV;

    /**
     * Kept per holder because a recycled holder can be rebound with another type, and _setupRating
     * reads it on every bind.
     */
    public int viewType;

    /**
     * Create simple ResizableBookViewHolder
     *
     * @param itemView item layout of the book card
     * @param color    color passed to {@link BookViewHolder}
     */
    public ResizableBookViewHolder(View itemView, String color) {
        // The base constructor runs first, then the shared base fields are pointed at this
        // layout's ids; any id missing from the layout yields null, which is why later code checks
        // mActionBtn, mDiscountImage and mDownloadProgressBar.
        super(itemView, color);

        formatLabelTV = itemView.findViewById(R.id.tv_format_label_resizable_book);
        ratingTV = itemView.findViewById(R.id.tv_rate_mini_book_card_details);
        mAuthorNameTV = itemView.findViewById(R.id.tv_author_name_resizable_book);
        mBookNameTV = itemView.findViewById(R.id.tv_book_title_resizable_view);
        mBookImageIV = itemView.findViewById(R.id.iv_book_card_cover_list_item);
        mDiscountImage = itemView.findViewById(R.id.iv_discount_image_resizable_book);
        mPreorderLabelView = itemView.findViewById(R.id.iv_preorder_label_resizable_book);
        mActionBtn = itemView.findViewById(R.id.tv_main_action_resizable_item);
        postponeIV = itemView.findViewById(R.id.iv_postpone_resizable_book_card);
        discountTV = itemView.findViewById(R.id.tv_discount_resizable_card);
    }

    /**
     * The checks run in a fixed order and the first match wins, so a TTS book that is also a PDF
     * gets the robovoice label. A draft audio book gets the draft text on the audio background,
     * and only a book that fails every earlier check and is audio reaches the audio-version label.
     * The text color is white in every branch.
     */
    public static void initBookFormatLabel(BookMainInfo book, TextView label) {
        Context context = label.getContext();

        if (book.getClassifier().isTtsAudioBook()) {
            label.setText(R.string.robovoice_for_label);
            label.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_source_type_audio_label));
            label.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (book.getClassifier().isPdf()) {
            label.setText(R.string.pdf_for_label);
            label.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_source_type_pdf_label));
            label.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (book.isDraft()) {
            label.setText(context.getString(R.string.draft_for_label).toUpperCase());
            label.setBackground(ContextCompat.getDrawable(context, book.isAudio() ? R.drawable.bg_source_type_audio_label : R.drawable.bg_source_type_draft_label));
            label.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (book.isAnyPodcast()) {
            label.setText(context.getString(R.string.podcast_text_label).toUpperCase());
            label.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_source_type_podcast_label));
            label.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (!book.isAudio()) {
            label.setText(R.string.text_for_label);
            label.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_source_type_text_label));
            label.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            label.setText(context.getString(R.string.book_details_audio_version).toUpperCase());
            label.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_source_type_audio_label));
            label.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    @Override
    public void _applyButtonsColor() {
        // Picks a stroke, background tint and text color set by action type; for example, type 9
        // gives the orange set. A type outside the listed cases leaves whatever colors the button
        // already had, which may be left over from an earlier bind of this recycled holder.
        if (mActionBtn != null) {
            switch (mActionType) {
                case 1:
                case 4:
                    mActionBtn.setStrokeColor(ContextCompat.getColorStateList(mContext, R.color.btn_green_stroke));
                    mActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.btn_green_background));
                    mActionBtn.setTextColor(ContextCompat.getColorStateList(mContext, R.color.btn_green_txt));
                    break;
                case 2:
                case 5:
                case 7:
                case 8:
                case 11:
                case 12:
                    mActionBtn.setStrokeColor(ContextCompat.getColorStateList(mContext, R.color.btn_gray_stroke));
                    mActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.btn_gray_background));
                    mActionBtn.setTextColor(ContextCompat.getColorStateList(mContext, R.color.btn_gray_txt));
                    break;
                case 3:
                    mActionBtn.setStrokeColor(ContextCompat.getColorStateList(mContext, R.color.btn_purple_stroke));
                    mActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.btn_purple_background));
                    mActionBtn.setTextColor(ContextCompat.getColorStateList(mContext, R.color.btn_purple_txt));
                    break;
                case 6:
                    mActionBtn.setStrokeColor(ContextCompat.getColorStateList(mContext, R.color.btn_megafon_stroke));
                    mActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.btn_megafon_background));
                    mActionBtn.setTextColor(ContextCompat.getColorStateList(mContext, R.color.btn_megafon_txt));
                    break;
                case 9:
                case 13:
                case 14:
                case 15:
                    mActionBtn.setStrokeColor(ContextCompat.getColorStateList(mContext, R.color.btn_orange_stroke));
                    mActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.btn_orange_background));
                    mActionBtn.setTextColor(ContextCompat.getColorStateList(mContext, R.color.btn_orange_txt));
                    break;
                default:
                    break;
            }

            // A 100 ms fade on state changes applies only when the background is a
            // StateListDrawable; any other drawable changes state without a fade.
            if (mActionBtn.getBackground() instanceof StateListDrawable) {
                ((StateListDrawable) mActionBtn.getBackground()).setEnterFadeDuration(100);
                ((StateListDrawable) mActionBtn.getBackground()).setExitFadeDuration(100);
            }
        }
    }

    @Override
    public void _setBookFormatLabel(BookMainInfo book) {
        initBookFormatLabel(book, formatLabelTV);
    }

    @Override
    public void _setupAvailableActions(final BookMainInfo book, Context context) {
        // Runs after the base version, and from that point the method reads mActionType and
        // mActions.
        super._setupAvailableActions(book, context);

        if (mActionBtn == null) {
            return;
        }

        // action type 12 means the book is being downloaded
        if (mActionType == 12 || (mActions != null && mActions.size() == 0)) {
            // The button is hidden both while type 12 is active and when the action list is empty,
            // but only type 12 brings up the progress bar.
            mActionBtn.setVisibility(View.GONE);

            if (mActionType == 12) {
                if (mDownloadProgressBar != null) {
                    mDownloadProgressBar.setVisibility(View.VISIBLE);
                }
            } else {
                if (mDownloadProgressBar != null) {
                    mDownloadProgressBar.setVisibility(View.GONE);
                }
            }
            // This hide is provisional; the ownership check at the end of this method sets the
            // final postpone visibility in every case.
            postponeIV.setVisibility(View.GONE);
        } else {
            if (mDownloadProgressBar != null) {
                mDownloadProgressBar.setVisibility(View.GONE);
            }
            mActionBtn.setVisibility(View.VISIBLE);
        }

        // When the base logic has shown the discount image, it is swapped for a text percentage.
        // For example, base 500 and price 350 give (150 / 500) * 100 = 30.
        if (mDiscountImage != null && mDiscountImage.getVisibility() == View.VISIBLE) {
            mDiscountImage.setVisibility(View.GONE);
            discountTV.setVisibility(View.VISIBLE);

            float price = book.getPrice();
            float basePrice = book.getBasePrice();

            int discount = (int) Math.round(((basePrice - price) / basePrice) * 100);
            discountTV.setText(context.getString(R.string.book_card_discount_template, discount));
        } else {
            discountTV.setVisibility(View.GONE);
        }

        if (book.isMine() || book.isFree() || book.isIssuedFromLibrary()) {
            postponeIV.setVisibility(View.GONE);
        } else {
            postponeIV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setButtonMainAction(Context context, boolean isDownloadaFreeBook, boolean isDownloadedBook) {
        // Only the first action drives the button: its short title is shown in upper case, and the
        // button is enabled only when that action has a non-null action.
        if (mActions != null && mActions.size() > 0 && mActionBtn != null) {
            Action action = mActions.get(0);
            mActionBtn.setText(action.shortTitle.toUpperCase());
            mActionBtn.setEnabled(action.action != null);
            mActionBtn.setTypeface(null, Typeface.BOLD);
            mActionBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void _setupRating(BookMainInfo book) {
        // The format label's layout params are changed in place, moving the label to the parent's
        // start edge when there is no rating and to its end edge while the rating is shown.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) formatLabelTV.getLayoutParams();

        if (viewType == NO_RATING_VIEW_TYPE) {
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;

            ratingTV.setVisibility(View.GONE);
            return;
        }


        float rating = book.getRating();

        ratingTV.setVisibility(View.VISIBLE);
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;

        // The condition is true only when the rating is NaN, since NaN is neither zero nor greater
        // or less than zero; a NaN rating gets a gray star and empty text.
        if (rating != 0 && !(rating > 0) && !(rating < 0)) {
            ratingTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rating_start_gray, 0, 0, 0);
            ratingTV.setText("");
            return;
        }


        // Formats to one decimal place in the app's current locale; for example, 4.25 becomes 4.3,
        // written with that locale's decimal separator.
        ratingTV.setText(String.format(LTLocaleHelper.getInstance().getCurrentLocale(), "%.1f", rating));
        String contentDescription = String.format(LTLocaleHelper.getInstance().getCurrentLocale(), "Рейтинг книги %.1f", book.getRating());
        ratingTV.setContentDescription(contentDescription);
        ratingTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rating_star_orange, 0, 0, 0);
    }

    /**
     * Use for simple ResizableBookViewHolder all parameters set default
     */
    @Override
    public void build(Context context, BookMainInfo book, long discountPrice) {
        // Uses no blur and DEFAULT_VIEW_TYPE, so the rating and the postpone heart can both
        // appear.
        build(context, book, discountPrice, false, DEFAULT_VIEW_TYPE);
    }

    /**
     * Use for simple ResizableBookViewHolder with advanced at least one parameter
     *
     * @param viewType             @ResizableBookViewHolderType
     */
    public void build(Context context, final BookMainInfo book, long discountPrice, boolean useBlurCover, int viewType) {
        // Both fields are stored before the base build runs, so any override here that it reaches,
        // and the cover callback, see this call's values.
        this.useBlurCover = useBlurCover;
        this.viewType = viewType;
        super.build(context, book, discountPrice);

        if (mActionBtn != null && mActions.size() > 0 && mActionType != 12) {
            mActionBtn.setVisibility(View.VISIBLE);
            // The click re-checks the list size at click time and runs only the first action.
            mActionBtn.setOnClickListener(v -> {
                if (mActions.size() > 0) {
                    mActions.get(0).doAction();
                }
            });
        }

        _setupRating(book);

        // The heart is hidden for books that are free, owned or issued from a library, and for
        // either non-default view type.
        if (book.isFree() || book.isMine() || book.isIssuedFromLibrary() || viewType != DEFAULT_VIEW_TYPE) {
            postponeIV.setVisibility(View.GONE);
        } else {
            postponeIV.setVisibility(View.VISIBLE);
            // The icon and its accessibility text follow the current postponed state looked up by
            // hub id.
            if (BookHelper.isPostponed(book.getHubId())) {
                postponeIV.setContentDescription(context.getString(R.string.book_card_mark_unpostpone_content_description));
                postponeIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_heart_selected_resizable_grid));
            } else {
                postponeIV.setContentDescription(context.getString(R.string.book_card_mark_postpone_content_description));
                postponeIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_heart_unselected_resizable_grid));
            }
            postponeIV.setOnClickListener(v -> {
                // The click is ignored while the hosting activity is finishing, or when
                // checkForPurchaseConfirm returns true. Otherwise the postponed state is read
                // again at click time, so the heart toggles from the current state rather than the
                // state it had when bound.
                if (!(context instanceof Activity && ((Activity) context).isFinishing()) && !DetailsBookActionRouter.checkForPurchaseConfirm((Activity) context, book)) {
                    if (BookHelper.isPostponed(book.getHubId())) {
                        book.unsetPostponed().load();
                    } else {
                        book.setPostponed().load();
                    }
                }
            });
        }
    }

    @Override
    public void setCover(final Context context, String url) {
        // Loads the cover as a bitmap with a cross-fade, fit-center sizing, a placeholder color
        // and 3 px rounded corners at zero margin.
        GlideApp.with(context)
                .asBitmap()
                .load(url)
                .transition(BitmapTransitionOptions.withCrossFade())
                .fitCenter()
                .placeholder(R.color.book_card_view_placeholder)
                .transform(new RoundedCornersTransformation(3, 0))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(new BitmapImageViewTarget(mBookImageIV) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // With blur on, the sharp bitmap is first shown letterboxed, then
                        // stretched once the blurred copy arrives; without blur it is stretched
                        // right away.
                        if(useBlurCover){
                            mBookImageIV.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        }else {
                            mBookImageIV.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        // Calls the parent implementation directly, bypassing the empty override
                        // below, so this is the one place the bitmap reaches the view.
                        super.setResource(resource);
                        // Clears any background left from an earlier bind by setting a transparent
                        // color.
                        mBookImageIV.setBackground(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
                        if (useBlurCover) {
                            // Blurs at radius 100 on a background thread using the application
                            // context; the callback then shows the blurred drawable stretched with
                            // FIT_XY.
                            Blurry.with(LitresApp.getInstance())
                                    .radius(100)
                                    .async(drawable -> {
                                        mBookImageIV.setScaleType(ImageView.ScaleType.FIT_XY);
                                        mBookImageIV.setImageDrawable(drawable);
                                    })
                                    .from(resource)
                                    .into(mBookImageIV);
                        }
                    }

                    // the cover is applied in onResourceReady only
                    @Override
                    public void setResource(Bitmap resource) {
                    }
                });
    }
}
