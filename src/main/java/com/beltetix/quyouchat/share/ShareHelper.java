/*
 * Sends a ShareBean to a target chosen by an integer code: 0 and 1 go to WeChat chat and timeline,
 * 2 and 3 go to QQ and Qzone, and any other code does nothing. Except for QQ shares with no image,
 * the bean's picture is first loaded asynchronously with Glide, and the share request is built
 * only when the bitmap arrives. Requests go through the Tencent SDKs or, for beans whose getSys()
 * is 1, through a plain ACTION_SEND intent aimed at a fixed activity of the target app. Install,
 * load and send failures reach the optional ShareCallback, while QQ results come back through this
 * class's IUiListener methods, which update ShareTracker.
 */
package com.beltetix.quyouchat.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.beltetix.quyouchat.bean.ShareBean;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.login.ShareConfig;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.StringResourceIds;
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
 * One instance holds the Context, a lazily built Tencent client and the callback, and serves as
 * its own QQ result listener, so QQ outcomes for every share made through it arrive at onCancel,
 * onComplete or onError below.
 */
public class ShareHelper implements IUiListener {

    /**
     * Carries failures only: a successful hand-off is never reported through this interface.
     */
    public interface ShareCallback {
        void onShareFailed();
    }

    private Context context;
    /**
     * Mode codes compared by value in launchShareIntent: 0 builds a text/plain intent and 1 builds
     * an image intent.
     */
    private static int textType = 0;
    private static int imageType = 1;

    /**
     * The QQ paths cast this context to Activity, so codes 2 and 3 need an Activity here; Glide
     * only uses its application context.
     */
    public ShareHelper(Context context) {
        this.context = context;
    }

    /**
     * Built on the first QQ share and then reused by later QQ shares from this helper.
     */
    private Tencent tencent;
    /**
     * May stay null; every use checks for null first.
     */
    private ShareCallback callback;

