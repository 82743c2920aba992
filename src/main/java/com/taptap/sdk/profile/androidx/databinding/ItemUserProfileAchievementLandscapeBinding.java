/*
 * Binds the landscape achievement item layout, exposing its icon, label text and value text.
 * inflate builds the tree from item_user_profile_achievement_landscape and calls bind. bind looks
 * the three views up by id in that order and passes them to the private constructor, along with
 * the root cast to ConstraintLayout. A missing view makes bind throw NullPointerException with the
 * resource name of the first id not found; the portrait binding looks up the same three ids.
 */
package com.taptap.sdk.profile.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taptap.sdk.profile.androidx.R;

public final class ItemUserProfileAchievementLandscapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemUserProfileAchievementIcon;

  @NonNull
  public final TextView itemUserProfileAchievementLabelText;

  @NonNull
  public final TextView itemUserProfileAchievementValueText;

  @NonNull
  public static ItemUserProfileAchievementLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Parentless form: the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserProfileAchievementLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching happens in the next lines, which need a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_profile_achievement_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemUserProfileAchievementLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemUserProfileAchievementIcon,
      @NonNull TextView itemUserProfileAchievementLabelText,
      @NonNull TextView itemUserProfileAchievementValueText) {
    this.rootView = rootView;
    this.itemUserProfileAchievementIcon = itemUserProfileAchievementIcon;
    this.itemUserProfileAchievementLabelText = itemUserProfileAchievementLabelText;
    this.itemUserProfileAchievementValueText = itemUserProfileAchievementValueText;
  }

  @NonNull
  public static ItemUserProfileAchievementLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves the block with id still naming the view just sought; for example, a
    // layout lacking the value text reports item_user_profile_achievement_value_text.
    missingId: {
      id = R.id.item_user_profile_achievement_icon;
      ImageView itemUserProfileAchievementIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProfileAchievementIcon == null) {
        break missingId;
      }

      id = R.id.item_user_profile_achievement_label_text;
      TextView itemUserProfileAchievementLabelText = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProfileAchievementLabelText == null) {
        break missingId;
      }

      id = R.id.item_user_profile_achievement_value_text;
      TextView itemUserProfileAchievementValueText = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProfileAchievementValueText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than with
      // the missing-view error.
      return new ItemUserProfileAchievementLandscapeBinding((ConstraintLayout) rootView,
          itemUserProfileAchievementIcon, itemUserProfileAchievementLabelText,
          itemUserProfileAchievementValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
