/*
 * Binds the list_item_top_block layout to a ConstraintLayout root plus twenty-four typed
 * child-view fields, so callers reach each view directly instead of searching by id. Both inflate
 * overloads inflate the layout without attaching it to a parent during inflation and hand the view
 * to bind. bind looks each child up by id in the same order the fields are declared. It stops at
 * the first id that is absent and throws a NullPointerException carrying that id's resource name.
 * The constructor runs only after every lookup succeeds, so each field of a built binding refers
 * to a found view. The fields include ordinary views, nested layouts and ConstraintLayout helpers
 * such as Barrier, Flow, Group and Guideline.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.subscription.R;

public final class ListItemTopBlockBinding implements ViewBinding {
    /**
     * Root of the block. bind casts the view it was given rather than looking this one up, and
     * getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView backgroundSale;

    /**
     * A Barrier is a ConstraintLayout helper whose position follows the edges of the views it
     * references. It is still a View, so bind finds it by id like any other child.
     */
    @NonNull
    public final Barrier barrierBottomImage;

    /**
     * Typed as MaterialButton, so bind's cast requires the view under R.id.buttonBuy to be an
     * instance of that class.
     */
    @NonNull
    public final MaterialButton buttonBuy;

    /**
     * A nested ConstraintLayout. bind's lookup goes through the root's child views and their
     * descendants, so views placed inside this layout are found too.
     */
    @NonNull
    public final ConstraintLayout congratulationLayout;

    @NonNull
    public final LinearLayout firstMonthOffer;

    /**
     * Typed as ConstraintLayout, while firstMonthOffer is a LinearLayout and firstMonthOfferLayout
     * is a FrameLayout. Each cast in bind must match the class the layout declares under that id,
     * or binding fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout firstMonthOffer30;

    @NonNull
    public final FrameLayout firstMonthOfferLayout;

    @NonNull
    public final TextView firstMonthText;

    /**
     * Flow is a ConstraintLayout helper that arranges the views it references as a chain. Like the
     * other helpers, it is found by id here.
     */
    @NonNull
    public final Flow flowCongratulation;

    /**
     * Held as plain View, so bind stores whatever view carries this id without a cast.
     */
    @NonNull
    public final View gradientBackground;

    /**
     * Setting this Group's visibility applies it to every view the Group references, so those
     * views can be shown or hidden through this single field.
     */
    @NonNull
    public final Group groupBuyButton;

    /**
     * Guidelines are ConstraintLayout helpers that other views constrain against. Holding them
     * here allows their position to be read or changed in code.
     */
    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final ImageView iconPlus;

    @NonNull
    public final ImageView imageViewCongratulationCheck;

    @NonNull
    public final ImageView imageViewLogo;

    /**
     * Held as an ImageView under the id price_value. The field name is that id written in camel
     * case.
     */
    @NonNull
    public final ImageView priceValue;

    @NonNull
    public final ImageView rubleIcon;

    @NonNull
    public final TextView textViewButtonDescription;

    @NonNull
    public final TextView textViewCongratulationDescription;

    @NonNull
    public final TextView textViewCongratulationTitle;

    @NonNull
    public final TextView textViewHeader;

    @NonNull
    public final TextView textViewLogo;

    @NonNull
    public final TextView textViewSubHeader;

    /**
     * Stores all twenty-five references as given, without checking them. The NonNull annotations
     * are only checked by tooling, so non-null fields rely on construction through bind.
     */
    public ListItemTopBlockBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backgroundSale,
                                   @NonNull Barrier barrierBottomImage, @NonNull MaterialButton buttonBuy,
                                   @NonNull ConstraintLayout congratulationLayout, @NonNull LinearLayout firstMonthOffer,
                                   @NonNull ConstraintLayout firstMonthOffer30, @NonNull FrameLayout firstMonthOfferLayout,
                                   @NonNull TextView firstMonthText, @NonNull Flow flowCongratulation,
                                   @NonNull View gradientBackground, @NonNull Group groupBuyButton, @NonNull Guideline guidelineEnd,
                                   @NonNull Guideline guidelineStart, @NonNull ImageView iconPlus,
                                   @NonNull ImageView imageViewCongratulationCheck, @NonNull ImageView imageViewLogo,
                                   @NonNull ImageView priceValue, @NonNull ImageView rubleIcon,
                                   @NonNull TextView textViewButtonDescription,
                                   @NonNull TextView textViewCongratulationDescription,
                                   @NonNull TextView textViewCongratulationTitle, @NonNull TextView textViewHeader,
                                   @NonNull TextView textViewLogo, @NonNull TextView textViewSubHeader) {
        this.rootLayout = rootLayout;
        this.backgroundSale = backgroundSale;
        this.barrierBottomImage = barrierBottomImage;
        this.buttonBuy = buttonBuy;
        this.congratulationLayout = congratulationLayout;
        this.firstMonthOffer = firstMonthOffer;
        this.firstMonthOffer30 = firstMonthOffer30;
        this.firstMonthOfferLayout = firstMonthOfferLayout;
        this.firstMonthText = firstMonthText;
        this.flowCongratulation = flowCongratulation;
        this.gradientBackground = gradientBackground;
        this.groupBuyButton = groupBuyButton;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.iconPlus = iconPlus;
        this.imageViewCongratulationCheck = imageViewCongratulationCheck;
        this.imageViewLogo = imageViewLogo;
        this.priceValue = priceValue;
        this.rubleIcon = rubleIcon;
        this.textViewButtonDescription = textViewButtonDescription;
        this.textViewCongratulationDescription = textViewCongratulationDescription;
        this.textViewCongratulationTitle = textViewCongratulationTitle;
        this.textViewHeader = textViewHeader;
        this.textViewLogo = textViewLogo;
        this.textViewSubHeader = textViewSubHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root cast in bind, the same view produced by inflate.
        return rootLayout;
    }

    @NonNull
    public static ListItemTopBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params declared on the root element get no container
        // to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemTopBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passes false so that inflate returns the inflated root rather than parent. bind needs
        // that root to cast it and search its children.
        View root = inflater.inflate(R.layout.list_item_top_block, parent, false);
        // parent is dereferenced here, so attachToParent set to true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemTopBlockBinding bind(@NonNull View rootView) {
        // The id of the first view that could not be found is reported in the exception.
        int id;
        // Every failed lookup breaks out of this labelled block to the throw, with id still
        // holding the failed id. Only the path where all twenty-four views are found reaches the
        // return.
        missingId:
        {
            id = R.id.backgroundSale;
            ImageView backgroundSale = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundSale == null) {
                break missingId;
            }

            id = R.id.barrierBottomImage;
            Barrier barrierBottomImage = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrierBottomImage == null) {
                break missingId;
            }

            id = R.id.buttonBuy;
            MaterialButton buttonBuy = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonBuy == null) {
                break missingId;
            }

            id = R.id.congratulationLayout;
            ConstraintLayout congratulationLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (congratulationLayout == null) {
                break missingId;
            }

            id = R.id.firstMonthOffer;
            LinearLayout firstMonthOffer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstMonthOffer == null) {
                break missingId;
            }

            id = R.id.firstMonthOffer30;
            ConstraintLayout firstMonthOffer30 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstMonthOffer30 == null) {
                break missingId;
            }

            id = R.id.firstMonthOfferLayout;
            FrameLayout firstMonthOfferLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstMonthOfferLayout == null) {
                break missingId;
            }

            id = R.id.firstMonthText;
            TextView firstMonthText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstMonthText == null) {
                break missingId;
            }

            id = R.id.flowCongratulation;
            Flow flowCongratulation = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (flowCongratulation == null) {
                break missingId;
            }

            id = R.id.gradientBackground;
            // No cast is needed because gradientBackground is typed as plain View.
            View gradientBackground = ViewBindings.findChildViewById(rootView, id);
            if (gradientBackground == null) {
                break missingId;
            }

            id = R.id.groupBuyButton;
            Group groupBuyButton = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupBuyButton == null) {
                break missingId;
            }

            id = R.id.guidelineEnd;
            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.iconPlus;
            ImageView iconPlus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconPlus == null) {
                break missingId;
            }

            id = R.id.imageViewCongratulationCheck;
            ImageView imageViewCongratulationCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewCongratulationCheck == null) {
                break missingId;
            }

            id = R.id.imageViewLogo;
            ImageView imageViewLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewLogo == null) {
                break missingId;
            }

            // The id resource here is price_value, not the field's camel-case name. Renaming that
            // id in the layout means changing this reference.
            id = R.id.price_value;
            ImageView priceValue = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (priceValue == null) {
                break missingId;
            }

            id = R.id.rubleIcon;
            ImageView rubleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rubleIcon == null) {
                break missingId;
            }

            id = R.id.textViewButtonDescription;
            TextView textViewButtonDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewButtonDescription == null) {
                break missingId;
            }

            id = R.id.textViewCongratulationDescription;
            TextView textViewCongratulationDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewCongratulationDescription == null) {
                break missingId;
            }

            id = R.id.textViewCongratulationTitle;
            TextView textViewCongratulationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewCongratulationTitle == null) {
                break missingId;
            }

            id = R.id.textViewHeader;
            TextView textViewHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewHeader == null) {
                break missingId;
            }

            id = R.id.textViewLogo;
            TextView textViewLogo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewLogo == null) {
                break missingId;
            }

            id = R.id.textViewSubHeader;
            TextView textViewSubHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewSubHeader == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
            // Arguments follow the constructor's parameter order, which matches the field order.
            return new ListItemTopBlockBinding((ConstraintLayout) rootView, backgroundSale, barrierBottomImage,
                    buttonBuy, congratulationLayout, firstMonthOffer, firstMonthOffer30, firstMonthOfferLayout,
                    firstMonthText, flowCongratulation, gradientBackground, groupBuyButton, guidelineEnd,
                    guidelineStart, iconPlus, imageViewCongratulationCheck, imageViewLogo, priceValue, rubleIcon,
                    textViewButtonDescription, textViewCongratulationDescription, textViewCongratulationTitle,
                    textViewHeader, textViewLogo, textViewSubHeader);
        }
        // For example, if textViewHeader is absent, id is R.id.textViewHeader when the block is
        // left. The message then ends with that id's resource name in package:id/textViewHeader
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
