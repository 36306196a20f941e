/*
 * Binds the room-management screen: a list, an included top bar and a placeholder view under a
 * LinearLayout root. inflate creates the layout unattached and optionally adds it to a parent
 * before calling bind. bind checks the three required views in order and throws a
 * NullPointerException naming the first ID not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.ids.LayoutIds;
import app.ui.ids.ViewIds;

import com.beltetix.quyouchat.base.ui.view.smartrefresh.AppRecyclerView;
import com.beltetix.quyouchat.databinding.TopBarBinding;

public final class RoomManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBarBinding topTitle;

  @NonNull
  public final View placeholder;

  private RoomManageBinding(@NonNull LinearLayout rootView, @NonNull AppRecyclerView recyclerView,
      @NonNull TopBarBinding topTitle, @NonNull View placeholder) {
    this.rootView = rootView;
    this.topTitle = topTitle;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(LayoutIds.live_voice_room_manage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomManageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path, with id
    // still naming the view that was missing.
    missingId: {
      id = ViewIds.room_manage_list;
      AppRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.top_title_layout;
      View topTitleLayout = rootView.findViewById(id);
      if (topTitleLayout == null) {
        break missingId;
      }
      // Resolves the included top bar's children through its own binding, based on the root found
      // just above.
      TopBarBinding topTitle = TopBarBinding.bind(topTitleLayout);

      id = ViewIds.view_placeholder;
      View placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      return new RoomManageBinding((LinearLayout) rootView, recyclerView, topTitle, placeholder);
    }
    // Reports the missing view by resource name, not by raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
