/*
 * Feeds a RecyclerView with circle posts separated by divider rows. getItemViewType maps each item
 * to 0 for SweetCircleEmpty or to 1 otherwise, and onCreateViewHolder turns that number into a
 * divider holder or a post holder. onBindViewHolder fills only the post rows, with avatar, name,
 * time, a preview image and two click targets.
 */
package com.beltetix.quyouchat.sweetcircle.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleDynamic;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleEmpty;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.sweetcircle.activity.QycSweetCircleListActivity;
import com.beltetix.quyouchat.sweetcircle.adapter.holder.DividerHolder;
import com.beltetix.quyouchat.sweetcircle.adapter.holder.SweetCircleMsgHolder;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.util3.SweetCircleItem;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

public class SweetCircleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SweetCircleItem> items;
    private Context context;

    public SweetCircleListAdapter(Context context, List<SweetCircleItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Called only for positions below getItemCount, so items is non-null here. The numbers 0
        // and 1 must stay in step with onCreateViewHolder.
        SweetCircleItem item = items.get(position);
        if (item instanceof SweetCircleEmpty) {
            return 0;
        }
        return 1;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 密友圈列表
        int type = getItemViewType(position);
        // Type 0 rows are dividers with nothing to bind. Any other item must be a
        // SweetCircleDynamic, or the cast below throws.
        if (type != 0) {
            SweetCircleMsgHolder msgHolder = (SweetCircleMsgHolder)holder;
            SweetCircleDynamic dynamic = (SweetCircleDynamic)items.get(position);

            // 头像
            GlideImageLoader.loadCircleImage(msgHolder.avatarView, dynamic.getAppface());

            // 昵称
            msgHolder.nameView.setText(dynamic.getUname());

            // 时间
            msgHolder.timeView.setText(dynamic.getTime());

            // 图片
            msgHolder.imageView.setVisibility(View.VISIBLE);
            String imgUrl;
            // Video posts show the video's poster image. Every other type shows the first entry of
            // getImgs(), so a non-video post needs at least one image.
            if (dynamic.getType().equals("video")) {
                imgUrl = dynamic.getVideo().getPost();
            } else {
                imgUrl = dynamic.getImgs().get(0).getUrl();
            }
            GlideImageLoader.loadImageWithoutPlaceholder(msgHolder.imageView, imgUrl);

            // 点击事件
            msgHolder.userLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                // Both listeners are replaced on every bind, so a recycled row always acts on the
                // dynamic bound last. The captured dynamic is effectively final.
                @Override
                public void onClick(View v) {
                    LinkRouter.openUserInfo(context,dynamic.getUid(),dynamic.getAppface(),"密友圈");
                }
            }));

            msgHolder.imageView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the same list activity for this one post, marked by the isDetail flag
                    // and identified by the dynamic_id extra.
                    Intent intent = new Intent(context, QycSweetCircleListActivity.class);
                    intent.putExtra("isDetail", true);
                    intent.putExtra("dynamic_id", dynamic.getDynamic_id());
                    context.startActivity(intent);
                }
            }));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;

        // 0 gets the divider layout; any other type gets the post layout.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.sweet_circle_msg_list_item_diver, parent, false);
            holder = new DividerHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.sweet_circle_msg_list_item, parent, false);
            holder = new SweetCircleMsgHolder(view);
        }

        return holder;
    }

}
