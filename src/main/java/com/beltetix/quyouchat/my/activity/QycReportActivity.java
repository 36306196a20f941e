/*
 * Lets the user report another user, a group, a group member or a voice room. It fetches the
 * report reasons from the server and shows them as single-select chips. The user can add an
 * optional message and up to four images before submitting. onCreate reads the target ids and
 * source from the intent, builds the views, preloads an image passed by file path and then
 * requests the reasons. On submit a reason must be selected. With no images the report is posted
 * at once. Otherwise the images are first uploaded through FileUploader, and the file names it
 * returns are sent with the report.
 */
package com.beltetix.quyouchat.my.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutIds;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.StyleIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.bean.http.ReportResponse;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.MediaPickHelper;
import com.beltetix.quyouchat.media.upload.FileUploader;
import com.beltetix.quyouchat.media.upload.UploadCallbackAdapter;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.FileUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.util2.image.ImageEngineFactory;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QycReportActivity extends BaseActivity implements View.OnClickListener{

    private RecyclerView reasonList;
    private RecyclerView imageList;
    private TextView titleText;
    private ImageView addImageView;
    private TextView imageCountText;
    private EditText msgInput;
    private RelativeLayout backView;
    /**
     * Handed to ReasonAdapter as its data. loadReportConfig appends to it, and onReasonClick
     * iterates it to clear the previous selection.
     */
    private List<ReportResponse.ReportContent> reasons = new ArrayList<>();
    /**
     * Handed to ImageAdapter as its data. The rest of the class reaches the images through
     * imageAdapter.getData().
     */
    private List<LocalMedia> images = new ArrayList<>();
    private ReasonAdapter reasonAdapter;
    private ImageAdapter imageAdapter;
    /**
     * Overwritten from the "gid" extra in onCreate, which may be null. It is sent only when
     * TextUtils.isEmpty is false, and that check covers null as well as "".
     */
    private String groupId = "";
    private String toUid;
    private String source = "im";//举报来源，默认 im
    private FileUploader fileUploader;
    /**
     * Optional image from the "filepath" extra. It is attached in onCreate only if the file exists
     * on disk.
     */
    private String filePath;//传入的图片地址

    //举报类型
    public void loadReportConfig() {
        // Reasons are appended to the existing list rather than replacing it. A result code of 1
        // means success; any other code shows the server message. An empty or missing list leaves
        // no chips, so submit can never get past the reason check.
        HashMap<String, String> map = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/u/userReport/reportCfg"), map, new JsonHttpResponseHandler(ReportResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    ReportResponse res = (ReportResponse) response;
                    if (res.getData() != null && res.getData().getList() != null && res.getData().getList().size() > 0) {
                        reasons.addAll(res.getData().getList());
                        // The list was mutated directly rather than through the adapter, so the
                        // adapter has to be told to redraw.
                        reasonAdapter.notifyDataSetChanged();
                    }
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }

    public void initView() {
        titleText = findViewById(ViewIds.top_title);
        backView = findViewById(ViewIds.top_back);
        // Both the back button and the commit button route to onClick, which dispatches by view
        // id.
        backView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        findViewById(ViewIds.report_commit).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        reasonList = findViewById(ViewIds.report_reason_list);
        imageList = findViewById(ViewIds.report_image_list);
        reasonAdapter = new ReasonAdapter(reasons);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // The Flexbox values 0 and 1 are row direction and wrap. Reason chips flow left to right
        // and break onto new lines when a row is full.
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(1);
        reasonList.setLayoutManager(flexboxLayoutManager);
        reasonList.setAdapter(reasonAdapter);
        // Gives every chip a 10 dp gap on its right and above it.
        reasonList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = ScreenUtil.dip2px(10);
                outRect.top = ScreenUtil.dip2px(10);
            }
        });

        reasonAdapter.setOnItemClickListener((adapter, view, position) -> onReasonClick(adapter, view, position));

        imageAdapter = new ImageAdapter(images);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageList.setLayoutManager(llm);
        imageList.setAdapter(imageAdapter);
        imageList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = ScreenUtil.dip2px(10);
            }
        });

        // Tapping a thumbnail opens the picture library's full-screen preview over all attached
        // images, starting at the tapped one.
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PictureSelector.create(QycReportActivity.this)
                        .themeStyle(StyleIds.picture_default_style)
                        .imageEngine(ImageEngineFactory.create())
                        .openExternalPreview(position, imageAdapter.getData());
            }
        });

        //删除图片
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Triggered by the close icon that ImageAdapter.convert registers as a child
                // click. Recounting afterwards brings the add button back once fewer than four
                // images remain.
                imageAdapter.getData().remove(position);
                imageAdapter.notifyDataSetChanged();
                updateImageCount(imageAdapter.getData().size());
            }
        });

        msgInput = findViewById(ViewIds.report_input_msg);
        TextView msgNum = findViewById(ViewIds.report_input_msg_num);
        msgInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 100. For example, 37 typed characters display
                // "37/100".
                msgNum.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The add-image button and the counter are looked up from the activity layout, not from a
        // list item.
        addImageView = findViewById(ViewIds.item_report_img_iv);
        imageCountText = findViewById(ViewIds.item_report_img_num);
        // The picked image comes back through onActivityResult, which accepts only request code
        // 188.
        addImageView.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> openImagePicker(v)));

        // Chooses the title from the source extra. Any unrecognised source falls back to the
        // generic report title string.
        if (source.equals("group")) {
            titleText.setText("举报家族");
        } else if (source.equals("groupMember")) {
            titleText.setText("举报家族成员");
        }else if(source.equals("talkroom")){
            titleText.setText("举报语音房");
        }else if(source.equals("talkroommember")){
            titleText.setText("举报语音房用户");
        } else {
            titleText.setText(getString(StringResourceIds.report_title));
        }
    }

    /**
     * Enforces single selection: every flag is cleared, then only the tapped reason is set.
     * getSelectedPosition therefore finds at most one flagged item.
     */
    private void onReasonClick(BaseQuickAdapter adapter, View view, int position) {
        for (ReportResponse.ReportContent item : reasons) {
            item.setClick(false);
        }
        ReportResponse.ReportContent item = (ReportResponse.ReportContent) adapter.getItem(position);
        item.setClick(true);
        reasonAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless the code is RESULT_OK and the request code is 188. Only the
        // first returned item is added, and an empty selection changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                LocalMedia medias = selectList.get(0);
                imageAdapter.addData(medias);
                updateImageCount(imageAdapter.getData().size());
            }
        }
    }

    private void openImagePicker(View v) {
        MediaPickHelper.pickSingleImage(this, null);
    }

    /**
     * At four images both the add button and the counter are hidden, so no more can be picked.
     * Otherwise the counter shows the count out of 4; for example, 2 images give "2/4".
     */
    private void updateImageCount(int size) {
        if (size == 4) {
            addImageView.setVisibility(View.GONE);
            imageCountText.setVisibility(View.GONE);
        } else {
            addImageView.setVisibility(View.VISIBLE);
            imageCountText.setVisibility(View.VISIBLE);
            imageCountText.setText(size + "/" + 4);
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == ViewIds.top_back) {
            finish();
        } else if (id == ViewIds.report_commit) {
            submit();
        }
    }

    /**
     * The selected reason is found by scanning the chip flags, where -1 means none is selected.
     * submitReport(null) leaves out the img parameter entirely.
     */
    private void submit() {
        if (reasonAdapter.getSelectedPosition() == -1) {
            ChatUtils.showToast("请选择举报理由");
            return;
        }

        if (imageAdapter.getData().size() == 0) {
            submitReport(null);
        } else {
            uploadImagesThenSubmit();
        }
    }

    private void uploadImagesThenSubmit() {
        // The progress dialog opened here is closed either by the upload failure callback or by
        // submitReport's response handlers.
        loading();
        // The uploader is created once and reused on later submits. Its callback forwards the
        // uploaded names to submitReport.
        if (fileUploader == null) {
            fileUploader = new FileUploader(new UploadCallbackAdapter() {
                @Override
                public void onAllUploaded(List<String> fileNames) {
                    submitReport(fileNames);
                }

                @Override
                public void onFailure() {
                    dismissProgressDialog();
                    ChatUtils.showToast("提交失败，请重试 ");
                }
            });
        }
        List<String> pathList = new ArrayList<>();
        int totalSize = 0;
        // Collects each image's path and adds up the file sizes. For example, files of 120000 and
        // 80000 bytes give a totalSize of 200000. A null read counts as 0 bytes.
        for (int i = 0; i < imageAdapter.getData().size(); i++) {
            try {
                String path = MediaPickHelper.getMediaPath(imageAdapter.getData().get(i));
                pathList.add(path);
                byte[] bytes = FileUtils.readBytes(path);
                if (bytes != null) {
                    totalSize += bytes.length;
                }
            }catch (Exception e){
                ChatUtils.showToast("文件读取失败");
                Logger.getInstance().logException(e);
                dismissProgressDialog();
                return;
            }
        }
        fileUploader.uploadFiles(pathList, totalSize);
    }

    private void submitReport(List<String> fileNames) {
        HashMap<String, String> map = ChatUtils.getAuthParams();
        // The reason id comes from whichever chip is selected; submit has already checked that one
        // exists.
        map.put("rid", "" + reasonAdapter.getItem(reasonAdapter.getSelectedPosition()).getRid());
        // The gid, touid and msg parameters are added only when non-empty, so each report target
        // sends only the ids it was given.
        if (!TextUtils.isEmpty(groupId)) {
            map.put("gid", groupId);
        }
        if (!TextUtils.isEmpty(toUid)) {
            map.put("touid", toUid);
        }
        if (!TextUtils.isEmpty(msgInput.getText().toString())) {
            map.put("msg", msgInput.getText().toString());
        }
        // Joins the names with commas and trims the trailing comma. For example, ["a.jpg","b.jpg"]
        // becomes "a.jpg,b.jpg".
        if(fileNames != null){
            StringBuilder sb = new StringBuilder();
            for(String s : fileNames){
                sb.append(s);
                sb.append(",");
            }
            map.put("img", sb.substring(0, sb.length() - 1));//去除逗号
        }
        map.put("source", source);
        SignedApi.post(ServerUrls.getApiUrl("/u/userReport/addReport"), map, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                dismissProgressDialog();
                // Result 1 means the report was accepted, and the screen closes. Any other result
                // keeps the screen open with the server message.
                if (response.getResult() == 1) {
                    ChatUtils.showToast("举报成功");
                    QycReportActivity.this.finish();
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_report);
        // Missing extras come back as null from getStringExtra and replace the field initialisers.
        groupId = getIntent().getStringExtra("gid");
        toUid = getIntent().getStringExtra("touid");
        filePath = getIntent().getStringExtra("filepath");
        source = getIntent().getStringExtra("source");
        // initView must run first: it creates imageAdapter and reasonAdapter, which the image
        // preload and the reason callback both use.
        initView();
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            LocalMedia media = new LocalMedia();
            media.setPath(filePath);
            imageAdapter.addData(media);
            updateImageCount(imageAdapter.getData().size());
        }
        loadReportConfig();
    }

    /**
     * Binds each reason chip. The selected chip gets the main-colour background and the others a
     * grey one.
     */
    class ReasonAdapter extends BaseQuickAdapter<ReportResponse.ReportContent, BaseViewHolder> {

        public ReasonAdapter(List<ReportResponse.ReportContent> data) {
            super(LayoutIds.report_item_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportResponse.ReportContent item) {
            helper.setText(ViewIds.item_report_reason_tv, item.getName());
            helper.setBackgroundRes(ViewIds.item_report_reason_tv, item.isClick() ? DrawableResources.shape_rect_corners_50_main : DrawableResources.shape_rect_corners_15_f2f2f2);
        }

        /**
         * Returns the index of the first reason flagged as clicked, or -1 when none is.
         */
        public int getSelectedPosition() {
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).isClick()) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Binds each attached image thumbnail and registers its close icon for child clicks.
     */
    class ImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

        public ImageAdapter(List<LocalMedia> data) {
            super(LayoutIds.item_report_img_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalMedia item) {
            Logger.getInstance().debug("原图地址::", item.getPath());
            Logger.getInstance().debug("裁剪地址::", item.getCutPath());
            Logger.getInstance().info("压缩地址::", item.getCompressPath());
            String path;
            // Chooses the compressed path first, then the cropped path, then the original.
            if (item.isCompressed()) {
                path = item.getCompressPath();
            } else {
                if (item.isCut()) {
                    path = item.getCutPath();
                } else {
                    path = item.getPath();
                }
            }

            GlideImageLoader.loadImageSkipCache(helper.getView(ViewIds.item_report_img_iv), path, false);
            helper.addOnClickListener(ViewIds.item_report_img_iv_close);
        }
    }

    /**
     * Used for reporting a single user. It can pass an image path for the screen to preattach.
     */
    public static void startForUser(Context context, String uid, String filePath, String source) {
        Intent intent = new Intent(context, QycReportActivity.class);
        intent.putExtra("touid", uid);
        intent.putExtra("filepath", filePath);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Puts the same gid, touid and source extras as startForGroupMember.
     */
    public static void startForGroup(Context context, String gid,String uid, String source) {
        Intent intent = new Intent(context, QycReportActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("touid", uid);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    public static void startForGroupMember(Context context, String gid,String uid, String source) {
        Intent intent = new Intent(context, QycReportActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("touid", uid);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }
}
