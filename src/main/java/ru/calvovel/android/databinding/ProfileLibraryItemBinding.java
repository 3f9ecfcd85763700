/*
 * Binds a library card view built from the profile_library_item layout. Each constructor argument
 * is kept in a public final field, and getRoot returns the CardView root. The inflate overloads
 * turn the layout into a view tree and pass it to bind. Callers that already have an inflated tree
 * can call bind directly. bind looks up twelve children by id in a fixed order and builds the
 * binding only when all of them are found. A missing child raises NullPointerException naming its
 * resource, and a root that is not a CardView fails the cast.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

/**
 * Holds no state beyond final view references, so an instance stays tied to the one tree it was
 * bound to; a different tree needs a new instance from bind or inflate.
 */
public final class ProfileLibraryItemBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it was given, not by an id lookup.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton btnCatalogButton;

  @NonNull
  public final ImageButton ivItemQuoteButton;

  @NonNull
  public final ImageView ivLibraryIcon;

  @NonNull
  public final View libraryItemContactInfoDivider;

  @NonNull
  public final LinearLayout llLibraryActions;

  @NonNull
  public final ConstraintLayout rlLibraryItemContactInfo;

  @NonNull
  public final TextView tvLibraryItemLibRules;

  @NonNull
  public final TextView tvLibraryItemLibRulesTitle;

  @NonNull
  public final TextView tvLibraryItemMail;

  @NonNull
  public final TextView tvLibraryItemNumberPhone;

  @NonNull
  public final TextView tvLibraryItemWhyBlocked;

  @NonNull
  public final TextView tvLibraryName;

  /**
   * Stores the views exactly as passed, with no checks; bind is the path that guarantees every
   * argument is non-null, so a direct caller takes on that rule.
   */
  public ProfileLibraryItemBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnCatalogButton, @NonNull ImageButton ivItemQuoteButton,
      @NonNull ImageView ivLibraryIcon, @NonNull View libraryItemContactInfoDivider,
      @NonNull LinearLayout llLibraryActions, @NonNull ConstraintLayout rlLibraryItemContactInfo,
      @NonNull TextView tvLibraryItemLibRules, @NonNull TextView tvLibraryItemLibRulesTitle,
      @NonNull TextView tvLibraryItemMail, @NonNull TextView tvLibraryItemNumberPhone,
      @NonNull TextView tvLibraryItemWhyBlocked, @NonNull TextView tvLibraryName) {
    this.rootView = rootView;
    this.btnCatalogButton = btnCatalogButton;
    this.ivItemQuoteButton = ivItemQuoteButton;
    this.ivLibraryIcon = ivLibraryIcon;
    this.libraryItemContactInfoDivider = libraryItemContactInfoDivider;
    this.llLibraryActions = llLibraryActions;
    this.rlLibraryItemContactInfo = rlLibraryItemContactInfo;
    this.tvLibraryItemLibRules = tvLibraryItemLibRules;
    this.tvLibraryItemLibRulesTitle = tvLibraryItemLibRulesTitle;
    this.tvLibraryItemMail = tvLibraryItemMail;
    this.tvLibraryItemNumberPhone = tvLibraryItemNumberPhone;
    this.tvLibraryItemWhyBlocked = tvLibraryItemWhyBlocked;
    this.tvLibraryName = tvLibraryName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLibraryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLibraryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent supplies layout params while attaching stays under this method's
    // control; with true the inflater would return parent instead of the layout root, and bind
    // would search the wrong tree.
    View root = inflater.inflate(R.layout.profile_library_item, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException; with false, a
    // null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the view has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ProfileLibraryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this fixed order and stop at the first miss. If several views are
      // absent, only the earliest is reported. For example, if btn_catalog_button is found but
      // iv_item_quote_button is not, id holds the latter when the block is left.
      id = R.ViewIds.btn_catalog_button;
      MaterialButton btnCatalogButton = ViewBindings.findChildViewById(rootView, id);
      if (btnCatalogButton == null) {
        break missingId;
      }

      id = R.ViewIds.iv_item_quote_button;
      ImageButton ivItemQuoteButton = ViewBindings.findChildViewById(rootView, id);
      if (ivItemQuoteButton == null) {
        break missingId;
      }

      id = R.ViewIds.iv_library_icon;
      ImageView ivLibraryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLibraryIcon == null) {
        break missingId;
      }

      id = R.ViewIds.library_item_contact_info_divider;
      View libraryItemContactInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (libraryItemContactInfoDivider == null) {
        break missingId;
      }

      id = R.ViewIds.ll_library_actions;
      LinearLayout llLibraryActions = ViewBindings.findChildViewById(rootView, id);
      if (llLibraryActions == null) {
        break missingId;
      }

      id = R.ViewIds.rl_library_item_contact_info;
      ConstraintLayout rlLibraryItemContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlLibraryItemContactInfo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_library_item_lib_rules;
      TextView tvLibraryItemLibRules = ViewBindings.findChildViewById(rootView, id);
      if (tvLibraryItemLibRules == null) {
        break missingId;
      }

      id = R.ViewIds.tv_library_item_lib_rules_title;
      TextView tvLibraryItemLibRulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLibraryItemLibRulesTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_library_item_mail;
      TextView tvLibraryItemMail = ViewBindings.findChildViewById(rootView, id);
      if (tvLibraryItemMail == null) {
        break missingId;
      }

      id = R.ViewIds.tv_library_item_number_phone;
      TextView tvLibraryItemNumberPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLibraryItemNumberPhone == null) {
        break missingId;
      }

      id = R.ViewIds.tv_library_item_why_blocked;
      TextView tvLibraryItemWhyBlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvLibraryItemWhyBlocked == null) {
        break missingId;
      }

      id = R.ViewIds.tv_library_name;
      TextView tvLibraryName = ViewBindings.findChildViewById(rootView, id);
      if (tvLibraryName == null) {
        break missingId;
      }

      // The cast needs the root to be a CardView; any other view type throws ClassCastException
      // here, after all twelve lookups have passed.
      return new ProfileLibraryItemBinding((CardView) rootView, btnCatalogButton, ivItemQuoteButton,
          ivLibraryIcon, libraryItemContactInfoDivider, llLibraryActions, rlLibraryItemContactInfo,
          tvLibraryItemLibRules, tvLibraryItemLibRulesTitle, tvLibraryItemMail,
          tvLibraryItemNumberPhone, tvLibraryItemWhyBlocked, tvLibraryName);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // name for the message, and throws Resources.NotFoundException if the root's resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
