/*
 * Binds the activity_user_profile layout to typed fields. inflate builds the tree and passes its
 * root to bind. bind finds the fragment container and both close icons by id and hands them to the
 * private constructor, along with the root cast to ConstraintLayout. All three children are
 * required: bind throws NullPointerException naming the first one not found, searching in the
 * order container, landscape close, portrait close.
 */
package com.taptap.sdk.profile.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taptap.sdk.profile.androidx.R;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout profileFragmentContainer;

  @NonNull
  public final ImageView profileLandscapeClose;

  @NonNull
  public final ImageView profilePortraitClose;

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent only supplies layout params; the
    // explicit addView means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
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

  private ActivityUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout profileFragmentContainer, @NonNull ImageView profileLandscapeClose,
      @NonNull ImageView profilePortraitClose) {
    this.rootView = rootView;
    this.profileFragmentContainer = profileFragmentContainer;
    this.profileLandscapeClose = profileLandscapeClose;
    this.profilePortraitClose = profilePortraitClose;
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profile_fragment_container;
      FrameLayout profileFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileFragmentContainer == null) {
        break missingId;
      }

      id = R.id.profile_landscape_close;
      ImageView profileLandscapeClose = ViewBindings.findChildViewById(rootView, id);
      if (profileLandscapeClose == null) {
        break missingId;
      }

      id = R.id.profile_portrait_close;
      ImageView profilePortraitClose = ViewBindings.findChildViewById(rootView, id);
      if (profilePortraitClose == null) {
        break missingId;
      }

      return new ActivityUserProfileBinding((ConstraintLayout) rootView, profileFragmentContainer,
          profileLandscapeClose, profilePortraitClose);
    }
    // id still holds the value set just before the failed lookup, so the message carries that
    // view's resource name, for example profile_portrait_close when only that icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
