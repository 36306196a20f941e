/*
 * Shows a dialog listing greeting entries fetched from the server, lets the user pick one, and
 * sends the chosen greeting to a target user. Construction sets the content view, builds the list
 * and starts the fetch. The server reply fills greetList, which the adapter renders. selectedIndex
 * is shared between the row click handlers and the send button. Callers must call sendGreet after
 * construction to wire the OK button. Voice entries share one MediaPlayer and one animated icon
 * reference; releasePlayer resets both together and runs on each dismiss.
 */
package com.beltetix.quyouchat.my.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.appfaceauth.activity.QycAppfaceAuthActivity;
import com.beltetix.quyouchat.appfaceauth.activity.QycAppfaceAuthResultActivity;
import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog;
import com.beltetix.quyouchat.bean.AutoReply;
import com.beltetix.quyouchat.bean.http.AutoReplyResponse;
import com.beltetix.quyouchat.bean.http.GreetResponse;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.settings.activity.QycGreetActivity;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 打招呼内容 对话框
 */
public class GreetDialog extends Dialog {

    /**
     * Notified after the server accepts a greeting, just before the dialog dismisses itself.
     */
    public interface GreetSuccessCallback {
        void onSuccess();
    }

    /** The callback by the name the user cards use: runs once the greeting was sent. */
    public interface OnGreetListener extends GreetSuccessCallback {
        void onGreetSent();

        /**
         * Bridges the base callback, so an OnGreetListener can be passed straight to sendGreet
         * while implementing only onGreetSent.
         */
        @Override
        default void onSuccess() {
            onGreetSent();
        }
    }

    /**
     * Sent as the tuid parameter of the greet request.
     */
    private String targetUserId;

    //语音
    private MediaPlayer mediaPlayer;


    /**
     * Server entries followed by blank AutoReply placeholders; loadGreetData decides how many
     * placeholders are appended.
     */
    private List<AutoReply> greetList = new ArrayList<AutoReply>();

    /**
     * Index into greetList of the chosen row. It is seeded from the server's selected value and
     * changed by row clicks. The send button reads it, and each bind reads it to pick the select
     * icon.
     */
    private int selectedIndex = 0;

    /**
     * Created in initRecyclerView, which must run before loadGreetData calls notifyDataSetChanged
     * on it.
     */
    private GreetAdapter2 adapter;

    //语音动画View
    private ImageView playingVoiceView;

    private Context context;
    /**
     * Run of spaces prefixed to category 1 text entries; built once in the constructor.
     */
    private String indent;

    public GreetDialog(Context context, String userId) {
        super(context, StyleRes.msDialogTheme);
        this.context = context;
        this.targetUserId = userId;
        // A throwaway TextView at 14sp supplies the paint used to measure one space at that text
        // size.
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        Paint paint = textView.getPaint();
        float spaceWidth = paint.measureText(" ");
        int space = ScreenUtil.dip2px(40);
        // Ceiling division of the 40dp gap by one space width, so the spaces span at least that
        // gap. For example, 120px and 11px spaces give (120+11-1)/11 = 11.8, truncated to 11, and
        // 11 × 11 = 121 covers 120.
        int count = (int) ((space + spaceWidth - 1) / spaceWidth);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(" ");
        }
        indent = sb.toString();

