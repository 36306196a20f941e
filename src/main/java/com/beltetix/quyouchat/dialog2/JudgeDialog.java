/*
 * Post-call rating dialog. The user picks one of three mood faces and any number of tags, and both
 * are posted to /social/im/rate for the other user and room id. initWindow sets the layout and
 * calls initViews, which wires the face and button clicks and shows the tag grid only when tags
 * were given. selectRating keeps the chosen face and swaps icons, and the inner adapter keeps the
 * chosen tags. submitRate reads both and turns them into request parameters.
 */
package com.beltetix.quyouchat.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.GridSpacingDecoration;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JudgeDialog extends Dialog {
    private Context context;
    private JudgeTagAdapter tagAdapter;
    /**
     * Slots 0, 1 and 2 hold the kaixin, yiban and nanshou views. The order matters because
     * selectRating's icons and submitRate's score formula both index by it.
     */
    private View[] judgeLayouts = new View[3];
    private ImageView[] judgeIcons = new ImageView[3];
    /**
     * -1 means no face chosen yet. selectRating only moves it between 0 and 2 and never back to
     * -1.
     */
    private int selectedRating = -1;
    private int targetUid;
    private String rtId;
    private List<String> tags;

    public JudgeDialog(Context context, int uid, String avRoomId, List<String> tags) {
        super(context, StyleRes.msDialogTheme);
        this.context = context;
        this.targetUid = uid;
        this.rtId = avRoomId;
        this.tags = tags;
        initWindow();
    }

    private void submitRate() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("tuid", targetUid + "");
        // Concatenation with "" turns a null room id into the text "null" rather than failing.
        params.put("rt_id", rtId + "");
        // no selection scores 0, otherwise the three moods score 5, 3 and 1
        params.put("score", String.valueOf(selectedRating == -1 ? 0 : 5 - selectedRating * 2));
        // Joins the selected tags with commas. With tags a and b the builder holds "a,b,", and the
        // substring below drops the last comma to give "a,b". With no adapter or no selection, the
        // rate value is an empty string.
        StringBuilder rateFlag = new StringBuilder();
        if (tagAdapter != null) {
            for (String tagText : tagAdapter.getSelectedTags()) {
                rateFlag.append(tagText).append(",");
            }
        }
        params.put("rate", rateFlag.toString().length() == 0 ? "" : rateFlag.toString().substring(0, rateFlag.toString().length() - 1));
        SignedApi.post(ServerUrls.getApiUrl("/social/im/rate"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse data) {
                // Only result 1 counts as success and closes the dialog. Any other result shows
                // the server's message and leaves the dialog open for another try. onFailure does
                // nothing, so on a network failure the dialog simply stays open.
                if (data.getResult() == 1) {
                    ChatUtils.showToast("提交成功");
                    JudgeDialog.this.dismiss();
                } else {
                    ChatUtils.showToast(data.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable error) {
            }
        });
    }

    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setContentView(LayoutRes.dialog_judge);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            // initViews runs only when the window exists, because its findViewById calls need the
            // content view set above.
            initViews();

            // Back presses and outside taps are ignored, so the only ways out are the close button
            // and a successful submit.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    private void initViews() {
        judgeLayouts[0] = findViewById(ViewIds.dialog_judge_kaixin_layout);
        judgeLayouts[1] = findViewById(ViewIds.dialog_judge_yiban_layout);
        judgeLayouts[2] = findViewById(ViewIds.dialog_judge_nanshou_layout);

        judgeLayouts[0].setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRating(0);
            }
        }));
        judgeLayouts[1].setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRating(1);
            }
        }));
        judgeLayouts[2].setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRating(2);
            }
        }));

        judgeIcons[0] = findViewById(ViewIds.dialog_judge_kaixin_img);
        judgeIcons[1] = findViewById(ViewIds.dialog_judge_yiban_img);
        judgeIcons[2] = findViewById(ViewIds.dialog_judge_nanshou_img);

        View okView = findViewById(ViewIds.dialog_judge_ok_btn);
        okView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRate();
            }
        }));
        View closeView = findViewById(ViewIds.dialog_judge_close_btn);
        closeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));

        // Without tags the adapter stays null; submitRate checks for that and sends an empty rate.
        // The grid has three columns.
        if (tags != null && tags.size() > 0) {
            RecyclerView recyclerView = findViewById(ViewIds.dialog_judge_recyclerview);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setHasFixedSize(true);
            tagAdapter = new JudgeTagAdapter(context);
            tagAdapter.setTags(tags);
            recyclerView.setAdapter(tagAdapter);
            recyclerView.addItemDecoration(new GridSpacingDecoration(3, 0, 16, 12));
        }
    }

    /**
     * Picking the face that is already chosen returns early, and no path clears a choice. The loop
     * gives each icon its click or normal image, so one face shows as selected. Example: index 1
     * gives icon 1 yiban_click and icons 0 and 2 their normal images.
     */
    private void selectRating(int index) {
        if (this.selectedRating == index) {
            return;
        }

        this.selectedRating = index;

        for (int i = 0; i < judgeIcons.length; i++) {
            if (i == 0) {
                if (i == index) {
                    judgeIcons[i].setImageResource(DrawableResources.dialog_judge_kaixin_click);
                } else {
                    judgeIcons[i].setImageResource(DrawableResources.dialog_judge_kaixin_normal);
                }
            } else if (i == 1) {
                if (i == index) {
                    judgeIcons[i].setImageResource(DrawableResources.dialog_judge_yiban_click);
                } else {
                    judgeIcons[i].setImageResource(DrawableResources.dialog_judge_yiban_normal);
                }
            } else if (i == 2) {
                if (i == index) {
                    judgeIcons[i].setImageResource(DrawableResources.dialog_judge_nanguo_click);
                } else {
                    judgeIcons[i].setImageResource(DrawableResources.dialog_judge_nanguo_normal);
                }
            }
        }
    }

    /**
     * Both fields are filled by onCreateViewHolder right after construction, not by this
     * constructor.
     */
    private class TagViewHolder extends RecyclerView.ViewHolder {
        View tagLayout;
        TextView tagText;

        public TagViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class JudgeTagAdapter extends RecyclerView.Adapter<TagViewHolder> {
        private Context context;
        private LayoutInflater inflater;
        private List<String> tags;
        /**
         * Tags the user has toggled on, in click order; submitRate joins them in that order.
         * contains and remove match by equals, so duplicate tag texts share one entry and toggle
         * together.
         */
        private List<String> selectedTags = new ArrayList<>();

        JudgeTagAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        List<String> getSelectedTags() {
            return selectedTags;
        }

        @Override
        public void onBindViewHolder(TagViewHolder holder, int position) {
            try {
                final String tag = tags.get(position);
                // A new listener is made on each bind and captures this row's tag. A click adds or
                // removes the tag, then rebinds every row so the backgrounds follow the selection.
                holder.tagLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectedTags.contains(tag)) {
                            selectedTags.remove(tag);
                            notifyDataSetChanged();
                        } else {
                            selectedTags.add(tag);
                            notifyDataSetChanged();
                        }
                    }
                }));
                holder.tagText.setText(tag);

                // Selected tags get the main button fill and text color. Unselected ones get a
                // transparent outlined shape with gray text.
                if (selectedTags.contains(tag)) {
                    holder.tagLayout.setBackgroundResource(DrawableResources.shape_rect_corners_50_main_btn_color);
                    holder.tagText.setTextColor(context.getResources().getColor(ColorRes.main_btn_text_color));
                } else {
                    holder.tagLayout.setBackgroundResource(DrawableResources.shape_rect_corners_50_transparent_stroke_1dp_dddddd);
                    holder.tagText.setTextColor(context.getResources().getColor(ColorRes.gray_99));
                }
            } catch (Exception e) {
                Logger.getInstance().logException(e);
            }
        }

        @Override
        public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(LayoutRes.avchat_judge_item_layout, parent, false);
            TagViewHolder holder = new TagViewHolder(view);
            holder.tagLayout = view.findViewById(ViewIds.avchat_judge_item_layout);
            holder.tagText = view.findViewById(ViewIds.avchat_judge_item_text);
            return holder;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        @Override
        public int getItemCount() {
            // A null tag list counts as zero rows.
            if (tags == null) {
                return 0;
            } else {
                return tags.size();
            }
        }
    }

}
