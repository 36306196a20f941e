/*
 * Sends a ShareBean's content to WeChat chat or timeline, QQ or Qzone, with the target chosen by
 * the bean's type in share(). Image shares and WeChat link shares first load a bitmap with Glide.
 * The load callback then either builds an SDK request (a WeChat SendMessageToWX, or a Tencent
 * bundle pointing at a PNG saved to the pictures folder) or, when the bean's sys flag is 1, hands
 * the bitmap to a system ACTION_SEND intent aimed at a fixed activity of the target app. Before
 * each SDK send the platform is recorded in ShareTracker. The QQ SDK callbacks on this object show
 * a toast and then either report the result or clear the tracker.
 */
package com.beltetix.quyouchat.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.bean.ShareBean;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.login.ShareConfig;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the IUiListener passed to every Tencent share call, so the instance that started a
 * QQ or Qzone share also receives its outcome.
 */
public class ShareManager implements IUiListener {

    /**
     * Used for Glide, resources, package checks and starting activities; the QQ SDK paths cast it
     * to Activity, so it must be an Activity when those paths run.
     */
    private Context context;
    /**
     * Created on the first QQ or Qzone share and reused by later shares from the same instance.
     */
    private                 Tencent tencent;

    public ShareManager(Context context){
        this.context = context;
    }