    /**
     * When getImg() is non-empty, the image itself is shared. When it is empty, getImageIconURL()
     * is loaded only to make the thumbnail of a link share, so an empty img always yields a
     * webpage message.
     */
    private void shareToWeChat(final ShareBean shareBean, final int shareType) {
        boolean isIconLoad = !TextUtils.isEmpty(shareBean.getImg());
        String imgUrl = isIconLoad ? shareBean.getImg() : shareBean.getImageIconURL();
        // Loading through the application context keeps the request from depending on the Activity
        // lifecycle, and the RESOURCE disk strategy caches the decoded result for repeated shares.
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(imgUrl)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A failed load ends the share here: no WeChat request is built and the
                        // caller is told before the network toast appears.
                        if (callback != null) callback.onShareFailed();
                        ChatUtils.showToast(context.getResources().getString(StringResourceIds.fail_to_net));
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        try {
                            // The API object is created and registered on every successful load,
                            // just before it is used.
                            IWXAPI api = WXAPIFactory.createWXAPI(context, ShareConfig.getWeChatAppId(), true);
                            api.registerApp(ShareConfig.getWeChatAppId());
                            // The install check runs only after the image has loaded, so a missing
                            // client still costs one download.
                            if (!api.isWXAppInstalled()) {
                                ChatUtils.showToast("您还未安装微信客户端");
                                if (callback != null) callback.onShareFailed();
                                return;
                            }
                            if (isIconLoad) {
                                // With sys equal to 1, the SDK is bypassed: the bitmap goes
                                // through a system share intent aimed at a WeChat activity, and no
                                // ShareTracker platform is recorded on this path.
                                if (shareBean.getSys() == 1) {
                                    if (shareType == 0) {
                                        shareToWeChatApp("", "", imageType, resource);
                                    } else if (shareType == 1) {
                                        shareToWeChatTimeline("", "", resource);
                                    }
                                } else {
                                    // The bitmap belongs to Glide's cache, so it is read here
                                    // but not recycled.
                                    WXImageObject imgObj = new WXImageObject(resource);
                                    // The thumbnail is always squeezed to 100x100 pixels whatever
                                    // the aspect ratio, and it is encoded as PNG, so the quality
                                    // value of 100 has no effect.
                                    Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, 100, 100, true);
                                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                                    thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, output);
                                    byte[] imageData = output.toByteArray();

                                    WXMediaMessage msg = new WXMediaMessage(imgObj);
                                    msg.thumbData = imageData;

                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    req.message = msg;
                                    // Code 0 targets the chat scene and code 1 the timeline; the
                                    // platform is recorded in ShareTracker before sending, so
                                    // later result reporting knows the target.
                                    if (shareType == 0) {
                                        req.transaction = "share_to_wechat";
                                        req.scene = SendMessageToWX.Req.WXSceneSession;
                                        ShareTracker.setPlatform(ShareTracker.SharePlatform.Wx);
                                    } else if (shareType == 1) {
                                        req.transaction = "share_to_wechat_friends";
                                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                        ShareTracker.setPlatform(ShareTracker.SharePlatform.WxFriends);
                                    }
                                    // This only hands the request to WeChat; no result is observed
                                    // here, so a successful send triggers no callback.
                                    api.sendReq(req);
                                }
                            } else {
                                // Link mode builds the same 100x100 PNG thumbnail, but from the
                                // icon image.
                                Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, 100, 100, true);
                                ByteArrayOutputStream output = new ByteArrayOutputStream();
                                thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, output);
                                byte[] imageData = output.toByteArray();
                                WXWebpageObject webpageObject = new WXWebpageObject();
                                // The target URL becomes the shared link, and the bean's title and
                                // content become the message text.
                                webpageObject.webpageUrl = shareBean.getTargetUrl();
                                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                                msg.title = shareBean.getShareTitle();
                                msg.description = shareBean.getShareContent();
                                msg.thumbData = imageData;
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.message = msg;
                                if (shareType == 0) {
                                    req.transaction = "share_to_wechat";
                                    req.scene = SendMessageToWX.Req.WXSceneSession;
                                    ShareTracker.setPlatform(ShareTracker.SharePlatform.Wx);
                                } else if (shareType == 1) {
                                    req.transaction = "share_to_wechat_friends";
                                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                    ShareTracker.setPlatform(ShareTracker.SharePlatform.WxFriends);
                                }
                                api.sendReq(req);
                            }
                        } catch (Exception e) {
                            // Any exception while building or sending the request is logged and
                            // reported as a failure, rather than escaping the Glide callback.
                            Logger.getInstance().error(e);
                            if (callback != null) callback.onShareFailed();
                        }

                    }
                });
    }

    /**
     * Fetches the full list of installed packages and scans it linearly, comparing names without
     * regard to case, so each call costs time proportional to the number of installed apps.
     */
    private boolean isPackageInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> info = pm.getInstalledPackages(0);

        for (int i = 0; i < info.size(); i++) {
            if (info.get(i).packageName.equalsIgnoreCase(packagename)) {
                return true;
            }
        }
        return false;
    }

    private void shareToQq(final ShareBean shareBean, final int shareType) {
        // The client is created before the install check, so it exists even if this share stops
        // there.
        if (tencent == null)
            tencent = Tencent.createInstance(ShareConfig.getQqAppId(), context);
        // The QQ install check runs before any image is loaded, unlike the WeChat path.
        if (!ChatUtils.isQqInstalled(context)) {
            ChatUtils.showToast("您还未安装QQ客户端");
            if (callback != null) callback.onShareFailed();
            return;
        }
        // A non-empty img means an image share loaded asynchronously; otherwise a link share is
        // sent at once.
        if (!TextUtils.isEmpty(shareBean.getImg())) {
            Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(shareBean.getImg())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            ChatUtils.showToast(context.getResources().getString(StringResourceIds.fail_to_net));
                            if (callback != null) callback.onShareFailed();
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Only code 2 with sys equal to 1 uses the system intent to QQ; code 3
                            // with sys equal to 1 still takes the file path below.
                            if (shareType == 2 && shareBean.getSys() == 1) {
                                shareToQqApp("", "", imageType, resource);
                            } else {
                                // The bitmap is written under the public Pictures directory in
                                // img_share, because the SDK request takes a local file path.
                                File tmpFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile(), "/img_share/");
                                // Existence is checked before mkdirs, so either an existing or a
                                // newly created directory passes; if neither holds, the method
                                // ends with no toast and no callback.
                                boolean exists = tmpFile.exists();
                                boolean success = false;
                                if (!tmpFile.exists()) {
                                    success = tmpFile.mkdirs();
                                }
                                if (success || exists) {
                                    // The current time in milliseconds keeps names distinct
                                    // between shares.
                                    String newImgName = "share_" + System.currentTimeMillis() + ".jpg";
                                    File currentFile = new File(tmpFile, newImgName);
                                    Logger.getInstance().debug("currentFile:" + currentFile.getAbsolutePath());
                                    FileOutputStream fileOutputStream = null;
                                    try {
                                        fileOutputStream = new FileOutputStream(currentFile);
                                        // The file is fully written and flushed before its path is
                                        // handed to QQ, which reads it afterwards.
                                        resource.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                        fileOutputStream.flush();

                                        // Codes 2 and 3 build the same bundle and both call
                                        // shareToQQ; they differ only in the cflag value and the
                                        // platform recorded in ShareTracker.
                                        if (shareType == 2) {
                                            final Bundle shareParams = new Bundle();
                                            shareParams.putInt("req_type", 5);
                                            shareParams.putString("imageLocalUrl", currentFile.getAbsolutePath());
                                            shareParams.putString("appName", context.getString(StringResourceIds.app_name));
                                            shareParams.putInt("cflag", 2);
                                            ShareTracker.setPlatform(ShareTracker.SharePlatform.QQ);
                                            // Inside the anonymous target, the outer instance must
                                            // be named explicitly to register it as the listener.
                                            tencent.shareToQQ((Activity) context, shareParams, ShareHelper.this);
                                        } else if (shareType == 3) {
                                            final Bundle shareParams = new Bundle();
                                            shareParams.putInt("req_type", 5);
                                            shareParams.putString("imageLocalUrl", currentFile.getAbsolutePath());
                                            shareParams.putString("appName", context.getString(StringResourceIds.app_name));
                                            shareParams.putInt("cflag", 1);
                                            ShareTracker.setPlatform(ShareTracker.SharePlatform.Qzone);
                                            tencent.shareToQQ((Activity) context, shareParams, ShareHelper.this);
                                        }
                                    } catch (Exception e) {
                                        // A failed write or a context that is not an Activity ends
                                        // up here and is reported as a failure; the finally block
                                        // still closes the stream.
                                        Logger.getInstance().error(e);
                                        if (callback != null) callback.onShareFailed();
                                    } finally {
                                        if (fileOutputStream != null) {
                                            try {
                                                fileOutputStream.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
        } else {
            // Link shares skip the image download: QQ receives the icon URL as a single string
            // along with the app name.
            if (shareType == 2) {
                final Bundle shareParams = new Bundle();
                shareParams.putInt("req_type", 1);
                //标题
                shareParams.putString("title", shareBean.getShareTitle());
                //摘要
                shareParams.putString("summary", shareBean.getShareContent());
                //内容地址
                shareParams.putString("targetUrl", shareBean.getTargetUrl());
                //网络图片地址
                shareParams.putString("imageUrl", shareBean.getImageIconURL());
                shareParams.putString("appName", context.getString(StringResourceIds.app_name));
                ShareTracker.setPlatform(ShareTracker.SharePlatform.QQ);
                tencent.shareToQQ((Activity) context, shareParams, this);
            } else if (shareType == 3) {
                // Qzone takes its images as a list of URLs and goes through shareToQzone, without
                // an app name.
                final Bundle shareParams = new Bundle();
                shareParams.putInt("req_type", 1);
                //标题
                shareParams.putString("title", shareBean.getShareTitle());
                //摘要
                shareParams.putString("summary", shareBean.getShareContent());
                //内容地址
                shareParams.putString("targetUrl", shareBean.getTargetUrl());
                // The list holds exactly one entry, the icon URL, even when that URL is null or
                // empty.
                ArrayList<String> iconList = new ArrayList<>();
                iconList.add(shareBean.getImageIconURL());
                shareParams.putStringArrayList("imageUrl", iconList);
                ShareTracker.setPlatform(ShareTracker.SharePlatform.Qzone);
                tencent.shareToQzone((Activity) context, shareParams, this);
            }
        }
    }

    /**
     * Codes 0 and 1 both pass through unchanged; the code itself selects the chat or the timeline
     * scene later.
     */
    private void dispatchWeChat(ShareBean bean, int shareType) {
        shareToWeChat(bean, shareType);
    }


    /**
     * An empty package name opens a chooser titled with the subject. Otherwise the intent targets
     * the given class explicitly, and the app must be installed first, or the user is asked to
     * install displayName.
     */
    @SuppressLint("NewApi")
    private void launchShareIntent(String packageName, String targetClassName, String displayName, String subject, String text, int shareIntentType, Bitmap shareBitmap) {
        // With an empty package name the install check is skipped, since no specific app is
        // needed.
        if (!packageName.isEmpty() && !isPackageInstalled(context, packageName)) {
            ChatUtils.showToast("请先安装" + displayName);
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);

        // Any mode other than the two codes leaves the intent with no type and no extras.
        if (shareIntentType == textType) {
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, subject);
            share.putExtra(Intent.EXTRA_TEXT, text);
        } else if (shareIntentType == imageType) {
            share.setType("image/*");
            // insertImage adds the bitmap to the shared media store and returns a content URI
            // string, or null; on null the intent is still sent, without a stream.
            String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), shareBitmap, null, null);
            if (path != null) {
                Uri contentUri = Uri.parse(path);
                share.putExtra(Intent.EXTRA_STREAM, contentUri);
            }
        }
        // This flag lets the activity start even when the context is not an Activity.
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!packageName.isEmpty()) {
            ComponentName cn = new ComponentName(packageName, targetClassName);
            share.setComponent(cn);

            // An explicit component skips the chooser, so the named class must exist in the target
            // app.
            context.startActivity(share);
        } else {
            Intent chooser = Intent.createChooser(share, subject); // Title
            context.startActivity(chooser);
        }
    }

    private void shareToQqApp(String subject, String text, int shareIntentType, Bitmap shareImage) {
        // Both the text and the image go to QQ's JumpActivity; callers here pass empty subject and
        // text.
        launchShareIntent("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity", "QQ", subject, text, shareIntentType, shareImage);
    }

    private void shareToWeChatApp(String subject, String text, int shareIntentType, Bitmap shareImage) {
        // Sends to WeChat's image share screen for a chat; the mode is passed in, though the only
        // caller uses image mode.
        launchShareIntent("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", "微信", subject, text, shareIntentType, shareImage);
    }

    private void shareToWeChatTimeline(String subject, String text, Bitmap shareImage) {
        // Image mode is fixed here, because this timeline screen is used only for bitmaps.
        launchShareIntent("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI", "微信", subject, text, imageType, shareImage);
    }

    /**
     * Can be replaced at any time; loads already in progress read the field when they finish, so
     * they report to the newest callback.
     */
    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    /**
     * Codes outside 0 to 3 fall to the default branch and return silently, without a callback.
     */
    public void share(ShareBean shareBean, int shareType) {
        switch (shareType) {
            case 0:
                dispatchWeChat(shareBean, shareType);
                break;
            case 1:
                dispatchWeChat(shareBean, shareType);
                break;
            case 2:
                shareToQq(shareBean, shareType);
                break;
            case 3:
                shareToQq(shareBean, shareType);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancel() {
        // A cancelled QQ share clears both the scene and the platform in ShareTracker, so no stale
        // target is left for a later report.
        ChatUtils.showToast("取消分享");
        ShareTracker.setScene(ShareTracker.ShareScene.None);
        ShareTracker.setPlatform(ShareTracker.SharePlatform.None);
    }

    @Override
    public void onComplete(Object o) {
        // On success the result is reported to ShareTracker; the scene and platform are not reset
        // here.
        ChatUtils.showToast("分享成功");
        ShareTracker.reportShareResult();
    }

    @Override
    public void onError(UiError uiError) {
        ChatUtils.showToast("分享失败");
        // The SDK error code and message are only logged at debug level; the user sees a generic
        // failure toast, and the tracker is cleared as on cancel.
        Logger.getInstance().debug(uiError.errorCode + "," + uiError.errorMessage);
        ShareTracker.setScene(ShareTracker.ShareScene.None);
        ShareTracker.setPlatform(ShareTracker.SharePlatform.None);
    }
}
