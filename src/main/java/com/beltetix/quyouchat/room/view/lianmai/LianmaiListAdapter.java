/*
 * Binds a list of linked-mic users to rows that show an avatar and a name, and also sex and level
 * badges for users whose mystery value is not 1. Rows are recycled through a ViewHolder stored in
 * the view tag, so every bind resets each field it may have changed. The list is held by
 * reference, not copied, so changes the owner makes show up after notifyDataSetChanged. A remove
 * tap only reports the row position to the ItemActionListener, and the adapter itself only reads
 * the list.
 */
package com.beltetix.quyouchat.room.view.lianmai;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.LiveManageBean;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.dialog4.MysteryDialog;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

public class LianmaiListAdapter extends BaseAdapter {

    /**
     * Shared with the owner; getCount and getView read it directly, so it must be non-null from
     * construction on.
     */
    private List<LiveManageBean> beans;
    private Context context;
    private ItemActionListener listener;

    public LianmaiListAdapter(Context context,List<LiveManageBean> beans, ItemActionListener listener){
        this.beans = beans;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids change whenever entries shift.
        return position;
    }

    @SuppressLint({"NewApi"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view;
        if (convertView == null){
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(LayoutRes.live_lianmai_list_item_layout,null);
            holder.avatar = view.findViewById(ViewIds.lianmai_list_item_photo);
            holder.nameText = view.findViewById(ViewIds.lianmai_list_item_name);
            holder.sexText = view.findViewById(ViewIds.lianmai_list_item_sex);
            holder.levelText = view.findViewById(ViewIds.lianmai_list_item_level);
            holder.removeButton = view.findViewById(ViewIds.lianmai_list_item_remove);
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (ViewHolder)view.getTag();
        }
        // Every field below is set on each call because a recycled row still shows the previous
        // user's data.
        final LiveManageBean bean = beans.get(position);
        loadAvatar(bean,holder.avatar);
        holder.avatar.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> onAvatarClick(bean,v)));
        holder.nameText.setText(bean.getNickname());

        // A mystery value of 1 hides both badges and any other value shows them; both branches set
        // visibility so a recycled row does not keep the old state.
        if (bean.getMystery() == 1){
            holder.sexText.setVisibility(View.GONE);
            holder.levelText.setVisibility(View.GONE);
        }else {
            holder.sexText.setVisibility(View.VISIBLE);
            holder.levelText.setVisibility(View.VISIBLE);
            ChatUtils.setSexBadge(holder.sexText,bean.getSex(),bean.getAge());
            ChatUtils.setLevelBadgeBySex(holder.levelText,bean.getSex(),bean.getWealthLevel(),bean.getCharmLevel());
        }
        //移除连麦用户
        holder.removeButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured position belongs to this bind, and the listener is replaced on
                // every bind, so a recycled row reports its current position.
                listener.onItemRemove(position);
            }
        }));
        return view;
    }

    /**
     * The clicked view is not used; only the bean decides what opens.
     */
    private void onAvatarClick(LiveManageBean bean,View v){
        openUserProfile(bean);
    }

    private void openUserProfile(LiveManageBean bean){
        // Uses the same mystery rule as the row badges: a value of 1 opens a MysteryDialog instead
        // of the profile.
        if (bean.getMystery() == 1){
            new MysteryDialog(context).show();
        }else {
            // The numeric uid is turned into a string by concatenation before routing.
            LinkRouter.openUserInfo(context,bean.getUid()+"",bean.getAppface(),"直播间页");
        }
    }

    private void loadAvatar(LiveManageBean bean, ImageView imageView){
        String url = bean.getAppface();
        // A null or empty URL sets the default circle drawable explicitly, so a recycled row does
        // not keep the previous user's avatar.
        if (url != null && url.length() > 0){
            GlideImageLoader.loadCircleImage(imageView,url);
        }else {
            Drawable defaultDrawable = context.getResources().getDrawable(DrawableResources.default_circle_bg);
            imageView.setImageDrawable(defaultDrawable);
        }
    }

    class ViewHolder{
        ImageView avatar;
        TextView nameText;
        TextView sexText;
        TextView levelText;
        TextView removeButton;
    }

    /**
     * Receives the tapped row's position, which indexes the same list the adapter reads.
     */
    public interface ItemActionListener{
        void onItemRemove(int position);
    }

}
