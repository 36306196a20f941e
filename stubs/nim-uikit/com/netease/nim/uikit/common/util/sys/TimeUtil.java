// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.common.util.sys;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    private TimeUtil() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getSecondsByMilliseconds(long milliseconds) {
        return (long) (milliseconds / 1000f + 0.5f);
    }

    /** mm:ss, or HH:mm:ss from one hour on. */
    public static String formatTime(long milliseconds) {
        long total = Math.max(milliseconds, 0) / 1000;
        long h = total / 3600;
        long m = (total % 3600) / 60;
        long s = total % 60;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static boolean isToday(long when) {
        Calendar a = Calendar.getInstance();
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(when);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** yyyyMMdd */
    public static String getDateString(long milliseconds) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(milliseconds));
    }

    /** HHmmss */
    public static String getTimeString(long milliseconds) {
        return new SimpleDateFormat("HHmmss", Locale.US).format(new Date(milliseconds));
    }

    /** Parses "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd"); 0 when it does not parse. */
    public static long dateToLong(String text) {
        if (text == null) {
            return 0;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String p : patterns) {
            try {
                Date d = new SimpleDateFormat(p, Locale.US).parse(text);
                if (d != null) {
                    return d.getTime();
                }
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    /**
     * The time label of a message: "HH:mm" today, "昨天 HH:mm" yesterday, the weekday within a week,
     * otherwise the date. With abbreviate, only the day part is shown for older times.
     */
    public static String getTimeShowString(long milliseconds, boolean abbreviate) {
        Date target = new Date(milliseconds);
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(target);
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(target);
        Calendar today = (Calendar) now.clone();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long dayStart = today.getTimeInMillis();
        long oneDay = 24L * 3600 * 1000;
        if (milliseconds >= dayStart) {
            return hm;
        }
        if (milliseconds >= dayStart - oneDay) {
            return abbreviate ? "昨天" : "昨天 " + hm;
        }
        if (milliseconds >= dayStart - 6 * oneDay) {
            String[] weekdays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
            String w = weekdays[then.get(Calendar.DAY_OF_WEEK) - 1];
            return abbreviate ? w : w + " " + hm;
        }
        String pattern = then.get(Calendar.YEAR) == now.get(Calendar.YEAR) ? "M月d日" : "yyyy年M月d日";
        String day = new SimpleDateFormat(pattern, Locale.CHINA).format(target);
        return abbreviate ? day : day + " " + hm;
    }
}
