/*
 * Lets the user write a feed post of text with either images or one trimmed video, uploads the
 * media, then submits the post. Picking media, trimming video, choosing a topic and choosing
 * visibility or recommendation each run as a child screen. Their results arrive in
 * onActivityResult and update the shared fields mediaList, mediaMode, topicId, visibleValue and
 * recommendValue. Publishing runs in two stages: publish sums the file sizes and starts a
 * FileUploader, whose onAllUploaded callback passes the remote paths to submitDynamic to post the
 * form.
 */
package com.beltetix.quyouchat.sweetcircle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.base.ui.view.GridSpacingDecoration;
import com.beltetix.quyouchat.base.ui.view.dialog.CircleProgressDialog;
import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog;
import com.beltetix.quyouchat.base.ui.view.scrollview.FullyGridLayoutManager;
import com.beltetix.quyouchat.bean.http.SweetCircleDetailResponse;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.media.MediaPickHelper;
import com.beltetix.quyouchat.media.upload.FileUploader;
import com.beltetix.quyouchat.media.upload.UploadCallbackAdapter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.my.activity.QycRealnameActivity;
import com.beltetix.quyouchat.sweetcircle.adapter.SweetCirclePublicAdapter;
import com.beltetix.quyouchat.sweetcircle.view.RecommendDialog;
import com.beltetix.quyouchat.topic.activity.QycTopicListActivity;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.FileUtils;
import com.beltetix.quyouchat.util2.image.ImageEngineFactory;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 甜圈 - 发布
 */