    /**
     * Loads the bean's full image (shareType 0) or its icon URL (link share) as a bitmap, skipping
     * the memory cache but keeping the decoded resource in the disk cache, and does all sending
     * from the Glide callback. The scene comes from the bean type: 0 is chat session and 1 is
     * timeline.
     */
    private void shareWeChatMessage(final ShareBean bean) {

        int scene = bean.getType();
        final boolean useImage = bean.getShareType() == 0;
        String imgUrl = useImage ? bean.getImg() : bean.getImageIconURL();

        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(imgUrl)
                .skipMemoryCache(true)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(new SimpleTarget<Bitmap>() {
                    // When the image can't be loaded no share is attempted; the user only sees the
                    // network-failure toast.
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        ChatUtils.showToast(context.getResources().getString(StringResourceIds.fail_to_net));
                    }
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        try {
                            // The API object is created and registered with the configured app id
                            // on every successful load, before the install check.
                            IWXAPI api = WXAPIFactory.createWXAPI(context, ShareConfig.getWxAppId(), true);
                            api.registerApp(ShareConfig.getWxAppId());

                            // The bitmap is recycled on this early return because no share will
                            // use it.
                            if (!api.isWXAppInstalled()) {
                                ChatUtils.showToast("您还未安装微信客户端");
                                resource.recycle();
                                return;
                            }

                            if (useImage) {
                                // With sys set to 1 the image goes through the system share intent
                                // instead of the SDK; scene 0 targets the chat activity and scene
                                // 1 the timeline activity.
                                if (bean.getSys() == 1) {
                                    if (scene == 0) {
                                        shareImageToWeChat("", "", imageType, resource);
                                    } else if (scene == 1) {
                                        shareImageToTimeline("", "", resource);
                                    }
                                }  else {
                                    WXImageObject imgObj = new WXImageObject(resource);
                                    // The SDK message carries a 100x100 PNG thumbnail alongside
                                    // the full image object.
                                    Bitmap thumbBitmap = Bitmap.createScaledBitmap(resource, 100, 100, true);
                                    resource.recycle();

                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    thumbBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                    byte[] bytes = baos.toByteArray();

                                    WXMediaMessage msg = new WXMediaMessage(imgObj);

                                    msg.thumbData = bytes;

                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    req.message = msg;

                                    // The transaction string tags the request, and the platform
                                    // recorded here is what ShareTracker later reports; share()
                                    // only routes scene 0 or 1 here.
                                    if (scene == 0) {
                                        req.transaction = "share_to_wechat";
                                        req.scene = SendMessageToWX.Req.WXSceneSession;
                                        ShareTracker.setPlatform(ShareTracker.SharePlatform.Wx);
                                    } else if (scene == 1) {
                                        req.transaction = "share_to_wechat_friends";
                                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                        ShareTracker.setPlatform(ShareTracker.SharePlatform.WxFriends);
                                    }

                                    api.sendReq(req);
                                }
                            } else {

                                // Link shares use the loaded icon only as a 100x100 thumbnail; the
                                // shared page is the bean's target URL, with its title and content
                                // as the message text.
                                Bitmap thumbBitmap = Bitmap.createScaledBitmap(resource, 100, 100, true);
                                resource.recycle();

                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                thumbBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                byte[] bytes = baos.toByteArray();

                                WXWebpageObject webpage = new WXWebpageObject();
                                webpage.webpageUrl = bean.getTargetUrl();

                                WXMediaMessage message = new WXMediaMessage(webpage);
                                message.title = bean.getShareTitle();
                                message.description = bean.getShareContent();
                                message.thumbData = bytes;

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.message = message;
                                if (scene == 0) {
                                    req.transaction = "share_to_wechat";
                                    req.scene = SendMessageToWX.Req.WXSceneSession;
                                    ShareTracker.setPlatform(ShareTracker.SharePlatform.Wx);
                                } else if (scene == 1) {
                                    req.transaction = "share_to_wechat_friends";
                                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                    ShareTracker.setPlatform(ShareTracker.SharePlatform.WxFriends);
                                }

                                api.sendReq(req);
                            }

                        } catch (Exception e) {
                            Logger.getInstance().logException(e);
                            ChatUtils.showToast(e.getMessage());
                        }
                    }
                });

    }

    /**
     * Scans every installed package and compares names case-insensitively; an empty package list
     * returns false.
     */
    private boolean isPackageInstalled(Context context, String packagename) {
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);

        for (int i = 0; i < packageInfos.size(); ++i) {
            if (packageInfos.get(i).packageName.equalsIgnoreCase(packagename)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Routes type 2 to QQ and type 3 to Qzone. Image shares (shareType 0) load the bitmap and then
     * either use the system intent (QQ with sys 1) or save a PNG and pass its local path to the
     * SDK. Link shares send title, summary, target URL and icon URL straight to the SDK without
     * loading any image.
     */
    private void shareQq(final ShareBean bean) {
        final int type = bean.getType();
        boolean useImage = bean.getShareType() == 0;

        if(tencent==null) {
            tencent = Tencent.createInstance(ShareConfig.getQqAppId(), context);
        }

        // The install check gates every QQ and Qzone path; when it fails only a toast is shown.
        if(ChatUtils.isQqInstalled(context)){


            if(useImage){
                Glide.with(context.getApplicationContext())
                        .asBitmap()
                        .load(bean.getImg())
                        .skipMemoryCache(true)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                ChatUtils.showToast(context.getResources().getString(StringResourceIds.fail_to_net));
                            }
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Only QQ (type 2) uses the system intent for sys 1; Qzone image
                                // shares always take the saved-file route.
                                if(type == 2 && bean.getSys() == 1)  {
                                    shareImageToQq("", "", imageType, resource);
                                } else {

                                    // The image is written into an img_share folder under the
                                    // public pictures directory, so the SDK can read it by
                                    // absolute path.
                                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile(), "/img_share/");

                                    boolean existed = file.exists();
                                    boolean isExist = false;

                                    // The mkdirs result decides whether to continue: if the folder
                                    // neither existed nor could be created, nothing is shared and
                                    // no message is shown.
                                    if (!file.exists()) {
                                        isExist = file.mkdirs();
                                    }
                                    if (isExist || existed) {

                                        // The millisecond timestamp gives each share its own file
                                        // name, in the form share_<millis>.png.
                                        String imageName = "share_" + System.currentTimeMillis() + ".png";
                                        File currentFile = new File(file, imageName);
                                        Logger.getInstance().log("currentFile:" + currentFile.getAbsolutePath());

                                        FileOutputStream fos = null;
                                        try {
                                            fos = new FileOutputStream(currentFile);
                                            resource.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                            // Flushing before the SDK call makes sure the whole
                                            // PNG is on disk before its path is handed over.
                                            fos.flush();

                                            // The QQ and Qzone image bundles differ only in cflag
                                            // (2 here, 1 below) and in the platform recorded; both
                                            // go through shareToQQ.
                                            if (type == 2) {
                                                Bundle params = new Bundle();
                                                params.putInt("req_type", 5);
                                                params.putString("imageLocalUrl", currentFile.getAbsolutePath());
                                                params.putString("appName", context.getString(StringResourceIds.app_name));

                                                params.putInt("cflag", 2);

                                                ShareTracker.setPlatform(ShareTracker.SharePlatform.QQ);

                                                // The cast requires context to be an Activity, and
                                                // the outcome comes back to this object's listener
                                                // methods.
                                                tencent.shareToQQ((Activity) context, params, ShareManager.this);
                                            } else if (type == 3) {

                                                Bundle params = new Bundle();
                                                params.putInt("req_type", 5);
                                                params.putString("imageLocalUrl", currentFile.getAbsolutePath());
                                                params.putString("appName", context.getString(StringResourceIds.app_name));

                                                params.putInt("cflag", 1);

                                                ShareTracker.setPlatform(ShareTracker.SharePlatform.Qzone);

                                                tencent.shareToQQ((Activity) context, params, ShareManager.this);

                                            }
                                        } catch (Exception e) {
                                            ChatUtils.showToast(e.getMessage());
                                            Logger.getInstance().logException(e);
                                        } finally {
                                            if (fos != null) {
                                                try {
                                                    fos.close();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        });


            }else{
                // A QQ link share passes the icon as a single imageUrl string.
                if (type == 2) {
                    Bundle params = new Bundle();
                    params.putInt("req_type", 1);
                    params.putString("title", bean.getShareTitle());
                    params.putString("summary", bean.getShareContent());
                    params.putString("targetUrl", bean.getTargetUrl());
                    params.putString("imageUrl", bean.getImageIconURL());
                    params.putString("appName", context.getString(StringResourceIds.app_name));

                    ShareTracker.setPlatform(ShareTracker.SharePlatform.QQ);

                    tencent.shareToQQ((Activity) context, params, this);

                } else if (type == 3) {

                    // Qzone expects the image URL inside a string list rather than a single
                    // string, and goes through shareToQzone instead of shareToQQ.
                    final Bundle params = new Bundle();
                    params.putInt("req_type", 1);
                    params.putString("title", bean.getShareTitle());
                    params.putString("summary", bean.getShareContent());
                    params.putString("targetUrl", bean.getTargetUrl());
                    final ArrayList<String> list = new ArrayList<>();
                    list.add(bean.getImageIconURL());
                    params.putStringArrayList("imageUrl", list);

                    ShareTracker.setPlatform(ShareTracker.SharePlatform.Qzone);

                    tencent.shareToQzone((Activity) context, params, this);
                }
            }
        }else{
            ChatUtils.showToast("您还未安装QQ客户端");
        }
    }

    /**
     * Content-kind codes compared in startShareIntent: textType keeps Java's default of 0 and
     * imageType is 1.
     */
    private static int textType;
    private static int imageType = 1;

    private void shareWeChat(ShareBean bean){
        shareWeChatMessage(bean);
    }

    /**
     * Builds an ACTION_SEND intent. The text kind puts subject and content in as extras; the image
     * kind stores the bitmap in the media store and attaches the returned URI. With a package name
     * it first checks the install (toast and return if missing) and then launches the given
     * activity directly; an empty package name opens a chooser titled with the subject.
     */
    @SuppressLint("NewApi")
    private void startShareIntent(String packageName, String act, String appName, String subject, String content, int type, Bitmap bitmap){
        if (!packageName.isEmpty() && !isPackageInstalled(context, packageName)) {
            ChatUtils.showToast("请先安装"+appName);
            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);

        if (type == textType)
        {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, content);
        }
        else if(type == imageType)
        {
            // the image is put into the media store so the target app can read it by uri
            intent.setType("image/*");

            // insertImage returns null when it can't store the image, and the intent is then sent
            // with no stream attached.
            String savedImageURL = MediaStore.Images.Media.insertImage(
                    context.getContentResolver(),
                    bitmap,
                    null,
                    null
            );

            if(savedImageURL != null) {
                Uri imageUri = Uri.parse(savedImageURL);
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            }

        }
        // NEW_TASK lets the launch work even when context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if(!packageName.isEmpty())
        {
            intent.setComponent(new ComponentName(packageName, act));
            context.startActivity(intent);
        }
        else
        {
            context.startActivity(Intent.createChooser(intent, subject));
        }

    }
    /**
     * Fixed QQ package and activity pair; the callers shown pass empty subject and content and the
     * image kind.
     */
    private void shareImageToQq(String subject, String content, int type, Bitmap bitmap) {
        startShareIntent("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity", "QQ", subject, content, type, bitmap);
    }

    /**
     * Fixed WeChat chat-share package and activity pair; the type argument decides text or image
     * handling.
     */
    private void shareImageToWeChat(String subject, String content, int type, Bitmap bitmap) {
        startShareIntent("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", "微信", subject, content, type, bitmap);
    }

    /**
     * The timeline target always uses the image kind, whatever the caller wants.
     */
    private void shareImageToTimeline(String subject, String content, Bitmap bitmap) {
        startShareIntent("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI", "微信", subject, content, imageType, bitmap);
    }

    /**
     * Entry point for all shares; types outside 0 to 3 fall to the default branch and nothing
     * happens.
     */
    public void share(ShareBean bean){
        int type = bean.getType();
        // 0: WeChat session, 1: WeChat timeline, 2: QQ, 3: Qzone
        switch (type) {
            case 0:
            case 1:
                shareWeChat(bean);
                break;
            case 2:
            case 3:
                shareQq(bean);
                break;
            default:
                break;
        }
    }

    /**
     * Cancel clears both scene and platform, so a later report can't pick up this share's values.
     */
    @Override
    public void onCancel() {
        ChatUtils.showToast("取消分享");

        ShareTracker.setScene(ShareTracker.ShareScene.None);
        ShareTracker.setPlatform(ShareTracker.SharePlatform.None);
    }

    /**
     * Only a successful QQ or Qzone share triggers a report, which uses the scene and platform set
     * before the share started.
     */
    @Override
    public void onComplete(Object o) {
        ChatUtils.showToast("分享成功");

        ShareTracker.reportShareResult();
    }

    /**
     * Logs the SDK error code and message, then clears the tracker the same way as cancel.
     */
    @Override
    public void onError(UiError uiError) {
        ChatUtils.showToast("分享失败");

        Logger.getInstance().log(uiError.errorCode + "," + uiError.errorMessage);

        ShareTracker.setScene(ShareTracker.ShareScene.None);
        ShareTracker.setPlatform(ShareTracker.SharePlatform.None);
    }
}
