/*
 * Holds the views of the four_book_offer_layout card: three book images with captions and progress
 * bars, and the frame containers around them. It also holds plus and equals text views, a result
 * image, an offer title, an action description and a ViewStub. inflate turns the layout into a
 * view tree and passes its root to bind. bind looks up twenty children one at a time in a fixed
 * order and builds the binding only if all are present. The root CardView fills both rootView and
 * mainLayout, so the binding holds that one view under two names.
 */
package ru.calvovel.android.shared.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.shared.homepage.R;

public final class FourBookOfferLayoutBinding implements ViewBinding {
    /**
     * Root of the layout, and the same CardView object as mainLayout, so changes made through
     * either field affect one view.
     */
    @NonNull
    public final CardView rootView;
    @NonNull
    public final TextView actionDescripton;
    /**
     * Barrier is a ConstraintLayout helper with no content of its own. It is still looked up and
     * kept like the other children, and a missing barrier fails bind just as a missing text view
     * would.
     */
    @NonNull
    public final Barrier auxBarrierFourBook;
    @NonNull
    public final FrameLayout auxFlFirstBookOfThreeContainer;
    @NonNull
    public final FrameLayout auxFlSecondBookOfThreeContainer;
    @NonNull
    public final FrameLayout auxFlThirdBookOfThreeContainer;
    @NonNull
    public final ImageView auxResultBookFourBook;
    @NonNull
    public final TextView auxTvEqualsOfTwoFourBook;
    @NonNull
    public final TextView auxTvFirstPlusOfTwoFourBook;
    @NonNull
    public final TextView auxTvSecondPlusOfTwoFourBook;
    @NonNull
    public final ImageView firstBookImage;
    @NonNull
    public final TextView firstBookText;
    /**
     * Refers to the stub as found at bind time. Once a ViewStub is inflated it replaces itself in
     * its parent, so a later bind on the same tree would not find it and would throw for this ID.
     */
    @NonNull
    public final ViewStub fourBookOfferTimeStub;
    /**
     * Not looked up by ID. bind fills it with the root view cast to CardView, the same object as
     * rootView.
     */
    @NonNull
    public final CardView mainLayout;
    @NonNull
    public final ProgressBar progressFirst;
    @NonNull
    public final ProgressBar progressSecond;
    @NonNull
    public final ProgressBar progressThird;
    @NonNull
    public final ImageView secondBookImage;
    @NonNull
    public final TextView secondBookText;
    @NonNull
    public final TextView sectionOfferTitle;
    @NonNull
    public final ImageView thirdBookImage;
    @NonNull
    public final TextView thirdBookText;

    /**
     * Parameters are positional and many share a type, so swapping two arguments of the same type,
     * such as two TextViews, compiles but binds the wrong views. bind passes them in field
     * declaration order.
     */
    public FourBookOfferLayoutBinding(@NonNull CardView rootView, @NonNull TextView actionDescripton, @NonNull Barrier auxBarrierFourBook, @NonNull FrameLayout auxFlFirstBookOfThreeContainer, @NonNull FrameLayout auxFlSecondBookOfThreeContainer, @NonNull FrameLayout auxFlThirdBookOfThreeContainer, @NonNull ImageView auxResultBookFourBook, @NonNull TextView auxTvEqualsOfTwoFourBook, @NonNull TextView auxTvFirstPlusOfTwoFourBook, @NonNull TextView auxTvSecondPlusOfTwoFourBook, @NonNull ImageView firstBookImage, @NonNull TextView firstBookText, @NonNull ViewStub fourBookOfferTimeStub, @NonNull CardView mainLayout, @NonNull ProgressBar progressFirst, @NonNull ProgressBar progressSecond, @NonNull ProgressBar progressThird, @NonNull ImageView secondBookImage, @NonNull TextView secondBookText, @NonNull TextView sectionOfferTitle, @NonNull ImageView thirdBookImage, @NonNull TextView thirdBookText) {
        this.rootView = rootView;
        this.actionDescripton = actionDescripton;
        this.auxBarrierFourBook = auxBarrierFourBook;
        this.auxFlFirstBookOfThreeContainer = auxFlFirstBookOfThreeContainer;
        this.auxFlSecondBookOfThreeContainer = auxFlSecondBookOfThreeContainer;
        this.auxFlThirdBookOfThreeContainer = auxFlThirdBookOfThreeContainer;
        this.auxResultBookFourBook = auxResultBookFourBook;
        this.auxTvEqualsOfTwoFourBook = auxTvEqualsOfTwoFourBook;
        this.auxTvFirstPlusOfTwoFourBook = auxTvFirstPlusOfTwoFourBook;
        this.auxTvSecondPlusOfTwoFourBook = auxTvSecondPlusOfTwoFourBook;
        this.firstBookImage = firstBookImage;
        this.firstBookText = firstBookText;
        this.fourBookOfferTimeStub = fourBookOfferTimeStub;
        this.mainLayout = mainLayout;
        this.progressFirst = progressFirst;
        this.progressSecond = progressSecond;
        this.progressThird = progressThird;
        this.secondBookImage = secondBookImage;
        this.secondBookText = secondBookText;
        this.sectionOfferTitle = sectionOfferTitle;
        this.thirdBookImage = thirdBookImage;
        this.thirdBookText = thirdBookText;
    }