public class QycSweetCirclePublicActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Theme passed to the picture previewer; it is assigned in onCreate before any click can reach
     * it.
     */
    private int pictureStyle;

    private View backView;

    private View okView;

    private EditText contentEdit;

    private RecyclerView imageRecycler;

    private SweetCirclePublicAdapter imageAdapter;

    /**
     * 0.视频
     * 1.图片
     */
    private int mediaMode = -1;

    /**
     * Media the user chose, replaced as a whole by picker or trim results and read by publish;
     * exit and onClick treat an empty list as nothing chosen.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();

    private View topicView;

    private View lookView;

    private View recommendView;

    private TextView lookContent;

    private TextView recommendContent;

    private TextView topicContent;

    private View topicCloseView;

    private View tipsView;

    private CircleProgressDialog loadingDialog;
    /**
     * Created on the first publish and reused on later attempts; publish sets its file type from
     * the first media item, and submitDynamic reads that type back.
     */
    private FileUploader uploader;

    /**
     * Visibility choice sent as the visible parameter; it starts at 2 and is replaced by the value
     * the options screen returns for type 1.
     */
    private int visibleValue = 2;

    /**
     * Recommendation choice sent as recom; it starts at 0 and is also handed to the options screen
     * so that screen can open on the current choice.
     */
    private int recommendValue;

    /**
     * Selected topic id; null or empty means the topic parameter is left out of the request.
     */
    private String topicId;

    /**
     * Position of the chosen visibility option, kept apart from visibleValue because the options
     * screen is opened with the position rather than the value.
     */
    private int lookPosition = 0;

    /**
     * Routes every clickable view to onClick through the wrapper listener; it must run after
     * initView, because the view fields are null until then.
     */
    private void bindClickListeners() {
        backView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        okView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        topicView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        topicCloseView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        lookView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        recommendView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        tipsView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
    }

    /**
     * Handles a tap on a grid cell. The add cell opens the mixed picker with a limit of nine and
     * the current data as its starting selection, unless the first item is a video, so a second
     * video cannot be added. Any other cell previews the image set from the tapped position, or
     * plays the video path in video mode, with a double-tap guard so one tap does not open the
     * player twice.
     */
    private void onImageItemClick(BaseQuickAdapter viewAdapter, View view, int pos) {
        if (imageAdapter.isAddItem(pos)) {
            List<LocalMedia> medias = viewAdapter.getData();
            if (medias != null && medias.size() > 0) {
                LocalMedia localMedia = medias.get(0);
                if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                    // 已经有视频了，就让用户删除上一个再添加
                    ChatUtils.showToast("请先删除上一个视频");
                } else {
                    MediaPickHelper.pickMixedMedia(this, 9, viewAdapter.getData());
                }
            } else {
                MediaPickHelper.pickMixedMedia(this, 9, viewAdapter.getData());
            }
        } else {
            if (mediaMode == 1) {
                PictureSelector.create(this)
                        .themeStyle(pictureStyle)
                        .imageEngine(ImageEngineFactory.create())
                        .openExternalPreview(pos, imageAdapter.getData());
            } else if (mediaMode == 0) {
                LocalMedia localMedia = (LocalMedia) viewAdapter.getItem(pos);
                if (localMedia != null && localMedia.getPath() != null && !DoubleUtils.isFastDoubleClick()) {
                    LinkRouter.openVideoPlay(QycSweetCirclePublicActivity.this, localMedia.getPath());
                }
            }
        }
    }

    /**
     * Removes the tapped entry; a remaining count of one is treated as no media, and the mode
     * resets to -1 so the next pick may be of either kind.
     */
    private void onImageRemove(BaseQuickAdapter viewAdapter, View view, int pos) {
        imageAdapter.remove(pos);
        if (viewAdapter.getItemCount() == 1) {
            // 没有图片了
            mediaMode = -1;
        }
    }

    /**
     * Builds and posts the publish form from the uploaded remote paths. The type comes from the
     * uploader and falls back to pic; images are joined with a vertical bar, while a video sends
     * only the first path.
     */
    private void submitDynamic(List<String> list) {
        this.loading();
        HashMap<String, String> params = ChatUtils.getAuthParams();
        String type = "pic";
        if (uploader != null) {
            type = uploader.getFileType();
        }
        params.put("type", type);
        params.put("content", contentEdit.getText().toString());
        // Appending a separator after each path and then deleting the last character turns [a, b]
        // into a|b| and then into a|b.
        if (type.equals("pic")) {
            StringBuilder urls = new StringBuilder();
            for (String url : list) {
                urls.append(url).append("|");
            }
            urls.delete(urls.length() - 1, urls.length());
            params.put("imgs", urls.toString());
        } else {
            params.put("video", list.get(0));
        }

        // Visibility and recommendation are always sent; the topic is added only when one is set.
        params.put("visible", "" + visibleValue);
        params.put("recom", "" + recommendValue);

        if (!TextUtils.isEmpty(topicId)) {
            params.put("topic", topicId);
        }

        // The handler parses the reply as SweetCircleDetailResponse, which is why the success
        // branch can cast it to read the created post.
        SignedApi.post(ServerUrls.getApiUrl("/feed/dynamic/add"),
                params, new JsonHttpResponseHandler(SweetCircleDetailResponse.class) {
                    @Override
                    public void onFailure(Throwable e) {
                        // A network failure only closes the dialog and shows a toast; the grid is
                        // not reset on this path.
                        dismissProgressDialog();
                        ChatUtils.showToast(getString(R.string.fail_to_net));
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse baseResponse) {
                        dismissProgressDialog();

                        // Result 1 is success: the new post goes back to the caller under
                        // new_dynamic with RESULT_OK before the screen finishes.
                        if (baseResponse.getResult() == 1) {
                            ChatUtils.showToast("已发布");
                            SweetCircleDetailResponse response = (SweetCircleDetailResponse) baseResponse;
                            Intent data = new Intent();
                            data.putExtra("new_dynamic", response.getData());
                            setResult(Activity.RESULT_OK, data);
                            finish();
                        } else if (baseResponse.getResult() == -10009){
                            // 没有认证
                            final CommonDialog dialog = new CommonDialog(QycSweetCirclePublicActivity.this);
                            // Back presses and outside taps cannot close this dialog, so the user
                            // must choose one of its buttons.
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setMessage("通过实名认证后，才可发布动态，快去认证吧~");
                            dialog.setPositiveButton("去认证", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens real-name verification and closes this screen,
                                    // dropping the draft.
                                    QycRealnameActivity.start(QycSweetCirclePublicActivity.this);
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            dialog.setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else if (baseResponse.getResult() == -10050) {
                            // 认证审核中
                            final CommonDialog dialog = new CommonDialog(QycSweetCirclePublicActivity.this);
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setMessage("你的实名认证正在审核中，通过后即可发布动态。");
                            dialog.setPositiveButton("知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else {
                            ChatUtils.showToast(baseResponse.getMsg());
                        }
                        // Any result other than 1, including both verification cases, puts
                        // mediaList back into the grid, since publish may have removed its last
                        // entry before uploading.
                        if (baseResponse.getResult() != 1) {
                            // 失败的话把用户选择的资源显示回去
                            imageAdapter.setNewData(mediaList);
                        }

                    }
                });
    }

    /**
     * Drops the topic so submitDynamic leaves it out, hides the close button and restores the hint
     * text.
     */
    private void clearTopic() {
        topicId = null;
        topicCloseView.setVisibility(View.GONE);
        topicContent.setText("添加话题可获得更多互动");
    }

    /**
     * Applies a topic only when both id and name are non-empty; otherwise the current topic is
     * kept, which is how onCreate handles a launch without topic extras.
     */
    private void setTopic(String topicId, String topicName) {
        if (TextUtils.isEmpty(topicName) || TextUtils.isEmpty(topicId)) {
            return;
        }

        this.topicId = topicId;
        topicCloseView.setVisibility(View.VISIBLE);
        topicContent.setText("#" + topicName);
    }

    /**
     * Reuses one progress dialog across publish attempts; it must exist before the upload
     * callbacks call updateProgress on it.
     */
    private void showUploadDialog() {
        if (loadingDialog == null) {
            loadingDialog = new CircleProgressDialog(this);
        }
        loadingDialog.showLoading("正在上传...");
    }

    /**
     * Collects each item's upload path through MediaPickHelper and starts the upload with the byte
     * total from publish; an empty list starts nothing.
     */
    private void uploadMedia(int total) {
        if (mediaList != null && mediaList.size() > 0) {
            List<String> paths = new ArrayList<>();
            for (LocalMedia media : mediaList) {
                paths.add(MediaPickHelper.getMediaPath(media));
            }

            uploader.uploadFiles(paths, total);
        }
    }

    /**
     * Prepares and starts the upload. The callbacks chain the steps: progress updates the dialog,
     * completion closes it and calls submitDynamic with the remote paths, and failure closes it
     * and shows a retry toast.
     */
    private void publish() {
        if (mediaList != null && mediaList.size() > 0) {
            showUploadDialog();
            // 开始上传
            if (uploader == null) {
                uploader = new FileUploader(new UploadCallbackAdapter() {

                    @Override
                    public void onProgress(int progress) {
                        loadingDialog.updateProgress(progress);
                    }

                    @Override
                    public void onAllUploaded(List<String> remotePathList) {
                        dismissLoading();
                        submitDynamic(remotePathList);
                    }

                    @Override
                    public void onFailure() {
                        dismissLoading();
                        ChatUtils.showToast("提交失败，请重试");
                    }
                });
            }

            // In image mode with fewer than nine entries the last entry is removed before upload,
            // and at nine nothing is removed; in video mode the last entry is always removed.
            // Example: an image list of size 4 becomes size 3, while a list of 9 stays at 9.
            if (mediaMode == 1) {
                if (mediaList.size() < 9) {
                    mediaList.remove(mediaList.size() - 1);
                }
            } else if (mediaMode == 0) {
                mediaList.remove(mediaList.size() - 1);
            }
            // Adds up the byte length of every file so the uploader has a total for progress; two
            // files of 300000 and 200000 bytes give 500000. An item with an empty path or null
            // data adds nothing.
            int total = 0;
            for (int i = 0; i < mediaList.size(); i++) {
                try {
                    LocalMedia localMedia = mediaList.get(i);
                    // Only the first item sets the uploader's type for the whole batch.
                    if (i == 0) {
                        if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                            // 视频
                            uploader.setVideoType();
                        } else {
                            uploader.setPicType();
                        }
                    }
                    String path = MediaPickHelper.getMediaPath(localMedia);
                    if (!TextUtils.isEmpty(path)) {
                        byte[] data = FileUtils.readBytes(path);
                        if (data != null) {
                            total += data.length;
                        }
                    }
                } catch (Exception e) {
                    // Any read error stops the publish before uploading: the dialog closes and
                    // nothing is sent.
                    ChatUtils.showToast("文件读取失败");
                    Logger.getInstance().error(e);
                    dismissLoading();
                    return;
                }
            }
            uploadMedia(total);
        } else {
            // Reached only when publish is called with no media, since onClick already rejects an
            // empty list.
            ChatUtils.showToast("请添加");
        }
    }

    /**
     * Closes at once when there is neither text nor media; otherwise it asks for confirmation.
     * Both closing paths hide the keyboard before finishing.
     */
    private void exit() {
        if (TextUtils.isEmpty(contentEdit.getText().toString()) && mediaList.size() <= 0) {
            ChatUtils.toggleKeyboard(false, QycSweetCirclePublicActivity.this, contentEdit);
            finish();
        } else {
            final CommonDialog dialog = new CommonDialog(this);
            dialog.setMessage("确定放弃发布吗？");
            dialog.setNegativeButton("继续编辑", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton("放弃", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ChatUtils.toggleKeyboard(false, QycSweetCirclePublicActivity.this, contentEdit);
                    finish();
                }
            });
            dialog.show();
        }
    }

    /**
     * Finds the views, adds the text limits and builds the three-column media grid with its click
     * handlers.
     */
    private void initView() {
        TextView titleView = findViewById(R.id.top_title);
        titleView.setText("发布动态");

        backView = findViewById(R.id.top_back);
        okView =  findViewById(R.id.sweet_circle_public_ok);
        contentEdit = findViewById(R.id.sweet_circle_public_content);
        contentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher detaches itself while it edits, because setText and s.delete would
                // otherwise call it again from inside itself; it reattaches at the end.
                contentEdit.removeTextChangedListener(this);
                final int maxLineCount = 10;
                int lineCount = contentEdit.getLineCount();
                boolean showToast = false;
                // When the text wraps past ten lines, one character is removed: the one before the
                // cursor if the cursor is inside the text and not at its start, otherwise the last
                // one. Example: abcd with the cursor at 2 becomes acd; with the cursor at the end,
                // or with a selection, the last character goes.
                if (lineCount > maxLineCount) {
                    String old = s.toString();
                    int selectionStart = contentEdit.getSelectionStart();
                    String newContent = "";
                    int selectionEnd = contentEdit.getSelectionEnd();
                    if (selectionStart==selectionEnd) {
                        // 没有选择数据
                        if (selectionStart < old.length() && selectionStart >= 1) {
                            // 删除光标前面的内容
                            newContent = old.substring(0, selectionStart-1) + old.substring(selectionStart);
                        } else {
                            newContent = old.substring(0, s.length() - 1);
                        }
                    } else {
                        newContent = old.substring(0, s.length() - 1);
                    }
                    contentEdit.setText(newContent);
                    // The cursor moves to the end, since the removal may have shifted its
                    // position.
                    contentEdit.setSelection(contentEdit.getText().length());
                    ChatUtils.showToast("字数已达上限");
                }  else {
                    // Otherwise characters before the cursor are deleted one at a time until
                    // StringUtil.counterChars reports at most 280 or the cursor reaches the start;
                    // the toast shows once per pass.
                    int selectionEnd = contentEdit.getSelectionEnd();
                    while (StringUtil.counterChars(s.toString()) > 280 && selectionEnd > 0) {
                        if (!showToast) {
                            ChatUtils.showToast("字数已达上限");
                            showToast = true;
                        }
                        s.delete(selectionEnd - 1, selectionEnd);
                        --selectionEnd;
                    }
                    contentEdit.setSelection(selectionEnd);
                }

                contentEdit.addTextChangedListener(this);
            }
        });

        imageRecycler = findViewById(R.id.sweet_circle_public_imgs);
        // Three columns, and the spacing decoration takes the same span count from this manager.
        GridLayoutManager layoutManager = new FullyGridLayoutManager(this, 3, FullyGridLayoutManager.VERTICAL, false);
        imageRecycler.setLayoutManager(layoutManager);
        imageAdapter = new SweetCirclePublicAdapter();
        imageAdapter.setNewData(new ArrayList<LocalMedia>());
        imageRecycler.addItemDecoration(new GridSpacingDecoration(layoutManager.getSpanCount(), 0, 10, 10));
        imageRecycler.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener((baseQuickAdapter, view, i) ->
                onImageItemClick(baseQuickAdapter, view, i));

        imageAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) ->
                onImageRemove(baseQuickAdapter, view, i));

        topicView = findViewById(R.id.sweet_circle_public_topic);
        lookView = findViewById(R.id.sweet_circle_public_look);
        recommendView = findViewById(R.id.sweet_circle_public_recommend);
        lookContent = findViewById(R.id.sweet_circle_public_look_content);
        recommendContent = findViewById(R.id.sweet_circle_public_recommend_content);
        topicContent = findViewById(R.id.sweet_circle_public_topic_content);
        topicCloseView = findViewById(R.id.sweet_circle_public_topic_close);
        tipsView = findViewById(R.id.sweet_circle_public_tips);
    }

    /**
     * Closes the upload dialog if one was ever created.
     */
    public void dismissLoading() {
        if (this.loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // 可见设置，推荐动态设置
                {
                    int type = data.getIntExtra("type", 0);
                    int value = data.getIntExtra("value", 0);
                    int position = data.getIntExtra("position", 0);
                    String name = data.getStringExtra("value_name");
                    // Type 1 sets visibility and keeps the position for reopening the options
                    // screen; type 2 sets the recommendation; any other type changes nothing.
                    if (type == 1) {
                        visibleValue = value;
                        lookPosition = position;
                        lookContent.setText(name);
                    } else if (type == 2) {
                        recommendValue = value;
                        recommendContent.setText(name);
                    }
                }
                break;
                case 101: {
                    String topicId = data.getStringExtra("topic_id");
                    String topicName = data.getStringExtra("topic_name");
                    setTopic(topicId, topicName);

                }
                break;
                case 188: {
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : localMediaList) {
                        Logger.getInstance().debug(media.toString());
                    }
                    // A selection whose first item is a video goes to the trim screen instead, and
                    // the list stays unchanged until that screen returns under 2003.
                    if (localMediaList.size() > 0) {
                        LocalMedia localMedia = localMediaList.get(0);
                        String mimeType = localMedia.getMimeType();
                        if (PictureMimeType.isHasVideo(mimeType)) {
                            // 跳转到视频剪切页面
                            Intent intent = new Intent(this, QycVideoTrimActivity.class);
                            intent.putExtra("path", MediaPickHelper.getRealPathOrPath(localMedia));
                            intent.putExtra("width", localMedia.getWidth());
                            intent.putExtra("height", localMedia.getHeight());
                            startActivityForResult(intent, 2003);
                            return;
                        }
                    }
                    // Any other selection replaces the current list and switches to image mode; an
                    // empty selection clears the list but still sets mode 1.
                    mediaList.clear();
                    mediaList.addAll(localMediaList);
                    mediaMode = 1;
                    imageAdapter.setNewData(mediaList);
                    imageAdapter.notifyDataSetChanged();
                }
                break;
                case 2003: {
                    // 视频处理完毕
                    String videoPath = data.getStringExtra("path");
                    // An empty path leaves the current media as they are. Otherwise a new MP4
                    // LocalMedia is built from the returned path, duration and size and becomes
                    // the only entry, in video mode.
                    if (!TextUtils.isEmpty(videoPath)) {
                        long duration = data.getLongExtra("duration", 0);
                        int width = data.getIntExtra("width", 0);
                        int height = data.getIntExtra("height", 0);
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setMimeType(PictureMimeType.ofMP4());
                        localMedia.setDuration(duration);
                        localMedia.setWidth(width);
                        localMedia.setHeight(height);
                        localMedia.setPath(videoPath);
                        mediaList.clear();
                        mediaList.add(localMedia);
                        mediaMode = 0;
                        imageAdapter.setNewData(mediaList);
                        imageAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }
        }
    }

    /**
     * Back goes through the same confirm-before-discard logic as the top back button.
     */
    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.top_back) {
            exit();
        } else if (vId == R.id.sweet_circle_public_ok) {
            if (!DoubleUtils.isFastDoubleClick()) {
                if (mediaList == null || mediaList.size() == 0 || TextUtils.isEmpty(contentEdit.getText())) {
                    ChatUtils.showToast("文字或图片不能为空");
                } else {
                    publish();
                }
            }
        } else if (vId == R.id.sweet_circle_public_topic) {
            // The chosen topic comes back under request 101 and is applied through setTopic.
            startActivityForResult(new Intent(this, QycTopicListActivity.class), 101);
        } else if (vId == R.id.sweet_circle_public_topic_close) {
            clearTopic();
        } else if (vId == R.id.sweet_circle_public_look) {
            // Visibility passes lookPosition as the value, while the recommendation entry below
            // passes recommendValue itself.
            Intent intent = new Intent(this, QycSweetCircleOptionsActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("value", lookPosition);
            startActivityForResult(intent, 100);
        } else if (vId == R.id.sweet_circle_public_recommend) {
            Intent intent = new Intent(this, QycSweetCircleOptionsActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("value", recommendValue);
            startActivityForResult(intent, 100);
        } else if (vId == R.id.sweet_circle_public_tips) {
            // 弹出说明页面
            new RecommendDialog(this).show();
        }
    }

    /**
     * Reads the optional topic_id, topic_name and topic_url extras. Views must be built before
     * listeners are bound and before the topic or cover image is applied; a topic_url cover
     * becomes the first image, in image mode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sweet_circle_public);
        String topicId = getIntent().getStringExtra("topic_id");
        String topicName = getIntent().getStringExtra("topic_name");
        String topicCover = getIntent().getStringExtra("topic_url");
        pictureStyle = R.style.picture_default_style;
        initView();
        bindClickListeners();
        setTopic(topicId, topicName);
        if (!TextUtils.isEmpty(topicCover)) {
            mediaMode = 1;
            LocalMedia localMedia = LocalMedia.parseLocalMedia(topicCover, 0, PictureMimeType.ofImage());
            mediaList.add(localMedia);
            imageAdapter.setNewData(mediaList);
        }

        // 推荐说明弹窗最多自动显示两次
        int tipsShowTimes = (Integer) AppConfig.getInstance().getPrefs().
                get("sweet_circle_recommend_tips", 0);
        // The stored count rises before the dialog shows: from 0 it shows and stores 1, from 1 it
        // shows and stores 2, and from 2 onward it stays hidden unless opened from the tips view.
        if (tipsShowTimes < 2) {
            AppConfig.getInstance().getPrefs().put("sweet_circle_recommend_tips",
                    tipsShowTimes + 1);

            new RecommendDialog(this).show();
        }
    }

}
