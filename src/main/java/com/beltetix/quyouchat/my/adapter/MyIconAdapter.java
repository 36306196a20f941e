/*
 * Builds a grid or list of icon entries, where one style number passed to the constructor picks
 * the layout for every cell. onBindViewHolder fills the title, chooses the icon source, wires the
 * click and sets the point or tips badge, with details depending on that style. Clicks either
 * start the item's own Intent or hand its uri type and parameter to LinkRouter, which receives a
 * fresh WeakReference to the stored context. setItemTips changes one item's tips text and rebinds
 * just that row.
 */
package com.beltetix.quyouchat.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.recyclerview.my.MyIcon;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.tendcloud.dot.DotOnclickListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class MyIconAdapter extends RecyclerView.Adapter<MyIconAdapter.IconViewHolder> {

    /**
     * The caller's list itself is stored, so later changes to it show once a notify method is
     * called.
     */
    private List<MyIcon> icons;
    private Context context;
    // 单元格样式，0-3 分别对应四种布局
    private int viewType = 0;

    public MyIconAdapter(Context context, List<MyIcon> data, int type) {
        icons = data;
        this.context = context;
        viewType = type;
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = 0;
        if (this.viewType == 0) {
            layout = LayoutRes.my_item_icon_cell1_layout;
        }else if (this.viewType == 1) {
            layout = LayoutRes.my_item_icon_cell2_layout;
        }else if (this.viewType == 2) {
            layout = LayoutRes.my_item_icon_cell3_layout;
        }else if (this.viewType == 3) {
            layout = LayoutRes.my_item_icon_cell4_layout;
        }else {
            throw new NullPointerException("type is unlawful");
        }
        View cell = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new IconViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, final int position) {
        final MyIcon item = icons.get(position);
        holder.nameView.setText(item.getTitle());
        if (viewType == 0) {
            // Style 0 always loads the icon from its URL with a transparent placeholder and always
            // routes clicks through LinkRouter, even if the item carries an Intent.
            GlideImageLoader.loadImageWithPlaceholder(holder.iconView, item.getIcon(), ColorRes.transparent);
            holder.itemView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinkRouter.handleLink(new WeakReference<>(context),item.getUri_type(),item.getUri_param());
                }
            }));
        }else if (viewType == 1) {
            // Style 1 prefers a non-zero resId over the URL. An item with both a resId and an icon
            // URL shows the resource here, while style 3 below shows the URL.
            if (item.getResId() != 0) {
                holder.iconView.setImageResource(item.getResId());
            }else {
                GlideImageLoader.loadImageWithPlaceholder(holder.iconView, item.getIcon(), ColorRes.transparent);
            }
            holder.itemView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getIntent() != null) {
                        context.startActivity(item.getIntent());
                    }else {
                        LinkRouter.handleLink(new WeakReference<>(context),item.getUri_type(),item.getUri_param());
                    }
                }
            }));
        }else if (viewType == 2) {
            // Style 2 loads no icon. With no Intent, a uri type of webview opens a web page titled
            // with the item's title and any other type goes to handleLink, so items without an
            // Intent need a non-null uri type.
            holder.itemView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getIntent() != null) {
                        context.startActivity(item.getIntent());
                    }else {
                        if (item.getUri_type().equals("webview")) {
                            LinkRouter.openWebPage(context, item.getTitle(), item.getUri_param());
                        }else {
                            LinkRouter.handleLink(new WeakReference<>(context), item.getUri_type(), item.getUri_param());
                        }
                    }
                }
            }));
            // The divider is hidden only on the last row; INVISIBLE keeps its space in the layout.
            if (position == getItemCount() - 1) {
                holder.dividerView.setVisibility(View.INVISIBLE);
            }else {
                holder.dividerView.setVisibility(View.VISIBLE);
            }
        }else if (viewType == 3) {
            // Style 3 checks the URL first and falls back to resId when the URL is null or empty.
            if (!TextUtils.isEmpty(item.getIcon())) {
                GlideImageLoader.loadImageWithPlaceholder(holder.iconView, item.getIcon(), ColorRes.transparent);
            }else {
                holder.iconView.setImageResource(item.getResId());
            }
            holder.itemView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getIntent() != null) {
                        context.startActivity(item.getIntent());
                    }else {
                        if (item.getUri_type().equals("webview")) {
                            LinkRouter.openWebPage(context, item.getTitle(), item.getUri_param());
                        }else {
                            LinkRouter.handleLink(new WeakReference<>(context), item.getUri_type(), item.getUri_param());
                        }
                    }
                }
            }));
        }

        // The point badge wins over tips: when isShowPoint is true the tips text is hidden even if
        // set, and tips show only when non-empty. Every branch sets both views so recycled cells
        // are reset.
        if (item.isShowPoint()) {
            holder.pointView.setVisibility(View.VISIBLE);
            holder.tipsView.setVisibility(View.GONE);
        }else {
            if (!TextUtils.isEmpty(item.getTips())) {
                holder.pointView.setVisibility(View.GONE);
                holder.tipsView.setVisibility(View.VISIBLE);
                holder.tipsView.setText(item.getTips());
            }else {
                holder.pointView.setVisibility(View.GONE);
                holder.tipsView.setVisibility(View.GONE);
            }
        }
    }

    public void setItemTips(int position,String tips) {
        // A null or empty list is ignored; otherwise position must be a valid index.
        // notifyItemChanged then rebinds only that row.
        if (icons == null || icons.size() == 0) {
            return;
        }
        icons.get(position).setTips(tips);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return icons == null ? 0 : icons.size();
    }

    /**
     * Caches the cell's views once per created cell. A view missing from the chosen layout is
     * null; binding reads iconView only in styles 0, 1 and 3, and dividerView only in style 2.
     */
    public class IconViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView nameView;
        View pointView;
        TextView tipsView;
        View dividerView;

        public IconViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.my_item_icon_cell_name);
            iconView = itemView.findViewById(ViewIds.my_item_icon_cell_icon);
            pointView = itemView.findViewById(ViewIds.my_item_icon_cell_point);
            tipsView = itemView.findViewById(ViewIds.my_item_icon_cell_tips);
            dividerView = itemView.findViewById(ViewIds.my_item_icon_cell_divider);
        }
    }

}
