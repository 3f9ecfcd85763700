/*
 * Gives typed access to the subscription_advantage_item layout, whose root is a CardView holding
 * two AppCompatImageViews, two ImageViews and two TextViews. The inflate overloads inflate the
 * layout and pass the view to bind. bind finds each of the six children by id in a fixed order and
 * constructs the binding only when all are present. If any child is absent, bind resolves the
 * first absent id to its resource name and throws a NullPointerException with it, so fields are
 * never null on a built binding.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.subscription.R;

public final class SubscriptionAdvantageItemBinding implements ViewBinding {
    /**
     * Root of the item. bind obtains it by casting the view it was given, not by an id lookup, and
     * getRoot returns it.
     */
    @NonNull
    public final CardView rootCardView;

    /**
     * Declared as AppCompatImageView rather than ImageView, so bind's cast requires the view found
     * under this id to be an instance of AppCompatImageView.
     */
    @NonNull
    public final AppCompatImageView ivBlueBackgroundAdvantageSubscription;

    @NonNull
    public final AppCompatImageView ivOrangeBackgroundAdvantageSubscription;

    /**
     * Field names here come from ids written with underscores: iv_subscription_advantage becomes
     * ivSubscriptionAdvantage.
     */
    @NonNull
    public final ImageView ivSubscriptionAdvantage;

    @NonNull
    public final ImageView ivSubscriptionAdvantageIcon;

    @NonNull
    public final TextView tvSubscriptionAdvantageSubtitle;

    @NonNull
    public final TextView tvSubscriptionAdvantageTitle;

    /**
     * Stores the references as given. The NonNull annotations are not enforced at runtime, so
     * non-null fields rely on construction through bind.
     */
    public SubscriptionAdvantageItemBinding(@NonNull CardView rootCardView,
                                            @NonNull AppCompatImageView ivBlueBackgroundAdvantageSubscription,
                                            @NonNull AppCompatImageView ivOrangeBackgroundAdvantageSubscription,
                                            @NonNull ImageView ivSubscriptionAdvantage,
                                            @NonNull ImageView ivSubscriptionAdvantageIcon,
                                            @NonNull TextView tvSubscriptionAdvantageSubtitle,
                                            @NonNull TextView tvSubscriptionAdvantageTitle) {
        this.rootCardView = rootCardView;
        this.ivBlueBackgroundAdvantageSubscription = ivBlueBackgroundAdvantageSubscription;
        this.ivOrangeBackgroundAdvantageSubscription = ivOrangeBackgroundAdvantageSubscription;
        this.ivSubscriptionAdvantage = ivSubscriptionAdvantage;
        this.ivSubscriptionAdvantageIcon = ivSubscriptionAdvantageIcon;
        this.tvSubscriptionAdvantageSubtitle = tvSubscriptionAdvantageSubtitle;
        this.tvSubscriptionAdvantageTitle = tvSubscriptionAdvantageTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Returns the card cast in bind, the same view inflate produced.
        return rootCardView;
    }

    @NonNull
    public static SubscriptionAdvantageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params declared on the card have no container to be
        // resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionAdvantageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so that inflate returns the card itself rather than parent. bind then casts
        // it to CardView.
        View root = inflater.inflate(R.layout.subscription_advantage_item, parent, false);
        // parent is dereferenced here, so attachToParent set to true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionAdvantageItemBinding bind(@NonNull View rootView) {
        // The id of the first view that could not be found is reported in the exception.
        int id;
        // A failed lookup breaks out of this block to the throw, with id left on the id that
        // failed. Only when all six views are found does control reach the return. The order of
        // lookups decides which id is reported if several are absent.
        missingId:
        {
            id = R.id.ivBlueBackgroundAdvantageSubscription;
            AppCompatImageView ivBlueBackgroundAdvantageSubscription =
                    (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBlueBackgroundAdvantageSubscription == null) {
                break missingId;
            }

            id = R.id.ivOrangeBackgroundAdvantageSubscription;
            AppCompatImageView ivOrangeBackgroundAdvantageSubscription =
                    (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivOrangeBackgroundAdvantageSubscription == null) {
                break missingId;
            }

            // From here on, the ids use underscores while the fields use camel case. Renaming an
            // id in the layout means changing the R.id reference here, not the field name.
            id = R.id.iv_subscription_advantage;
            ImageView ivSubscriptionAdvantage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSubscriptionAdvantage == null) {
                break missingId;
            }

            id = R.id.iv_subscription_advantage_icon;
            ImageView ivSubscriptionAdvantageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSubscriptionAdvantageIcon == null) {
                break missingId;
            }

            id = R.id.tv_subscription_advantage_subtitle;
            TextView tvSubscriptionAdvantageSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionAdvantageSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_subscription_advantage_title;
            TextView tvSubscriptionAdvantageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionAdvantageTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed to bind is not a CardView.
            return new SubscriptionAdvantageItemBinding((CardView) rootView, ivBlueBackgroundAdvantageSubscription,
                    ivOrangeBackgroundAdvantageSubscription, ivSubscriptionAdvantage, ivSubscriptionAdvantageIcon,
                    tvSubscriptionAdvantageSubtitle, tvSubscriptionAdvantageTitle);
        }
        // For example, if tv_subscription_advantage_title is the one absent, id holds
        // R.id.tv_subscription_advantage_title. The message then ends with
        // package:id/tv_subscription_advantage_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
