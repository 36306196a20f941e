/*
 * Binds Event entries into pages of a youth Banner carousel. Each page shows the event icon, and a
 * second panel with a gift image and text appears only when the event's position is 3. Taps on the
 * main layout report the icon URL with the source tag, then open the event link as a web page
 * titled with the event title, using the Context passed to the constructor.
 */
package com.beltetix.quyouchat.s.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.Event;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.analytics2.BannerEvents;
import com.tendcloud.dot.DotOnclickListener;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class EventBannerAdapter extends BannerAdapter<Event, EventBannerAdapter.EventBannerHolder> {
    private Context context;
  private boolean clickable;
  private String source;

  public EventBannerAdapter(Context context, List<Event> list, String source) {
    super(list);
        this.context = context;
    // clickable starts as true; onBindView installs the tap handler only while it is true.
    this.clickable = true;
    this.source = source;
    }

    static class EventBannerHolder extends RecyclerView.ViewHolder {
        ConstraintLayout layout;
        LinearLayout otherLayout;
        ImageView icon;
        ImageView otherIcon;
        TextView otherText;

        /**
         * Looks up all five views once; otherLayout and its children are used only for events at
         * position 3.
         */
        public EventBannerHolder(View view) {
            super(view);
      layout = view.findViewById(ViewIds.event_banner_layout);
      otherLayout = view.findViewById(ViewIds.event_banner_other_layout);
      icon = view.findViewById(ViewIds.event_banner_iv);
      otherIcon = view.findViewById(ViewIds.event_banner_other_iv);
      otherText = view.findViewById(ViewIds.event_banner_other_tv);
    }
  }

  private void trackClick(Event data, View v) {
    BannerEvents.reportActivityEntryClick(source, data.getIcon());
    LinkRouter.openWebPage(context, data.getTitle(), data.getLink());
  }

  @Override
  public void onBindView(EventBannerHolder holder, Event data, int position, int size) {
    if (clickable) {
      // The lambda captures this bind's data, so each rebind points the tap at the current event.
      holder.layout.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> trackClick(data, v)));
    }
    GlideImageLoader.loadImageWithoutPlaceholder(holder.icon, data.getIcon());
      // Only position 3 shows otherLayout. Any other value hides it.
      if (data.getPosition() != 3) {
          holder.otherLayout.setVisibility(View.GONE);
      } else if (data.getPosition() == 3) {
          holder.otherLayout.setVisibility(View.VISIBLE);
          // With no extend data the gift image request is skipped, while the text is still set
          // from getFont.
          if (data.getExtend() != null) {
              GlideImageLoader.loadRoundedImage(holder.otherIcon, data.getExtend().getGift_url(), 10);
          }
          holder.otherText.setText(data.getFont());
      }
  }

    @Override
    public EventBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot false keeps the XML's layout params and leaves attaching the page to the
        // carousel.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.event_banner_item_layout, parent, false);
        return new EventBannerHolder(view);
    }
}