        // Runs last, so the content view, list and request are all in place once the constructor
        // returns.
        initWindow();
    }


    /**
     * With a null callback no listener is set here. A click does nothing on a fast double tap or
     * while greetList is still empty. A selected row with an empty id only shows a toast and sends
     * nothing.
     */
    public void sendGreet(final GreetSuccessCallback callback) {
        if (null != callback) {
            View okBtn = findViewById(ViewIds.dialog_greet_ok_btn);
            okBtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(DoubleUtils.isFastDoubleClick()){
                        return;
                    }
                    if (greetList.size() > 0) {
                        HashMap<String, String> authParams = ChatUtils.getAuthParams();
                        if (TextUtils.isEmpty(greetList.get(selectedIndex).getId())) {
                            ChatUtils.showToast("\u8bf7\u9009\u62e9\u4e00\u4e2a\u6253\u62db\u547c");
                        } else {
                            authParams.put("greet_id", greetList.get(selectedIndex).getId());
                            // The flag depends only on the position in greetList: index 0 or 1
                            // sends first_flg=1, and index 2 or later omits it.
                            if (selectedIndex <= 1) {
                                //第一条或者第二条
                                authParams.put("first_flg", "1");
                            }
                            authParams.put("tuid", targetUserId);
                            SignedApi.request(ServerUrls.getApiUrl("/social/autoreply/greet"), authParams, new JsonHttpResponseHandler(GreetResponse.class) {
                                @Override
                                public void onFailure(Throwable error) {
                                    ChatUtils.showToast(context.getResources().getString(StringResourceIds.fail_to_net));
                                }

                                @Override
                                public void onSuccess(HttpBaseResponse httpResponse) {
                                    // On result 1, the toast shows the server message and the
                                    // caller is told. The dialog then closes, which also stops any
                                    // voice playback.
                                    if (httpResponse.getResult() == 1) {
                                        ChatUtils.showToast(httpResponse.getMsg());
                                        callback.onSuccess();
                                        dismiss();
                                    } else if (httpResponse.getResult() == 33) {
                                        GreetResponse greetResponse = (GreetResponse) httpResponse;
                                        if (null != greetResponse.getData()) {
                                            final CommonDialog commonDialog = new CommonDialog(context);
                                            commonDialog.setCanceledOnTouchOutside(true);
                                            commonDialog.setMessage(httpResponse.getMsg());
                                            commonDialog.setNegativeButton("\u53bb\u8ba4\u8bc1", (v) -> openAuthPage(commonDialog, greetResponse, v));
                                            commonDialog.setPositiveButton("\u6682\u4e0d\u8ba4\u8bc1", (v) -> commonDialog.dismiss());
                                            commonDialog.show();
                                        }
                                    } else if (httpResponse.getResult() == 35) {
                                        showGreetTips(httpResponse.getMsg());
                                    } else {
                                        ChatUtils.showToast(httpResponse.getMsg());
                                    }
                                }
                            });
                        }
                    }
                }
            }));
        }
    }

    /**
     * Closes the confirm dialog first. It then opens QycAppfaceAuthResultActivity when
     * realpersonverify is 2. Otherwise it opens QycAppfaceAuthActivity and forwards
     * realpersoncomplete to it.
     */
    private void openAuthPage(CommonDialog commonDialog, GreetResponse greetResponse, View v) {
        commonDialog.dismiss();
        if (greetResponse.getData().getRealpersonverify() == 2) {
            Intent intent = new Intent(context, QycAppfaceAuthResultActivity.class);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, QycAppfaceAuthActivity.class);
            intent.putExtra("realpersoncomplete", greetResponse.getData().getRealpersoncomplete());
            context.startActivity(intent);
        }
    }

    /**
     * Rebuilds greetList from the server data and redraws the list. selectedIndex is taken from
     * the server only when the list is non-empty; otherwise the previous value stays. A missing
     * list or one with a single item gets two blank entries appended, and two or more items get
     * one. For example, three items give a list of four, and a missing list gives two blanks.
     */
    private void loadGreetData(AutoReplyResponse.AutoReplyData data) {
        greetList.clear();
        if (null != data && null != data.getList() && data.getList().size() > 0) {
            selectedIndex = data.getSelected();
            greetList.addAll(data.getList());
        }

        if (null == data || null == data.getList() || data.getList().size() <= 1) {
            //没有或者只有一个数据的时候，补充一个空对象
            greetList.add(new AutoReply());
        }
        //在列队末尾加一空对
        greetList.add(new AutoReply());
        adapter.notifyDataSetChanged();

    }

    /**
     * Fetches the greeting choices using the signed auth parameters. Only a result of 1 reaches
     * loadGreetData. Any other result shows the server message, and a network failure shows the
     * network-error string.
     */
    private void requestGreetList() {
        HashMap<String, String> authParams = ChatUtils.getAuthParams();
        SignedApi.request(ServerUrls.getApiUrl("/social/autoreply/getgreet"), authParams, new JsonHttpResponseHandler(AutoReplyResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                ChatUtils.showToast(context.getResources().getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse httpResponse) {
                if (httpResponse.getResult() == 1) {
                    AutoReplyResponse autoReplyResponse = (AutoReplyResponse) httpResponse;
                    if (autoReplyResponse.getResult() == 1) {
                        loadGreetData(autoReplyResponse.getData());
                    } else {
                        ChatUtils.showToast(autoReplyResponse.getMsg());
                    }
                } else {
                    ChatUtils.showToast(httpResponse.getMsg());
                }
            }
        });
    }

    /**
     * The content view must be set before initRecyclerView looks up its RecyclerView.
     * initRecyclerView must precede requestGreetList because the reply calls
     * adapter.notifyDataSetChanged. With no window none of this runs.
     */
    private void initWindow() {
        Window window = getWindow();
        if (null != window) {
            window.setContentView(LayoutRes.dialog_greet_layout);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            initRecyclerView();
            requestGreetList();
        }
    }

    /**
     * Creates the player lazily, only if none exists. releasePlayer nulls the field, so each
     * playVoice call gets a fresh player with these listeners.
     */
    private void initMediaPlayer() {
        if (null == mediaPlayer) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Logger.getInstance().debug("onPrepared1");
                    // Playback starts here because playVoice prepares asynchronously.
                    mediaPlayer.start();
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Resets the animated icon when the clip ends.
                    stopVoiceAnimation(playingVoiceView);
                    Logger.getInstance().debug("onCompletion");
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Logger.getInstance().error("OnErrorListener:" + what + " " + extra);
                    ChatUtils.showToast("\u64ad\u653e\u5931\u8d25");
                    // Returning false tells MediaPlayer the error was not handled, so it then
                    // calls the completion listener, which stops the animation.
                    return false;
                }
            });
        }

    }

    /**
     * Sets up a vertical list in which the first row gets 15dp above it and the last row gets 15dp
     * below it.
     */
    private void initRecyclerView() {
        RecyclerView recyclerView = findViewById(ViewIds.dialog_greet_recyclerview);
        recyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildLayoutPosition(view);
                int count = 0;
                if (null != parent.getAdapter()) {
                    count = parent.getAdapter().getItemCount();
                }
                // Position 0 is checked first, so in a one-row list that row gets only the top gap
                // even though it is also the last.
                if (position == 0) {
                    outRect.top = ScreenUtil.dip2px(15);
                    outRect.bottom = 0;
                } else if (position == count - 1) {
                    outRect.top = 0;
                    outRect.bottom = ScreenUtil.dip2px(15);
                } else {
                    outRect.top = 0;
                    outRect.bottom = 0;
                }
            }
        });

        adapter = new GreetAdapter2(context);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Rows with an empty id show the settings entry. Other rows show a text or voice greeting with
     * a select icon that reflects selectedIndex.
     */
    private class GreetAdapter2 extends RecyclerView.Adapter<GreetViewHolder> {
        private android.view.LayoutInflater inflater;

        GreetAdapter2(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void onBindViewHolder(final GreetViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            try {
                // The bound position is captured for the click handlers; selection changes call
                // notifyDataSetChanged, which rebinds every row with current positions.
                final AutoReply data = greetList.get(position);
                holder.itemView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking an empty-id row opens QycGreetActivity and closes this dialog.
                        // Clicking any other entry moves the selection and redraws every row, so
                        // only one select icon is marked.
                        if (TextUtils.isEmpty(data.getId())) {
                            Intent intent = new Intent(context, QycGreetActivity.class);
                            context.startActivity(intent);
                            dismiss();
                        } else {
                            if (selectedIndex != position) {
                                selectedIndex = position;
                                notifyDataSetChanged();
                            }
                        }
                    }
                }));
                if (TextUtils.isEmpty(data.getId())) {
                    //设置
                    holder.settingsLayout.setVisibility(View.VISIBLE);
                    holder.selectIcon.setVisibility(View.GONE);
                    holder.selectContentLayout.setVisibility(View.GONE);
                } else {
                    holder.settingsLayout.setVisibility(View.GONE);
                    holder.selectIcon.setVisibility(View.VISIBLE);
                    holder.selectContentLayout.setVisibility(View.VISIBLE);

                    if (data.getType() == 1) {
                        //文字
                        holder.messageText.setVisibility(View.VISIBLE);
                        holder.voiceLayout.setVisibility(View.GONE);
                        // Category 1 text is prefixed with the indent spaces and shows the
                        // recommend badge; other categories show plain text with the badge hidden.
                        if (data.getCategory() == 1) {
                            holder.messageText.setText(indent + data.getMsg());
                            holder.recommendBadge.setVisibility(View.VISIBLE);
                        } else {
                            holder.messageText.setText(data.getMsg());
                            holder.recommendBadge.setVisibility(View.GONE);
                        }
                    } else if (data.getType() == 2) {
                        //语音
                        holder.messageText.setVisibility(View.GONE);
                        holder.recommendBadge.setVisibility(View.GONE);
                        holder.voiceLayout.setVisibility(View.VISIBLE);
                        // Shows getDuration() divided by 1000 followed by two apostrophes; the
                        // division happens before the string is joined.
                        holder.voiceDuration.setText(String.valueOf(data.getDuration() / 1000 + "''"));

                        // Binding a voice row releases the player. Any rebind, such as after a
                        // selection change, therefore stops playback in progress.
                        releasePlayer();
                        holder.voiceLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the row whose icon is animating stops playback, and
                                // tapping any other voice row plays its clip. playVoice runs
                                // before startVoiceAnimation because its releasePlayer clears
                                // playingVoiceView and would otherwise stop the new animation.
                                if (null != playingVoiceView && playingVoiceView == holder.voiceIcon) {
                                    releasePlayer();
                                } else {
                                    playVoice(data.getMsg());
                                    startVoiceAnimation(holder.voiceIcon);
                                }
                            }
                        }));
                    }

                    // The select icon is set on every bind of a greeting row, so a recycled view
                    // does not keep an earlier selection mark.
                    if (selectedIndex == position) {
                        holder.selectIcon.setImageResource(DrawableResources.dialog_greet_item_select);
                    } else {
                        holder.selectIcon.setImageResource(DrawableResources.shape_oval_eeeeee);
                    }
                }
            } catch (Exception e) {
                // A failure while binding is logged, and the row is left as far as binding got.
                Logger.getInstance().logException(e);
            }
        }

        @Override
        public GreetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(LayoutRes.dialog_greet_item_layout,
                    parent, false);

            GreetViewHolder holder = new GreetViewHolder(itemView);
            holder.selectIcon = itemView.findViewById(ViewIds.dialog_greet_item_select);
            holder.selectContentLayout = itemView.findViewById(ViewIds.dialog_greet_item_select_content);
            holder.settingsLayout = itemView.findViewById(ViewIds.dialog_greet_item_to_settings);
            holder.messageText = itemView.findViewById(ViewIds.dialog_greet_item_text);
            holder.recommendBadge = itemView.findViewById(ViewIds.dialog_greet_item_recommend);
            holder.voiceLayout = itemView.findViewById(ViewIds.dialog_greet_item_voice_layout);
            holder.voiceIcon = itemView.findViewById(ViewIds.dialog_greet_item_voice_icon);
            holder.voiceDuration = itemView.findViewById(ViewIds.dialog_greet_item_voice_duration);
            return holder;
        }

        @Override
        public int getItemCount() {
            return null == greetList ? 0 : greetList.size();
        }
    }

    /**
     * View references filled in onCreateViewHolder.
     */
    private class GreetViewHolder extends RecyclerView.ViewHolder {
        ImageView selectIcon;
        ViewGroup selectContentLayout;
        //设置控件
        ViewGroup settingsLayout;
        TextView messageText;
        View recommendBadge;
        //语音控件
        View voiceLayout;
        ImageView voiceIcon;
        TextView voiceDuration;

        public GreetViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Only icons with an AnimationDrawable background are animated and remembered as
     * playingVoiceView; other views are ignored.
     */
    private void startVoiceAnimation(ImageView view) {
        if(null == view){
            return;
        }
        if (view.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable drawable = (AnimationDrawable) view.getBackground();
            drawable.selectDrawable(1);
            drawable.start();
            playingVoiceView = view;
        }
    }

    /**
     * Always discards the previous player, then creates a new one. An empty URL leaves the fresh
     * player idle. Otherwise the source is set with the application context and prepared
     * asynchronously, and onPrepared starts playback. An IOException from setDataSource is logged
     * and nothing plays.
     */
    private void playVoice(String playVoiceURL) {
        Logger.getInstance().debug("playVoiceURL:" + playVoiceURL);
        releasePlayer();
        initMediaPlayer();
        boolean playable = true;
        if (TextUtils.isEmpty(playVoiceURL)) {
            playable = false;
        } else if (null == mediaPlayer) {
            playable = false;
        }
        if (playable) {
            try {
                mediaPlayer.setDataSource(AppContext.getContext(), Uri.parse(playVoiceURL));
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                Logger.getInstance().logException(e);
            }
        }
    }

    private void showGreetTips(String message) {
        // This dialog is dismissed first, which releases any player, before the tips dialog is
        // shown on the same context.
        dismiss();
        GreetTipsDialog greetTipsDialog = new GreetTipsDialog(context, message);
        greetTipsDialog.show();
    }

    /**
     * Stops the animation, returns it to frame 0 and clears playingVoiceView, but only when the
     * background is an AnimationDrawable.
     */
    private void stopVoiceAnimation(ImageView view) {
        if(null == view){
            return;
        }
        if (view.getBackground() instanceof AnimationDrawable) {
            playingVoiceView = null;
            AnimationDrawable drawable = (AnimationDrawable) view.getBackground();
            drawable.stop();
            drawable.selectDrawable(0);
            view.setBackground(drawable);

        }
    }

    /**
     * A released MediaPlayer cannot be reused, so the field is nulled for initMediaPlayer to
     * rebuild. Stopping the animation here keeps the icon in step with playback.
     */
    private void releasePlayer() {
        if (null != mediaPlayer) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        stopVoiceAnimation(playingVoiceView);
    }

    @Override
    public void dismiss() {
        // Closing paths such as a successful send or the settings row end here, so voice playback
        // stops whenever the dialog goes away through dismiss.
        super.dismiss();
        releasePlayer();
    }

}
