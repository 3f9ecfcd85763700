/*
 * Binds a settings layout whose root is a NestedScrollView to eighteen named views: text fields,
 * an EditText pair, a SwitchCompat, an image, containers and a submit button. Both inflate
 * overloads build the tree and pass its root to bind. bind finds seventeen of the views by id in
 * one fixed sequence and takes the eighteenth, scrollView, as the root itself, then builds the
 * binding. If a lookup returns null, the sequence stops and an exception names that id.
 */
package ru.calvovel.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.profile.R;

public final class FragmentProfileSettingsBinding implements ViewBinding {
  /**
   * Same object as scrollView when the binding comes from bind, because both are taken from the
   * one view passed in.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout aboutBlock;

  @NonNull
  public final TextView aboutUser;

  @NonNull
  public final TextView addAbout;

  @NonNull
  public final TextView changeProfileAvatar;

  @NonNull
  public final LinearLayout dateblock;

  /**
   * Typed as SwitchCompat, so the view behind this id must be that class or a subclass, or bind
   * fails with a cast error.
   */
  @NonNull
  public final SwitchCompat isPublishUserEnabled;

  @NonNull
  public final LinearLayout llOpenInfo;

  @NonNull
  public final TextView profileSettingsBirthdayTextview;

  @NonNull
  public final EditText profileSettingsLastnameEditText;

  @NonNull
  public final EditText profileSettingsNameEditText;

  @NonNull
  public final MaterialButton profileSubmitButton;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field can never cause the
   * missing-view error.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvProfilePrivacyPolicy;

  @NonNull
  public final TextView userIconTextView;

  @NonNull
  public final ImageView userPic;

  @NonNull
  public final RelativeLayout userPicIcon;

  @NonNull
  public final LinearLayout userSettingsLayout;

  /**
   * Declared as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View vOpenInfoShadow;

  /**
   * rootView and scrollView are separate parameters, so a direct caller could pass two different
   * views; bind always passes the same one twice. No argument is checked for null.
   */
  public FragmentProfileSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout aboutBlock, @NonNull TextView aboutUser, @NonNull TextView addAbout,
      @NonNull TextView changeProfileAvatar, @NonNull LinearLayout dateblock,
      @NonNull SwitchCompat isPublishUserEnabled, @NonNull LinearLayout llOpenInfo,
      @NonNull TextView profileSettingsBirthdayTextview,
      @NonNull EditText profileSettingsLastnameEditText,
      @NonNull EditText profileSettingsNameEditText, @NonNull MaterialButton profileSubmitButton,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvProfilePrivacyPolicy,
      @NonNull TextView userIconTextView, @NonNull ImageView userPic,
      @NonNull RelativeLayout userPicIcon, @NonNull LinearLayout userSettingsLayout,
      @NonNull View vOpenInfoShadow) {
    this.rootView = rootView;
    this.aboutBlock = aboutBlock;
    this.aboutUser = aboutUser;
    this.addAbout = addAbout;
    this.changeProfileAvatar = changeProfileAvatar;
    this.dateblock = dateblock;
    this.isPublishUserEnabled = isPublishUserEnabled;
    this.llOpenInfo = llOpenInfo;
    this.profileSettingsBirthdayTextview = profileSettingsBirthdayTextview;
    this.profileSettingsLastnameEditText = profileSettingsLastnameEditText;
    this.profileSettingsNameEditText = profileSettingsNameEditText;
    this.profileSubmitButton = profileSubmitButton;
    this.scrollView = scrollView;
    this.tvProfilePrivacyPolicy = tvProfilePrivacyPolicy;
    this.userIconTextView = userIconTextView;
    this.userPic = userPic;
    this.userPicIcon = userPicIcon;
    this.userSettingsLayout = userSettingsLayout;
    this.vOpenInfoShadow = vOpenInfoShadow;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root; the parent, if given,
    // only supplies layout parameters. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSettingsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Seventeen lookups run in the order below. Each sets id first, so after a break id holds the
    // first missing view; any later missing ids are not reported.
    missingId: {
      id = R.id.about_block;
      LinearLayout aboutBlock = ViewBindings.findChildViewById(rootView, id);
      if (aboutBlock == null) {
        break missingId;
      }

      id = R.id.about_user;
      TextView aboutUser = ViewBindings.findChildViewById(rootView, id);
      if (aboutUser == null) {
        break missingId;
      }

      id = R.id.add_about;
      TextView addAbout = ViewBindings.findChildViewById(rootView, id);
      if (addAbout == null) {
        break missingId;
      }

      id = R.id.change_profile_avatar;
      TextView changeProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (changeProfileAvatar == null) {
        break missingId;
      }

      id = R.id.dateblock;
      LinearLayout dateblock = ViewBindings.findChildViewById(rootView, id);
      if (dateblock == null) {
        break missingId;
      }

      id = R.id.is_publish_user_enabled;
      SwitchCompat isPublishUserEnabled = ViewBindings.findChildViewById(rootView, id);
      if (isPublishUserEnabled == null) {
        break missingId;
      }

      id = R.id.ll_open_info;
      LinearLayout llOpenInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOpenInfo == null) {
        break missingId;
      }

      id = R.id.profile_settings_birthday_textview;
      TextView profileSettingsBirthdayTextview = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsBirthdayTextview == null) {
        break missingId;
      }

      id = R.id.profile_settings_lastname_edit_text;
      EditText profileSettingsLastnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsLastnameEditText == null) {
        break missingId;
      }

      id = R.id.profile_settings_name_edit_text;
      EditText profileSettingsNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsNameEditText == null) {
        break missingId;
      }

      id = R.id.profile_submit_button;
      MaterialButton profileSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (profileSubmitButton == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the sequence. If it is not a NestedScrollView, a
      // ClassCastException is thrown after the first eleven lookups succeed and before the
      // remaining six run, so a missing later id would not be reported.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tv_profile_privacy_policy;
      TextView tvProfilePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.user_icon_text_view;
      TextView userIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (userIconTextView == null) {
        break missingId;
      }

      id = R.id.user_pic;
      ImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.user_pic_icon;
      RelativeLayout userPicIcon = ViewBindings.findChildViewById(rootView, id);
      if (userPicIcon == null) {
        break missingId;
      }

      id = R.id.user_settings_layout;
      LinearLayout userSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSettingsLayout == null) {
        break missingId;
      }

      id = R.id.v_open_info_shadow;
      View vOpenInfoShadow = ViewBindings.findChildViewById(rootView, id);
      if (vOpenInfoShadow == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail once the cast for scrollView has succeeded.
      return new FragmentProfileSettingsBinding((NestedScrollView) rootView, aboutBlock, aboutUser,
          addAbout, changeProfileAvatar, dateblock, isPublishUserEnabled, llOpenInfo,
          profileSettingsBirthdayTextview, profileSettingsLastnameEditText,
          profileSettingsNameEditText, profileSubmitButton, scrollView, tvProfilePrivacyPolicy,
          userIconTextView, userPic, userPicIcon, userSettingsLayout, vOpenInfoShadow);
    }
    // Reached only by a break; getResourceName turns the int id into a readable package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
