/*
 * Gives typed access to the views of the activity_feedback layout. inflate builds the view tree
 * from that layout and hands its root to bind, which looks up nineteen descendants by id and
 * passes them, with the root, to the private constructor. The resulting object holds only final
 * references, so it reflects the tree as it was at bind time and never searches it again. Any
 * missing id stops binding with a NullPointerException naming that id, and the root must be a
 * ConstraintLayout or the cast in bind fails.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

/**
 * Instances come only from bind, since the constructor is private; callers reach views through the
 * public fields and the root through getRoot.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ConstraintLayout clContact;

  @NonNull
  public final ConstraintLayout clFeedbackType;

  @NonNull
  public final ConstraintLayout clPhotos;

  @NonNull
  public final EditText editContact;

  @NonNull
  public final EditText editContent;

  /**
   * Holds a nested binding rather than the included view itself; bind passes the raw view to
   * IncludeTopBarBinding.bind and stores the result here.
   */
  @NonNull
  public final IncludeTopBarBinding includeTopBar;

  @NonNull
  public final RecyclerView rcvPhotos;

  @NonNull
  public final RecyclerView ryFeedback;

  @NonNull
  public final RegularTextView tvCommentTitle;

  @NonNull
  public final RegularTextView tvContactTitle;

  @NonNull
  public final RegularTextView tvContentCount;

  @NonNull
  public final RegularTextView tvFeedbackTitle;

  @NonNull
  public final RegularTextView tvPhotoCount;

  @NonNull
  public final RegularTextView tvRestore;

  @NonNull
  public final RegularTextView tvScreenshotTitle;

  @NonNull
  public final BoldTextView tvSubmit;

  @NonNull
  public final View vTop;

  @NonNull
  public final View viewStatus;

  /**
   * Only stores the references; no checks are needed here because bind has already rejected every
   * null lookup.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clComment, @NonNull ConstraintLayout clContact,
      @NonNull ConstraintLayout clFeedbackType, @NonNull ConstraintLayout clPhotos,
      @NonNull EditText editContact, @NonNull EditText editContent,
      @NonNull IncludeTopBarBinding includeTopBar, @NonNull RecyclerView rcvPhotos,
      @NonNull RecyclerView ryFeedback, @NonNull RegularTextView tvCommentTitle,
      @NonNull RegularTextView tvContactTitle, @NonNull RegularTextView tvContentCount,
      @NonNull RegularTextView tvFeedbackTitle, @NonNull RegularTextView tvPhotoCount,
      @NonNull RegularTextView tvRestore, @NonNull RegularTextView tvScreenshotTitle,
      @NonNull BoldTextView tvSubmit, @NonNull View vTop, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.clContact = clContact;
    this.clFeedbackType = clFeedbackType;
    this.clPhotos = clPhotos;
    this.editContact = editContact;
    this.editContent = editContent;
    this.includeTopBar = includeTopBar;
    this.rcvPhotos = rcvPhotos;
    this.ryFeedback = ryFeedback;
    this.tvCommentTitle = tvCommentTitle;
    this.tvContactTitle = tvContactTitle;
    this.tvContentCount = tvContentCount;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvPhotoCount = tvPhotoCount;
    this.tvRestore = tvRestore;
    this.tvScreenshotTitle = tvScreenshotTitle;
    this.tvSubmit = tvSubmit;
    this.vTop = vTop;
    this.viewStatus = viewStatus;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers need no cast to use
   * the root as a layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout params declared on the root element
   * have no parent to be built against.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent; attaching is done separately below so that bind still receives the root.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // Passing attachToParent as true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a ConstraintLayout; views are searched under
   * rootView by id in field order, and the first miss ends the search.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, at a break, it names exactly the view that
      // was not found.
      id = R.id.clComment;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.clContact;
      ConstraintLayout clContact = ViewBindings.findChildViewById(rootView, id);
      if (clContact == null) {
        break missingId;
      }

      id = R.id.clFeedbackType;
      ConstraintLayout clFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (clFeedbackType == null) {
        break missingId;
      }

      id = R.id.clPhotos;
      ConstraintLayout clPhotos = ViewBindings.findChildViewById(rootView, id);
      if (clPhotos == null) {
        break missingId;
      }

      id = R.id.editContact;
      EditText editContact = ViewBindings.findChildViewById(rootView, id);
      if (editContact == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.includeTopBar;
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      // The include is found as a plain View first and only then handed to the nested binding,
      // which runs before the later ids are checked.
      IncludeTopBarBinding binding_includeTopBar = IncludeTopBarBinding.bind(includeTopBar);

      id = R.id.rcvPhotos;
      RecyclerView rcvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rcvPhotos == null) {
        break missingId;
      }

      id = R.id.ryFeedback;
      RecyclerView ryFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ryFeedback == null) {
        break missingId;
      }

      id = R.id.tvCommentTitle;
      RegularTextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tvContactTitle;
      RegularTextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tvContentCount;
      RegularTextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tvFeedbackTitle;
      RegularTextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tvPhotoCount;
      RegularTextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      RegularTextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tvScreenshotTitle;
      RegularTextView tvScreenshotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenshotTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BoldTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is some other view type.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, clComment, clContact,
          clFeedbackType, clPhotos, editContact, editContent, binding_includeTopBar, rcvPhotos,
          ryFeedback, tvCommentTitle, tvContactTitle, tvContentCount, tvFeedbackTitle, tvPhotoCount,
          tvRestore, tvScreenshotTitle, tvSubmit, vTop, viewStatus);
    }
    // Example: if every view up to clPhotos is present but editContact is not, id still holds
    // R.id.editContact here, so the message ends with that resource's name in the
    // package:id/editContact form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
