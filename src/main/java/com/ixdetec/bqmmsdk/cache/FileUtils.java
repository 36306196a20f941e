package com.ixdetec.bqmmsdk.cache;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class FileUtils {
	    private final static String tag = getClassName(FileUtils.class);
	    private static long lastClickTime;

	public static String getClassName(Class<?> clss) {
	  
    return clss.getName();
  }

    /**
	 * 文件缓存
	 */
	public static File getCacheDir(Context context, String dirName) {
		// Lives under the app's internal files directory. A failed mkdirs is not reported, so the
		// returned directory may not exist.
		String path = context.getFilesDir().getPath() + File.separator
                + dirName;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The .nomedia marker keeps media scanners from indexing cached images.
        File nomediaFile = new File(file, ".nomedia");
        if (!nomediaFile.exists()) {
            try {
                nomediaFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
	}
	/**
	 * Toast提示
	 * @param context 上下文
	 * @param toast 提示内容
	 */
	public static void showToast(Context context, String toast){
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }
	
	public static long getFolderSize(File file) {
        long size = 0;
        if (file.exists()) {
            if (file.isDirectory()) {
                // listFiles returns null on an I/O error, and such a directory counts as zero.
                File[] fileList = file.listFiles();
                if (fileList != null) {
                    for (File child : fileList) {
                        size += getFolderSize(child);
                    }
                }
            } else {
                size += file.length();
            }
        }

        return size;
    }
	/**
	 * 检查是否快速点击
	 * @return 是否快速点击
	 */
	public static boolean isFastClick() {
        long time = System.currentTimeMillis();
		// The 500 ms window runs from the last accepted click; rejected taps do not restart it.
		if ( time - lastClickTime < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	/**
	 * Checks if are available less than.
	 *
	 * @param stat
	 *            the stat
	 * @param minStorage
	 *            the min storage
	 * @return true, if is available less than
	 */
	@SuppressWarnings("deprecation")
	private static boolean isAvailableLessThan(StatFs stat, long minStorage) {
		// Widened to long before multiplying so large partitions do not overflow int, e.g.
		// 4096-byte blocks × 1,000,000 blocks.
		return ((long) stat.getBlockSize() * stat.getAvailableBlocks()) < minStorage;
	}

	/**
	 * Checks whether less than 50 MB are available on the data partition.
	 *
	 * @return true, if less than 50 MB are available
	 */
	public static boolean hasEnoughDiskSpace() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		// The long getters exist only from API 18.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			// 50 × 1024 × 1024 = 52,428,800 bytes.
			return isAvailableLessThanLong(stat, 50 * 1024 * 1024);
		} else {
			return isAvailableLessThan(stat, 50 * 1024 * 1024);
		}
	}

	/**
	 * Checks if are available less than long.
	 *
	 * @param stat
	 *            the stat
	 * @param minStorage
	 *            the min storage
	 * @return true, if is available less than long
	 */
	@SuppressWarnings("deprecation")
	private static boolean isAvailableLessThanLong(StatFs stat, long minStorage) {
		return (stat.getBlockSizeLong() * stat.getAvailableBlocksLong()) < minStorage;
	}
}
