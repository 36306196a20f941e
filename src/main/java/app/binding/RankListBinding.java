/*
 * Binds the voice-room rank layout: a refreshable list of ranks, a row for the current user's own
 * avatar, rank and value, a shared top bar and a placeholder view. The inflate overloads inflate
 * the layout unattached, optionally add it to a parent, then delegate to bind. bind looks up the
 * eight required views in order. The first one missing stops the lookup with a
 * NullPointerException naming its resource. The included top bar is not a plain view but is
 * wrapped in its own TopBarBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.ids.LayoutIds;
import app.ui.ids.ViewIds;

import com.beltetix.quyouchat.base.ui.view.smartrefresh.AppRecyclerView;
import com.beltetix.quyouchat.databinding.TopBarBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every public field is non-null once built, because bind never calls the constructor until all
 * lookups succeed.
 */
public final class RankListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppRecyclerView recyclerView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopBarBinding topTitle;

  @NonNull
  public final View placeholder;

  private RankListBinding(@NonNull FrameLayout rootView, @NonNull AppRecyclerView recyclerView,
      @NonNull ImageView avatarImage, @NonNull RelativeLayout layout, @NonNull TextView rankText,
      @NonNull TextView valueText, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TopBarBinding topTitle, @NonNull View placeholder) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.avatarImage = avatarImage;
    this.rankText = rankText;
    this.valueText = valueText;
    this.refreshLayout = refreshLayout;
    this.topTitle = topTitle;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that the view handed to bind is always the
    // layout root, not the parent.
    View root = inflater.inflate(LayoutIds.live_voice_room_rank_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it still holds the ID that failed; if
    // smart_refresh_layout is absent, for instance, the message names that resource, not an
    // earlier one.
    missingId: {
      id = ViewIds.rank_list;
      AppRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.rank_my_appface;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.rank_my_layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.rank_my_rank;
      TextView rankText = rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      id = ViewIds.rank_my_value;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.smart_refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.top_title_layout;
      // The top bar is an included layout, so only its root is looked up here and its own children
      // are resolved by the nested binding.
      View topTitleLayout = rootView.findViewById(id);
      if (topTitleLayout == null) {
        break missingId;
      }
      // Wraps the included root in TopBarBinding, so callers reach the bar's children through
      // topTitle instead of looking them up again.
      TopBarBinding topTitle = TopBarBinding.bind(topTitleLayout);

      id = ViewIds.view_placeholder;
      View placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new RankListBinding((FrameLayout) rootView, recyclerView, avatarImage, layout,
          rankText, valueText, refreshLayout, topTitle, placeholder);
    }
    // Turns the failing integer ID into its readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