    /**
     * Returns the CardView that bind received, which is also mainLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FourBookOfferLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so no layout params come from a container and the card is not
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FourBookOfferLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the card itself, which bind needs
        // as its root. The card is then added by hand only if attachToParent is true, and that
        // path needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.four_book_offer_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FourBookOfferLayoutBinding bind(@NonNull View view) {
        // id is overwritten before every lookup, and lookups stop at the first miss, so at the
        // throw below id holds the first ID that was not found. For example, if every view through
        // first_book_text exists but the stub does not, the message names
        // four_book_offer_time_stub and none of the later eight views are searched.
        int id = R.id.action_descripton;
        // findChildViewById searches the descendants of view, not view itself, so an ID on the
        // root card would not be found this way. That is why the card is cast rather than looked
        // up.
        TextView actionDescripton = (TextView) ViewBindings.findChildViewById(view, id);
        if (actionDescripton != null) {
            id = R.id.aux_barrierFourBook;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
            if (barrier != null) {
                id = R.id.aux_flFirstBookOfThreeContainer;
                FrameLayout firstContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (firstContainer != null) {
                    id = R.id.aux_flSecondBookOfThreeContainer;
                    FrameLayout secondContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (secondContainer != null) {
                        id = R.id.aux_flThirdBookOfThreeContainer;
                        FrameLayout thirdContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (thirdContainer != null) {
                            id = R.id.aux_resultBookFourBook;
                            ImageView resultBookImage = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (resultBookImage != null) {
                                id = R.id.aux_tvEqualsOfTwoFourBook;
                                TextView equalsText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (equalsText != null) {
                                    id = R.id.aux_tvFirstPlusOfTwoFourBook;
                                    TextView firstPlusText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (firstPlusText != null) {
                                        id = R.id.aux_tvSecondPlusOfTwoFourBook;
                                        TextView secondPlusText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (secondPlusText != null) {
                                            id = R.id.first_book_image;
                                            ImageView firstBookImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (firstBookImage != null) {
                                                id = R.id.first_book_text;
                                                TextView firstBookText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (firstBookText != null) {
                                                    id = R.id.four_book_offer_time_stub;
                                                    ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
                                                    if (viewStub != null) {
                                                        // The root is cast only after the first twelve
                                                        // lookups succeed. A root that is not a CardView
                                                        // throws ClassCastException here, while a missing
                                                        // earlier child is reported first as a
                                                        // NullPointerException.
                                                        CardView cardView = (CardView) view;
                                                        id = R.id.progress_first;
                                                        ProgressBar progressFirst = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                        if (progressFirst != null) {
                                                            id = R.id.progress_second;
                                                            ProgressBar progressSecond = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                            if (progressSecond != null) {
                                                                id = R.id.progress_third;
                                                                ProgressBar progressThird = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                                if (progressThird != null) {
                                                                    id = R.id.second_book_image;
                                                                    ImageView secondBookImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (secondBookImage != null) {
                                                                        id = R.id.second_book_text;
                                                                        TextView secondBookText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (secondBookText != null) {
                                                                            id = R.id.section_offer_title;
                                                                            TextView sectionOfferTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (sectionOfferTitle != null) {
                                                                                id = R.id.third_book_image;
                                                                                ImageView thirdBookImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                if (thirdBookImage != null) {
                                                                                    id = R.id.third_book_text;
                                                                                    TextView thirdBookText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (thirdBookText != null) {
                                                                                        // cardView is passed twice, filling both rootView
                                                                                        // and mainLayout. The other twenty arguments are the
                                                                                        // views found above, in the constructor's parameter
                                                                                        // order.
                                                                                        return new FourBookOfferLayoutBinding(cardView, actionDescripton, barrier, firstContainer, secondContainer, thirdContainer, resultBookImage, equalsText, firstPlusText, secondPlusText, firstBookImage, firstBookText, viewStub, cardView, progressFirst, progressSecond, progressThird, secondBookImage, secondBookText, sectionOfferTitle, thirdBookImage, thirdBookText);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null. getResourceName turns the stored id into a
        // name of the form package:id/entry, so the message shows which view is missing by name
        // rather than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
