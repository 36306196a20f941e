/*
 * Inflates the notice-editing layout and resolves its child views into final fields. Both inflate
 * overloads end in bind, which looks up each required view by ID in a fixed order. The first one
 * not found stops the lookup, and a NullPointerException names that view's resource. A binding is
 * only ever built after every lookup has passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.ids.LayoutIds;
import app.ui.ids.ViewIds;

import com.beltetix.quyouchat.my.view.MediumTextView;

import mehdi.sakout.fancybuttons.FancyButton;

public final class LiveNoticeEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText noticeEdit;

  @NonNull
  public final FancyButton confirmButton;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Private, so instances come only from bind, after all six lookups have returned non-null views.
   */
  private LiveNoticeEditBinding(@NonNull LinearLayout rootView, @NonNull EditText noticeEdit,
      @NonNull FancyButton confirmButton, @NonNull TextView numberText,
      @NonNull ImageView backButton, @NonNull ConstraintLayout titleLayout,
      @NonNull MediumTextView titleText) {
    this.rootView = rootView;
    this.noticeEdit = noticeEdit;
    this.confirmButton = confirmButton;
    this.numberText = numberText;
    this.backButton = backButton;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveNoticeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveNoticeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated view itself, not the parent; attaching
    // by hand right after gives the same tree while bind still gets the layout's own root.
    View root = inflater.inflate(LayoutIds.live_activity_notice_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveNoticeEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that failed; for
    // example, a missing confirm button leaves id at live_edit_notice_bt, and that is the ID the
    // exception names.
    missingId: {
      id = ViewIds.live_edit_notice;
      EditText noticeEdit = rootView.findViewById(id);
      if (noticeEdit == null) {
        break missingId;
      }

      id = ViewIds.live_edit_notice_bt;
      FancyButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.live_edit_notice_num;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = ViewIds.voice_notice_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.voice_notice_title;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = ViewIds.voice_notice_title_text;
      MediumTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new LiveNoticeEditBinding((LinearLayout) rootView, noticeEdit, confirmButton,
          numberText, backButton, titleLayout, titleText);
    }
    // getResourceName turns the integer ID into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
