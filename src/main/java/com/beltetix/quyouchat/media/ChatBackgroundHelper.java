/*
 * Resolves, downloads and caches per-user chat background images, keeping everything in one
 * preferences store named vip_file_name. That store holds two kinds of entries: an image URL
 * mapped to a local JPEG path, and a gender-plus-user key mapped to the URL chosen for that user.
 * loadBackground asks resolveBackground for a path, which returns a cached file when it still
 * exists and otherwise starts an asynchronous Glide download. The download writes the bitmap under
 * the app files directory, records the entries and reports through DownloadCallback. The static
 * backgroundPath is the shared fallback used when no user-specific file resolves, and
 * preloadBackground fills it.
 */
package com.beltetix.quyouchat.media;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.common.utils.PrefsStore;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import java.io.File;
import java.io.FileOutputStream;

public class ChatBackgroundHelper {

    // 下载结束回调
    public interface DownloadCallback {
        void onDownloadEnd(boolean isDownloadSuccess);
    }

    /**
     * Shared fallback returned by resolveBackground whenever it finds no user-specific file; only
     * preloadBackground and chat-loading downloads set it, so it may still be empty.
     */
    private static String backgroundPath = "";
    /**
     * Private directory under the app's files dir; a download creates it with mkdir, which makes
     * only this last level.
     */
    private static final String cacheDirectory = AppContext.get().getFilesDir() + "/chat_bg/";
    /**
     * Records url, not a file path, as the user's selected background under buildCacheKey.
     */
    static void saveBackground(String userId, String coverUrl) {
        storeBackgroundPath(userId, coverUrl);
    }
    /**
     * 没有图片时的展示（占位）
     */
    private static void applyPlaceholder(boolean isOtherPage, ImageView coverView, String userId) {
        // Only on the other-user page is the user's stored selection reset to empty before the
        // grey fill is applied.
        if (isOtherPage) {
            PrefsStore pf = PrefsStore.open(AppContext.get(), "vip_file_name");
            pf.put(buildCacheKey(userId), "");
        }
        coverView.setBackgroundColor(Color.parseColor("#ededed"));
    }
    /**
     * 下载图片
     */
    public static void downloadBackground(final String url, final DownloadCallback callback,
                                       final String userId, final boolean isChatLoading) {
        // The bitmap arrives asynchronously in the target below, so callers learn the outcome only
        // through the callback, never from a return value.
        Glide.with(AppContext.get()).asBitmap().load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The file name is the current millisecond time, so each download writes a new
                // file; the URL entry is then overwritten to point at the newest one, and earlier
                // files for that URL stay on disk.
                String path = cacheDirectory + TimeUtil.currentTimeMillis() + ".jpg";
                try {
                    File dir = new File(cacheDirectory);
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                    // The stream is closed before any preferences are touched, so a write failure
                    // jumps to the catch with no entry recorded.
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        resource.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    }
                    // Chat-loading downloads only set the in-memory fallback; other downloads
                    // record url as the user's selection when a userId is given. In both cases the
                    // URL-to-file entry is saved next.
                    if (isChatLoading) {
                        backgroundPath = path;
                    } else if (!TextUtils.isEmpty(userId)) {
                        saveBackground(userId, url);
                    }
                    saveCacheEntry(url, path);
                    if (callback != null) {
                        callback.onDownloadEnd(true);
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onDownloadEnd(false);
                    }
                    ChatUtils.showToast(AppContext.get().getResources().getString(StringResourceIds.fail_to_net));
                    Logger.getInstance().logException(e);
                }
            }
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A Glide load failure shows the same toast and reports false, but nothing is
                // logged here.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onDownloadEnd(false);
                }
                ChatUtils.showToast(AppContext.get().getResources().getString(StringResourceIds.fail_to_net));
            }
        });
    }
    public static String getCachedBackground(String userId) {
        PrefsStore pf = PrefsStore.open(AppContext.get(), "vip_file_name");
        // Reads by the raw userId rather than by buildCacheKey, and hands back the stored string
        // only when a file exists at that path; otherwise null.
        String path = (String) pf.get(userId, "");
        if (new File(path).exists()) {
            return path;
        }
        return null;
    }
    /**
     * 解析聊天背景的本地路径，本地没有可用文件时触发下载
     */
    private static String resolveBackground(String userId, String url, boolean isOtherPage, DownloadCallback callback) {
        String result = null;
        // A null userId returns null directly, skipping even the backgroundPath fallback.
        if (userId == null) {
            return null;
        }
        PrefsStore pf = PrefsStore.open(AppContext.get(), "vip_file_name");
        // On the other-user page the passed url decides everything: an empty url clears a
        // non-empty stored selection, a cached existing file is used and the selection updated to
        // url, and a missing or absent file starts a download.
        if (isOtherPage) {
            String tmpBg = (String) pf.get(buildCacheKey(userId), "");
            if (TextUtils.isEmpty(url)) {
                if (!TextUtils.isEmpty(tmpBg)) {
                    storeBackgroundPath(userId, "");
                }
            } else {
                String path = (String) pf.get(url, "");
                if (!TextUtils.isEmpty(path)) { // 显示图片
                    if (!new File(path).exists()) { // 更新加载图片
                        downloadBackground(url, callback, userId, false);
                    } else {
                        // The stored selection is a URL, so it is rewritten only when it is empty
                        // or does not end with url.
                        if (TextUtils.isEmpty(tmpBg) || !tmpBg.endsWith(url)) {
                            storeBackgroundPath(userId, url);
                        }
                        result = path;
                    }
                } else { // 更新加载图片
                    downloadBackground(url, callback, userId, false);
                }
            }
        } else {
            // On the own page the path comes from the stored selection URL, and url is only used
            // to re-download; with no stored selection nothing is downloaded, even when url is
            // given.
            String tmpBg = (String) pf.get(buildCacheKey(userId), "");
            if (!TextUtils.isEmpty(tmpBg)) { // 显示图片
                String path = (String) pf.get(tmpBg, "");
                if (!TextUtils.isEmpty(path)) {
                    if (!new File(path).exists()) { // 更新加载图片
                        if (!TextUtils.isEmpty(url)) {
                            downloadBackground(url, callback, userId, false);
                        }
                    } else {
                        result = path;
                    }
                } else { // 更新加载图片
                    if (!TextUtils.isEmpty(url)) {
                        downloadBackground(url, callback, userId, false);
                    }
                }
            }
        }
        // Whenever a download was started, result stays null and the caller gets backgroundPath
        // instead, so the new image can only be shown by a later call, for example from the
        // callback.
        if (result == null) {
            return backgroundPath;
        } else {
            return result;
        }
    }
    private static String buildCacheKey(String userId) {
        // Joins the current gender from AppConfig with userId, e.g. a gender value of 1 and userId
        // 42 give chat_bg_142, so changing gender reads a different selection.
        return "chat_bg_" + AppConfig.getInstance().getGender() + userId;
    }
    private static void saveCacheEntry(String url, String path) {
        PrefsStore pf = PrefsStore.open(AppContext.get(), "vip_file_name");
        // Maps the image URL to its local file; resolveBackground, refreshBackground and
        // preloadBackground look files up through this entry.
        pf.put(url, path);
    }
    /**
     * Runs the same checks as the other-page branch of resolveBackground but shows nothing: an
     * empty url clears the selection, a missing entry or file downloads with no callback, and an
     * existing file only updates the selection.
     */
    public static void refreshBackground(String userId, String url) {
        PrefsStore pf = PrefsStore.open(AppContext.get(), "vip_file_name");
        if (!TextUtils.isEmpty(url)) {
            String path = (String) pf.get(url, "");
            if (TextUtils.isEmpty(path)) {
                downloadBackground(url, null, userId, false);
            } else {
                if (!new File(path).exists()) { // 更新加载图片
                    downloadBackground(url, null, userId, false);
                } else {
                    String tmpBg = (String) pf.get(buildCacheKey(userId), "");
                    if (tmpBg == null || !tmpBg.endsWith(url)) {
                        storeBackgroundPath(userId, url);
                    }
                }
            }
        } else {
            pf.put(buildCacheKey(userId), "");
        }
    }
    private static void storeBackgroundPath(String userId, String url) {
        PrefsStore pf = PrefsStore.open(AppContext.get(), "vip_file_name");
        // Only the selection is written; the URL-to-file entry is left to saveCacheEntry.
        pf.put(buildCacheKey(userId), url);
    }
    /**
     * 加载聊天背景
     *
     * @return 当前保存的聊天背景地址
     */
    public static String loadBackground(ImageView coverView, String userId, String backgroundUrl,
                                       boolean isOtherPage, DownloadCallback callback) {

        // Even when this starts a download, the path returned now is shown, or the placeholder if
        // it is empty.
        String path = resolveBackground(userId, backgroundUrl, isOtherPage, callback);
        if (!TextUtils.isEmpty(path)) {
            GlideImageLoader.loadImageWithPlaceholder(coverView, path, Color.parseColor("#ededed"));
            PrefsStore pf = PrefsStore.open(AppContext.get(), "vip_file_name");
            // Returns the stored selection URL, which may be empty, not the local path that was
            // just displayed.
            return (String) pf.get(buildCacheKey(userId), "");
        } else {
            // The grey placeholder replaces the image, and on the other-user page the stored
            // selection is cleared too.
            applyPlaceholder(isOtherPage, coverView, userId);
            return null;
        }
    }
    /**
     * 加载聊天背景
     */
    public static void preloadBackground(String backgroundUrl) {
        // Downloads pass a null userId with isChatLoading true, so a finished download only sets
        // backgroundPath and never a per-user selection.
        if (!TextUtils.isEmpty(backgroundUrl)) {
            PrefsStore pf = PrefsStore.open(AppContext.get(), "vip_file_name");
            String path = (String) pf.get(backgroundUrl, "");
            if (TextUtils.isEmpty(path)) {
                downloadBackground(backgroundUrl, null, null, true);
            } else {
                if (!new File(path).exists()) { // 更新加载图片
                    downloadBackground(backgroundUrl, null, null, true);
                } else {
                    backgroundPath = path;
                }
            }
        } else {
            // An empty URL clears the shared fallback, so later resolves without a user file show
            // the placeholder.
            backgroundPath = "";
        }
    }
}
