/*
 * Binds the dialog_fragment_user_profile layout. inflate builds the tree and bind finds the
 * RecyclerView rcv by id, throwing NullPointerException with its resource name if it is absent.
 * The root LinearLayout is exposed both through getRoot and as userProfileDialogContainer.
 */
package com.taptap.sdk.profile.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taptap.sdk.profile.androidx.R;

public final class DialogFragmentUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final LinearLayout userProfileDialogContainer;

  @NonNull
  public static DialogFragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only lends layout params; parent must be non-null when
    // attachToParent is true because of the addView below.
    View root = inflater.inflate(R.layout.dialog_fragment_user_profile, parent, false);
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

  private DialogFragmentUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcv, @NonNull LinearLayout userProfileDialogContainer) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.userProfileDialogContainer = userProfileDialogContainer;
  }

  @NonNull
  public static DialogFragmentUserProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up, so it is the same object as
      // rootView and can never be missing.
      LinearLayout userProfileDialogContainer = (LinearLayout) rootView;

      return new DialogFragmentUserProfileBinding((LinearLayout) rootView, rcv,
          userProfileDialogContainer);
    }
    // This is reached only when rcv is null, so id is always R.id.rcv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
