/*
 * Binds the voice-room screen, whose FrameLayout root holds a vertical pager for rooms, a
 * placeholder view and three ViewStubs for layouts inflated later. inflate creates the layout
 * unattached, optionally adds it to a parent, and hands the root to bind. bind requires the pager,
 * the placeholder and all three stubs. It stops at the first missing ID and throws a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.ids.LayoutIds;
import app.ui.ids.ViewIds;

import com.mt.voice.room.widget.RoomVerticalViewPager;

public final class VoiceRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View placeholder;

  /**
   * Takes every required view, but the built object keeps only the root and the placeholder.
   */
  private VoiceRoomBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull RoomVerticalViewPager verticalViewPagerVoiceRoom, @NonNull View placeholder,
      @NonNull ViewStub viewStubImEffectLayout, @NonNull ViewStub viewStubImEndLayout,
      @NonNull ViewStub viewStubVoiceRoomCreate) {
    this.rootView = rootView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.live_voice_room_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself cast to FrameLayout, so it needs no lookup and cannot be
      // missing; a root of any other type fails here with ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = ViewIds.vertical_view_pager_voice_room;
      RoomVerticalViewPager verticalViewPagerVoiceRoom = rootView.findViewById(id);
      if (verticalViewPagerVoiceRoom == null) {
        break missingId;
      }

      id = ViewIds.view_placeholder;
      View placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      // Stubs are looked up like any other view, so bind must find each stub ID in the tree at the
      // moment it runs.
      id = ViewIds.view_stub_im_effect_layout;
      ViewStub viewStubImEffectLayout = rootView.findViewById(id);
      if (viewStubImEffectLayout == null) {
        break missingId;
      }

      id = ViewIds.view_stub_im_end_layout;
      ViewStub viewStubImEndLayout = rootView.findViewById(id);
      if (viewStubImEndLayout == null) {
        break missingId;
      }

      id = ViewIds.view_stub_voice_room_create;
      ViewStub viewStubVoiceRoomCreate = rootView.findViewById(id);
      if (viewStubVoiceRoomCreate == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new VoiceRoomBinding((FrameLayout) rootView, container, verticalViewPagerVoiceRoom,
          placeholder, viewStubImEffectLayout, viewStubImEndLayout, viewStubVoiceRoomCreate);
    }
    // Builds the error from the resource name of the last ID tried, which is the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
