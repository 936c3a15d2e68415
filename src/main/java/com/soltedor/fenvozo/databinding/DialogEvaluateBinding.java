/*
 * Collects ten views found under the root ConstraintLayout of R.layout.dialog_evaluate, including
 * an EditText, a LottieAnimationView and a ScaleRatingBar, so callers reach them by field instead
 * of by id. Either inflate overload inflates the layout and hands the root to bind. bind resolves
 * every id in a fixed order and returns a fully populated instance on success; otherwise it throws
 * a NullPointerException naming the first absent id.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.willy.ratingbar.ScaleRatingBar;

public final class DialogEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as LottieAnimationView, so bind throws ClassCastException if the view at
   * R.id.loadingView is of any other class.
   */
  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  @NonNull
  public final BoldTextView tvGoogleComment;

  @NonNull
  public final RegularTextView tvRatingTips;

  @NonNull
  public final BoldTextView tvSubmit;

  @NonNull
  public final RegularTextView tvTips;

  @NonNull
  public final BoldTextView tvTitle;

  private DialogEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull EditText etContent, @NonNull ImageView ivClose,
      @NonNull LottieAnimationView loadingView, @NonNull ScaleRatingBar simpleRatingBar,
      @NonNull BoldTextView tvGoogleComment, @NonNull RegularTextView tvRatingTips,
      @NonNull BoldTextView tvSubmit, @NonNull RegularTextView tvTips,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.loadingView = loadingView;
    this.simpleRatingBar = simpleRatingBar;
    this.tvGoogleComment = tvGoogleComment;
    this.tvRatingTips = tvRatingTips;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root, so its layout_ attributes
    // from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false only shapes the root's layout params; addView
    // below attaches it, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      // Ids in this layout mix snake_case and camelCase, so cl_content maps to the field clContent
      // while etContent keeps its name; renaming an id in the XML changes which R.id constant must
      // be used here.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.simpleRatingBar;
      ScaleRatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.tvGoogleComment;
      BoldTextView tvGoogleComment = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleComment == null) {
        break missingId;
      }

      id = R.id.tv_rating_tips;
      RegularTextView tvRatingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTips == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BoldTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      RegularTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup above has succeeded by this point; the cast then needs the layout root itself
      // to be a ConstraintLayout.
      return new DialogEvaluateBinding((ConstraintLayout) rootView, clContent, etContent, ivClose,
          loadingView, simpleRatingBar, tvGoogleComment, tvRatingTips, tvSubmit, tvTips, tvTitle);
    }
    // E.g. if tv_rating_tips and tv_title are both absent, the block breaks at tv_rating_tips, so
    // only that id's full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
