/*
 * Base holder for every circle post row, whatever its media. The constructor first hands the row's
 * ViewStub to the subclass's inflateBody, so the media body exists before anything else. It then
 * looks up the shared header, text, counter and comment views, and gives each row its own comment
 * list with an empty CommentAdapter. Because inflateBody runs inside super(), subclass fields set
 * there must not have initializers, and the subclass constructor body runs only afterwards.
 */
package com.beltetix.quyouchat.sweetcircle.adapter.holder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.LikeView;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleComment;
import com.beltetix.quyouchat.sweetcircle.adapter.CommentAdapter;
import com.beltetix.quyouchat.sweetcircle.view.ExpandTextView;

import java.util.ArrayList;

public abstract class SweetCircleItemHolder extends RecyclerView.ViewHolder {
    public ImageView avatar;
    public TextView nameView;
    public TextView levelView;
    public LinearLayout honorLayout;
    public TextView privateView;
    public TextView viewStatusView;
    public ImageView headEffect;
    public TextView timeView;
    public View followView;
    public ExpandTextView contentView;
    public RecyclerView commentList;
    public TextView topicView;
    public ImageView loveIcon;
    public LikeView loveAnim;
    public TextView loveNumView;
    public TextView viewNumView;
    public TextView giftNumView;
    public View giftView;
    public View recommendView;
    public View optionView;
    public View msgView;
    public View commentLayout;
    public View commentMoreView;
    public View coverView;
    /**
     * The layout type given at construction, which is also handed to inflateBody.
     */
    public int layoutType;


    public SweetCircleItemHolder(View view, int layoutType) {
        super(view);
        this.layoutType = layoutType;
        // The stub is looked up before anything is inflated. The subclasses throw
        // IllegalArgumentException when it is missing.
        ViewStub realViewStub = view.findViewById(ViewIds.sweet_circle_list_item_viewstub);
        inflateBody(layoutType, realViewStub);

        avatar = view.findViewById(ViewIds.sweet_circle_list_item_photo);
        nameView = view.findViewById(ViewIds.sweet_circle_list_item_name);
        honorLayout = view.findViewById(ViewIds.sweet_circle_list_item_honor);
        levelView = view.findViewById(ViewIds.sweet_circle_list_item_level);
        recommendView = view.findViewById(ViewIds.sweet_circle_list_item_recommend);
        privateView = view.findViewById(ViewIds.sweet_circle_list_item_private);
        viewStatusView = view.findViewById(ViewIds.sweet_circle_list_item_view_status);
        timeView = view.findViewById(ViewIds.sweet_circle_list_item_time);
        headEffect = view.findViewById(ViewIds.user_head_effect);
        followView = view.findViewById(ViewIds.sweet_circle_list_item_follow);
        contentView = view.findViewById(ViewIds.sweet_circle_list_item_content);
        topicView = view.findViewById(ViewIds.sweet_circle_list_item_topic);
        loveIcon = view.findViewById(ViewIds.sweet_circle_list_item_love);
        loveAnim = view.findViewById(ViewIds.sweet_circle_list_item_love_anim);
        loveNumView = view.findViewById(ViewIds.sweet_circle_list_item_love_num);
        giftNumView = view.findViewById(ViewIds.sweet_circle_list_item_gift_num);
        viewNumView = view.findViewById(ViewIds.sweet_circle_list_item_view_num);
        giftView = view.findViewById(ViewIds.sweet_circle_list_item_gift);
        msgView = view.findViewById(ViewIds.sweet_circle_list_item_msg);
        optionView = view.findViewById(ViewIds.sweet_circle_list_item_option);
        commentLayout = view.findViewById(ViewIds.sweet_circle_list_item_comment_layout);
        commentList = view.findViewById(ViewIds.sweet_circle_list_item_comment_list);
        // The comment list does not scroll on its own inside the outer list. Fixed size lets
        // RecyclerView skip re-measuring it when only the adapter's contents change.
        commentList.setNestedScrollingEnabled(false);
        commentList.setHasFixedSize(true);
        // Each holder owns a separate adapter that starts with an empty list and has no owner uid
        // until updateData is called on it.
        CommentAdapter adapter = new CommentAdapter(view.getContext(), new ArrayList<SweetCircleComment>());
        commentList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        commentList.setAdapter(adapter);
        commentMoreView = view.findViewById(ViewIds.sweet_circle_list_item_comment_more);
        coverView = view.findViewById(ViewIds.sweet_circle_list_cover);
        // Every new row starts with the cover hidden. showCover is the only method here that
        // changes it, and nothing in this class hides it again.
        coverView.setVisibility(View.GONE);
    }

    public void showCover() {
        coverView.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates the item body into the given stub; called from the constructor.
     */
    public abstract void inflateBody(int layoutType, ViewStub viewStub);
}
