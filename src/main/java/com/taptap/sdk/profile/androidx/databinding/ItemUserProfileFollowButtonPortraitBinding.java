/*
 * Binds the portrait follow-button layout, item_user_profile_follow_button_portrait. inflate
 * builds it and bind finds the TextView item_user_profile_follow_btn, pairing it with the root
 * LinearLayout. If that view is not found, bind throws NullPointerException with the id's resource
 * name instead of returning a binding.
 */
package com.taptap.sdk.profile.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taptap.sdk.profile.androidx.R;

public final class ItemUserProfileFollowButtonPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemUserProfileFollowBtn;

  @NonNull
  public static ItemUserProfileFollowButtonPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserProfileFollowButtonPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only drives the explicit addView below, which requires parent to be non-null
    // when it is true.
    View root = inflater.inflate(R.layout.item_user_profile_follow_button_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemUserProfileFollowButtonPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemUserProfileFollowBtn) {
    this.rootView = rootView;
    this.itemUserProfileFollowBtn = itemUserProfileFollowBtn;
  }

  @NonNull
  public static ItemUserProfileFollowButtonPortraitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_user_profile_follow_btn;
      TextView itemUserProfileFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProfileFollowBtn == null) {
        break missingId;
      }

      return new ItemUserProfileFollowButtonPortraitBinding((LinearLayout) rootView,
          itemUserProfileFollowBtn);
    }
    // The single lookup above is the only path here, so id is always
    // R.id.item_user_profile_follow_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
