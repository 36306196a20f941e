/*
 * Runs a one-time upgrade of stored emoji data, gated by the SDK version kept in BqmmPreferences.
 * For each stored emoji package whose first emoji image path still lies under the cache directory,
 * the package folder is moved into the files directory. Each emoji's thumb and image paths and the
 * package's chat icon path are then rewritten and saved back through EventStore. When the size
 * check fails, the package and its emoji list go to saveEmojiPackage instead.
 */
package com.ixdetec.bqmmsdk.database;

import android.content.Context;
import android.text.TextUtils;

import com.valnezo.sdk.storage.StorageUtils;
import com.ixdetec.bqmmsdk.bean.Emoji;
import com.ixdetec.bqmmsdk.bean.EmojiPackage;
import com.ixdetec.bqmmsdk.download.PackageStore;
import com.ixdetec.bqmmsdk.storage.EventStore;
import com.ixdetec.bqmmsdk.cache.BqmmPreferences;
import com.ixdetec.bqmmsdk.cache.FileUtils;

import java.io.File;
import java.util.List;

// Moves emoji files from the cache directory to the files directory and updates the stored paths.
public class EmojiCacheMigrator {
    public static void migrate(Context context) {
        // Only a stored version of 0 runs the migration. Version 2 is written after either branch,
        // so a later call that reads the stored value skips the migration.
        if (BqmmPreferences.getInstance().getSdkVersion() == 0) {
            migrateEmojiCache(context);
        }

        BqmmPreferences.getInstance().setSdkVersion(2);
    }

    private static void migrateEmojiCache(Context context) {

        final EventStore store = EventStore.getInstance();
        List<EmojiPackage> list = store.getEmojiPackages();
        if (list != null && list.size() > 0) {
            // Example: for guid "p1" the old folder is <cacheDir>/mmemoji_cache/p1 and the new one
            // is <filesDir>/mmemoji_cache/p1, so only the directory root differs.
            for (int i = 0; i < list.size(); i++) {
                //oldCachePath 旧的表情保存地址
                String oldCachePath = context.getCacheDir().getPath() + File.separator + "mmemoji_cache" + File.separator + list.get(i).getGuid();
                //newCachePath 当前SDK表情保存地址
                String newCachePath = context.getFilesDir().getPath() + File.separator + "mmemoji_cache" + File.separator + list.get(i).getGuid();

                List<Emoji> emojiList = store.getEmojis(list.get(i).getGuid()); //获取指定表情套餐下的表情
                if (emojiList != null && emojiList.size() > 0) {
                    // Only the first emoji is examined. If its image path starts with the old
                    // folder path, the whole package is treated as old data. An empty path, or a
                    // package with no emojis, is left untouched.
                    if ((!TextUtils.isEmpty(emojiList.get(0).getPathofImage())) && emojiList.get(0).getPathofImage().startsWith(oldCachePath)) {
                        // 此处需要判断是否存在旧版sdk表情数据

                        if (hasEnoughSpace(oldCachePath,emojiList.size()*2)){
                            // 有旧版本的数据， 进行数据迁移
                            File srcFile = new File(oldCachePath);
                            File desFile = new File(newCachePath);
                            // The files move first. The loop below then rewrites every record
                            // through StorageUtils.getEmojiPath, passing 1 for the thumb and 2 for
                            // the image, and passing 0 with an empty emoji guid for the package
                            // icon.
                            StorageUtils.moveDirectory(srcFile, desFile); //将文件移到当前SDK的地址中

                            //更新数据库中地址
                            for (int j = 0; j < emojiList.size(); j++) {
                                Emoji emoji = emojiList.get(j);
                                // 更新thumb和image pathofThumb
                                emoji.setPathofThumb(StorageUtils.getEmojiPath(context, list.get(i).getGuid(), emoji.getGuid(), 1)); //将数组中表情thumb（小表情）更改
                                emoji.setPathofImage(StorageUtils.getEmojiPath(context, list.get(i).getGuid(), emoji.getGuid(), 2)); //将数组中表情image（大表情）更改
                                store.saveEmoji(emoji); // 保存表情的梗概数据
                            }
                            list.get(i).setPathofchatIcon(StorageUtils.getEmojiPath(context, list.get(i).getGuid(), "", 0)); //将数组中表情套餐icon更改
                            store.updateEmojiPackage(list.get(i)); //更新数据库表情套餐的icon
                        } else {
                            saveEmojiPackage(list.get(i),emojiList);
                        }
                    }
                }
            }
        }
    }

    private static void saveEmojiPackage(EmojiPackage emojiPackage,List<Emoji> emojiList) {
        if(FileUtils.hasEnoughDiskSpace()){
            return;

        } else {
            emojiPackage.setEmojis(emojiList);
            PackageStore.savePackage(emojiPackage);
        }
    }

    /**
     * Sums the old folder with FileUtils.getFolderSize and compares the total with preSize, which
     * the caller sets to twice the emoji count. For example, 10 emojis give a preSize of 20, so a
     * folder of size 20 or more passes.
     */
    private static boolean hasEnoughSpace(String origPath, int preSize) {
        File path = new File(origPath);
        long folderSize = FileUtils.getFolderSize(path);
        return folderSize >= preSize;
    }
}
