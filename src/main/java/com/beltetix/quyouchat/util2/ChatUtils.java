/*
 * Static helpers for the chat screens: hashing to hex, formatting numbers, distances and activity
 * times for display, building query strings and URL-encoded text, filling badge and medal views,
 * and showing toasts, the keyboard and vibration. All members are static, and the only shared
 * state is one Gson instance used by toJson. Several helpers read the application through
 * AppContext.getContext(), so that context must exist before they run. Some helpers build on
 * others: formatWanDecimal divides through divide2, the text distance formatter parses and then
 * hands off to the float one, setLevelBadge takes its icon from getLevelIconRes, and sha1 encodes
 * through bytesToHex.
 */
package com.beltetix.quyouchat.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cts.ihttp.bean.honor.HonorTag;
import com.cts.ihttp.bean.honor.RoomHonor;
import com.google.gson.Gson;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.chat.prefs.LoveClubPrefs;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.base.ui.view.toast.ToastHelper;
import com.beltetix.quyouchat.login.LoginManager;
import com.beltetix.quyouchat.analytics.AnalyticsReporter;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import g.e.a.a.a;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class ChatUtils {
    /**
     * One Gson instance is shared by every toJson call instead of being built per call.
     */
    private static Gson gson = new Gson();

    /**
     * Joins the login channel and the value from a.e with an underscore; with channel 3 and an
     * empty value the key is "3_", otherwise "3_" followed by that value.
     */
    public static String getCacheKey() {
        int currentId = LoginManager.getInstance().getChannel();
        String robotId = a.e(AppContext.getContext());
        if (TextUtils.isEmpty(robotId)) {
            return currentId + "_";
        } else {
            return currentId + "_" + robotId;
        }
    }

    /**
     * Loads url into imageView with a center crop, showing res while loading, with no crossfade,
     * and caches the transformed result on disk rather than the source data.
     */
    public static void loadImage(Context context, String url, int res, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(RequestOptions.centerCropTransform().placeholder(res).dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);
    }

    /*渠道判断*/
    public static boolean isSpecialChannel(Context context) {
        try {

            // Appending "" turns the channel id into text so the suffix test works; a channel of
            // 10025 matches, and a NameNotFoundException falls through to false.
            String channel = AnalyticsReporter.getChannelId(context) + "";

            return channel.endsWith("025");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Scans every installed package for one fixed package name and stops at the first match.
     */
    public static boolean isQqInstalled(Context context) {
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> infos = manager.getInstalledPackages(0);
        if (infos != null) {
            for (int i = 0; i < infos.size(); i++) {
                PackageInfo packageInfo = infos.get(i);
                if (packageInfo.packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Hashes the UTF-8 bytes and returns 32 lowercase hex characters, two per byte.
     */
    public static String md5(String string) {
        byte[] hash;

        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Bytes below 0x10 need a leading zero, so 0x0a becomes "0a" and every byte keeps two
            // characters.
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    /**
     * Returns true only when both strings are non-empty and equal, so two nulls or two empty
     * strings give false.
     */
    public static boolean equalsNonEmpty(String a, String b) {
        boolean equalsNonEmpty = true;
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b) || !a.equals(b)) {
            equalsNonEmpty = false;
        }
        return equalsNonEmpty;
    }

    /**
     * A sex of 2 picks the girl background and any other value the boy background; the text always
     * shows the age.
     */
    public static void setSexBadge(TextView sexBadge, int sex, int age) {
        if (sex == 2) {
            sexBadge.setBackgroundResource(DrawableResources.user_sex_girl);
        } else {
            sexBadge.setBackgroundResource(DrawableResources.user_sex_boy);
        }
        sexBadge.setText(String.valueOf(age));
    }

    /**
     * Caps the text at maxCount as measured by StringUtil.counterChars, trimming characters just
     * typed before the cursor.
     */
    public static void limitTextLength(EditText editText, final int maxCount) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting from s fires afterTextChanged again, so the listener is detached while
                // trimming and re-attached at the end to avoid re-entry.
                editText.removeTextChangedListener(this);
                boolean haveShowToast = false;
                int cursorPos = editText.getSelectionEnd();
                // Removes one character before the cursor per pass until the count fits; it stops
                // at cursor 0 even if the text is still over the limit, and the toast shows at
                // most once per edit.
                while (StringUtil.counterChars(s.toString()) > maxCount && cursorPos > 0) {
                    if (!haveShowToast) {
                        showToast("字数已达上限");
                        haveShowToast = true;
                    }
                    s.delete(cursorPos - 1, cursorPos);
                    cursorPos--;
                }
                // Puts the cursor where the deletions ended, so it stays next to the remaining
                // typed text.
                editText.setSelection(cursorPos);

                editText.addTextChangedListener(this);
            }
        });
    }

    /**
     * Showing uses toggleSoftInput, which flips the current state, while hiding needs view to be
     * attached so that it has a window token.
     */
    public static void toggleKeyboard(boolean show, Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without an input method service the call does nothing.
        if (inputMethodManager == null) {
            return;
        }
        if (show) {
            // 显示键盘
            inputMethodManager.toggleSoftInput(2, 0);
        } else {
            // 隐藏键盘
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setLevelBadge(TextView levelBadge, int sex, int level) {
        levelBadge.setBackgroundResource(getLevelIconRes(sex, level));
        levelBadge.setText(String.valueOf(level));
    }

    /**
     * Picks levelGirl when sex is 2, else levelBoy, and passes sex on so the icon set matches the
     * chosen level.
     */
    public static void setLevelBadgeBySex(TextView levelBadge, int sex, int levelBoy, int levelGirl) {
        if (sex == 2) { // girl
            setLevelBadge(levelBadge, sex, levelGirl);
        } else {
            setLevelBadge(levelBadge, sex, levelBoy);
        }
    }

    /**
     * Maps the level to one of five icons: 0 to 2, 3 to 4, 5 to 6, 7 to 9, and 10 or more; a level
     * of 7 shows the fourth icon.
     */
    public static void setSweetLevelIcon(ImageView imageView, int level) {
        // A negative level leaves the image unchanged.
        if (level < 0) {
            return;
        }
        int resId;
        switch (level) {
            case 0:
            case 1:
            case 2:
                resId = DrawableResources.im_sweet_level_1_icon;
                break;
            case 3:
            case 4:
                resId = DrawableResources.im_sweet_level_2_icon;
                break;
            case 5:
            case 6:
                resId = DrawableResources.im_sweet_level_3_icon;
                break;
            case 7:
            case 8:
            case 9:
                resId = DrawableResources.im_sweet_level_4_icon;
                break;
            default:
                resId = DrawableResources.im_sweet_level_5_icon;
                break;
        }
        imageView.setImageResource(resId);
    }

    public static void showNetworkUnstableToast() {
        showToast("网络不稳定,请检查你的网络后重试");
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Does nothing when the device gives no vibrator service.
     */
    public static void vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }

    /**
     * Returns 40 lowercase hex characters of the SHA-1 digest.
     */
    public static String sha1(String string) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, SHA-1 should be supported?", e);
        }
        // The bytes come from the platform default charset, while md5 uses UTF-8 explicitly.
        md.update(string.getBytes());
        byte[] sha1hash = md.digest();
        return bytesToHex(sha1hash);
    }

    /**
     * Resolves the string through the application context and shows it with the same 1500 duration
     * as showToast.
     */
    public static void showToastRes(int res) {
        ToastHelper.getInstance().show(AppContext.getContext().getString(res), 1500);
    }

    public static void showToast(String message) {
        ToastHelper.getInstance().show(message, 1500);
    }

    /**
     * Removes slash, colon, asterisk, question mark, angle brackets, pipe, double quote, newline
     * and tab, then trims; "a/b:c?.txt " becomes "abc.txt".
     */
    public static String sanitizeFileName(String filename) throws PatternSyntaxException {
        Pattern pattern = Pattern.compile("[/\\:*?<>|\"\n\t]");
        Matcher matcher = pattern.matcher(filename);
        filename = matcher.replaceAll("").trim();
        return filename;
    }

    private static String joinKeyValue(String key, String value) {
        return key + "=" + value;
    }

    /**
     * Joins the entries as key=value pairs separated by "&", in the map's iteration order, with
     * keys and values as given; {a=1, b=2} can give "a=1&b=2".
     */
    public static String buildQueryString(Map<String, String> parameters) {
        List<String> keys = new ArrayList<String>(parameters.keySet());
        StringBuilder builder = new StringBuilder();
        // Every entry except the last gets a trailing "&", so the string never ends with a
        // separator.
        for (int i = 0; i < keys.size() - 1; i++) {
            String key = keys.get(i);
            builder.append(joinKeyValue(key, parameters.get(key)));
            builder.append("&");
        }
        // The map needs at least one entry; with an empty map keys.get(-1) throws
        // IndexOutOfBoundsException.
        String key = keys.get(keys.size() - 1);
        builder.append(joinKeyValue(key, parameters.get(key)));
        return builder.toString();
    }

    /**
     * Same two-digits-per-byte lowercase hex as md5, padding single digits with a leading zero.
     */
    private static String bytesToHex(byte[] bytes) {
        String hash = "";
        for (int i = 0; i < bytes.length; i++) {
            String temp = Integer.toHexString(bytes[i] & 0xFF);
            if (temp.length() == 1) {
                hash += "0";
                hash += temp;
            } else {
                hash += temp;
            }
        }
        return hash;
    }

    /**
     * Builds a filled rounded rectangle whose corner radii are given in dp and converted to
     * pixels; color must be text that Color.parseColor accepts, such as "#FF0000", or it throws
     * IllegalArgumentException.
     */
    public static Drawable createRoundRectDrawable(String color, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // RoundRectShape takes eight values, an x and y radius for each corner, clockwise from
        // top-left, so each corner's dp value appears twice.
        float[] outerRadii = new float[]{ScreenUtil.dip2px(topLeft), ScreenUtil.dip2px(topLeft), ScreenUtil.dip2px(topRight), ScreenUtil.dip2px(topRight), ScreenUtil.dip2px(bottomRight), ScreenUtil.dip2px(bottomRight), ScreenUtil.dip2px(bottomLeft), ScreenUtil.dip2px(bottomLeft)};
        RoundRectShape shape = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setColor(Color.parseColor(color));
        return drawable;
    }

    /**
     * Rebuilds layout as a row of medal labels, at most maxCount, or hides it when there are no
     * medals.
     */
    public static void showHonorMedals(final Context context, RoomHonor roomhonor, int maxCount, LinearLayout layout) {
        if (roomhonor == null || roomhonor.getMedal() == null || roomhonor.getMedal().size() <= 0) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated calls from stacking labels onto the old ones.
            layout.removeAllViews();
            int realCount = roomhonor.getMedal().size();
            // Only indices below both maxCount and the medal count are used; with maxCount 3 and 2
            // medals, two labels at most are added.
            for (int i = 0; i < maxCount; i++) {
                if (i < realCount) {
                    final HonorTag honorTag = roomhonor.getMedal().get(i);
                    // A medal with no background color is skipped, so the row can hold fewer
                    // labels than the loop allows.
                    if (TextUtils.isEmpty(honorTag.getBg())) {
                        continue;
                    }
                    TextView honor = new TextView(context);
                    honor.setText(honorTag.getTitle());
                    honor.setTextSize(12);
                    honor.setPadding(ScreenUtil.dip2px(7), 0, ScreenUtil.dip2px(7), 0);
                    honor.setGravity(Gravity.CENTER);
                    honor.setMaxLines(1);
                    honor.setTextColor(Color.WHITE);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    honor.setLayoutParams(lp);
                    float[] outerRadii = new float[]{ScreenUtil.dip2px(5), ScreenUtil.dip2px(5), ScreenUtil.dip2px(5), ScreenUtil.dip2px(5), ScreenUtil.dip2px(5), ScreenUtil.dip2px(5), ScreenUtil.dip2px(5), ScreenUtil.dip2px(5)};
                    RoundRectShape shape = new RoundRectShape(outerRadii, null, null);
                    ShapeDrawable drawable = new ShapeDrawable(shape);
                    // The background is stored without the leading "#", as in "FF8800", so "#" is
                    // prepended before parsing.
                    drawable.getPaint().setColor(Color.parseColor("#" + honorTag.getBg()));
                    // When the second medal is drawn, the layout's own background also takes that
                    // medal's color with the same 5dp corners.
                    if (i == 1) {
                        ShapeDrawable drawable1 = new ShapeDrawable(new RoundRectShape(new float[]{ScreenUtil.dip2px(5), ScreenUtil.dip2px(5), ScreenUtil.dip2px(5), ScreenUtil.dip2px(5), ScreenUtil.dip2px(5), ScreenUtil.dip2px(5), ScreenUtil.dip2px(5), ScreenUtil.dip2px(5)}, null, null));

                        drawable1.getPaint().setColor(Color.parseColor("#" + honorTag.getBg()));
                        layout.setBackground(drawable1);
                    }
                    drawable.getPaint().setStyle(Paint.Style.FILL);
                    honor.setBackground(drawable);
                    layout.addView(honor);
                }
            }
        }

    }

    /**
     * Decodes a drawable resource and returns it resized to exactly reqW by reqH, or null if
     * decoding fails.
     */
    public static Bitmap decodeScaledBitmap(Resources res, int id, int reqW, int reqH) {
        int density = res.getDisplayMetrics().densityDpi;
        TypedValue value = new TypedValue();
        try {
            // Opening the raw resource fills value with the density of the folder the resource
            // came from; the stream is only opened to read that and is closed at once.
            res.openRawResource(id, value).close();
        } catch (IOException ignored) {
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.outWidth = reqW;
        opts.outHeight = reqH;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bmp;
        // On screens denser than xhdpi, the target density is set to the resource's own density,
        // so the decoder does not scale it before the final resize, and the RGB_565 option applies
        // only in this branch.
        if (density > DisplayMetrics.DENSITY_XHIGH) {
            opts.inTargetDensity = value.density;
            bmp = BitmapFactory.decodeResource(res, id, opts);
        } else {
            bmp = BitmapFactory.decodeResource(res, id);
        }
        // outWidth and outHeight only report the decoded size; the bitmap is scaled to the
        // requested size here.
        return bmp == null ? null : Bitmap.createScaledBitmap(bmp, reqW, reqH, true);
    }

    /**
     * Copies the list by writing it to an in-memory object stream and reading it back, so the list
     * and all elements must be Serializable.
     */
    public static <T> List<T> deepCopyList(List<T> src) {
        try {
            try (ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                 ObjectOutputStream out = new ObjectOutputStream(byteOut)) {
                out.writeObject(src);

                try (ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
                     ObjectInputStream in = new ObjectInputStream(byteIn)) {
                    @SuppressWarnings("unchecked")
                    List<T> dest = (List<T>) in.readObject();
                    return dest;
                }
            }
        } catch (Exception e) {
            // Any failure, such as an element that cannot be serialized, gives an immutable empty
            // list instead of an exception.
            return Collections.emptyList();
        }
    }

    /**
     * Divides with decimal arithmetic and rounds half up to scale digits; divide2(1, 3, 2) gives
     * 0.33, and a zero divisor throws ArithmeticException.
     */
    public static double divide2(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Going through Double.toString makes 0.1 the decimal 0.1 rather than its binary
        // expansion.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Divides in double and rounds half even to scale digits, dropping ".0" for whole results:
     * (10, 4, 1) gives "2.5" and (10, 5, 1) gives "2".
     */
    public static String divideToString(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // A zero divisor gives Infinity or NaN here, which BigDecimal rejects with
        // NumberFormatException.
        double v3 = v1 / v2;
        String val = Double.toString(v3);
        Double dd = new BigDecimal(val).setScale(scale,
                BigDecimal.ROUND_HALF_EVEN).doubleValue();
        if (dd - dd.intValue() == 0) {
            return String.valueOf(dd.intValue());
        } else {
            return dd.toString();
        }
    }

    public static String urlEncode(String string) {
        // Encode with Uri.encode, then escape the remaining reserved characters
        return fixUrlEncoding(Uri.encode(string));
    }

    /**
     * Applies the replacements in order to text that Uri.encode has already escaped; "a b!(c)"
     * becomes "a%20b!(c)" and then "a%20b%21%28c%29".
     */
    private static String fixUrlEncoding(String url) {
        return url.replace("+", "%20").replace("*", "%2A").replace("%7E", "~").replace("!", "%21").replace("(", "%28").replace(")", "%29").replace("'", "%27").replace("[", "%5B").replace("]", "%5D");
    }

    /**
     * Takes seconds since last activity: under 300 is active now, under an hour shows whole
     * minutes (400 gives 6), under a day whole hours, under 15 days whole days, and anything
     * longer a fixed 15-day text.
     */
    public static String formatActiveTime(int diffTime) {
        if (diffTime < 60 * 5) {
            return "正在活跃";
        } else if (diffTime < 60 * 60) {
            return diffTime / 60 + "分钟前活跃";
        } else if (diffTime < 60 * 60 * 24) {
            return diffTime / 60 / 60 + "小时前活跃";
        } else if (diffTime < 60 * 60 * 24 * 15) {
            return diffTime / 60 / 60 / 24 + "天前活跃";
        } else {
            return "15天前活跃";
        }

    }

    /**
     * Zero or less counts as unknown distance; below 1000 metres it prints metres, otherwise
     * kilometres to one decimal.
     */
    public static String formatDistance(float dis, String defaultDis) {
        if (dis <= 0) {
            return "未知距离";
        } else if (dis < 1000) {
            // NumberFormat uses the default locale, which groups digits and keeps at most three
            // fraction digits, so 123.4567 prints as "123.457m".
            return NumberFormat.getInstance().format(dis) + "m";
        } else {
            // Rounds to tenths of a kilometre: 1234 m gives 12.34, rounded to 12, so 1.2.
            float dm = Math.round(dis / 1000 * 10) / 10f;
            // From 59,950 m on the value rounds to 60.0 km or more, so the caller's defaultDis is
            // returned instead.
            if (dm >= 60) {
                return defaultDis;
            }
            // The float 1.2 is not exact in binary, so rounding again to one place gives a clean
            // value to print, here "1.2Km".
            double distance = new BigDecimal(dm).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            return NumberFormat.getInstance().format(distance) + "Km";
        }

    }

    /** The distance in metres as the server sends it in text; text that is no number counts as unknown. */
    public static String formatDistance(String dis, String defaultDis) {
        // A null string makes parseFloat throw NullPointerException, which is caught along with
        // bad text, so both end at 0.
        float metres = 0;
        try {
            metres = Float.parseFloat(dis);
        } catch (NumberFormatException | NullPointerException e) {
            metres = 0;
        }
        return formatDistance(metres, defaultDis);
    }

    /**
     * Values up to 1000 print as they are; larger values truncate to whole thousands or millions,
     * so 1500 gives "1k" and 2,500,000 gives "2m", with " 人" or "k 人" appended when appendPerson
     * is set.
     */
    public static String formatCount(long count, boolean appendPerson) {

        // The test is strict, so exactly 1000 prints as "1000", not "1k".
        if (count > 1000) {
            if (count < 1000000) {
                long k = count / 1000;
                if (appendPerson) {
                    return k + "k 人";
                } else {
                    return "" + k + "k";
                }
            } else {
                long m = count / 1000000;
                if (appendPerson) {
                    return m + "m 人";
                } else {
                    return "" + m + "m";
                }
            }
        } else {
            if (appendPerson) {
                return count + " 人";
            } else {
                return "" + count;
            }
        }
    }

    /**
     * Below 10000 the number prints plainly, exact multiples print as whole 万 (20000 gives "2万"),
     * and other values are divided with ten decimal places (12345 gives "1.2345万").
     */
    public static String formatWanDecimal(long count) {
        if (count < 10000) {
            return count + "";
        } else if (count % 10000 == 0) {
            return String.valueOf(count / 10000) + "万";
        } else {
            return String.valueOf(ChatUtils.divide2(count, 10000.0, 10)) + "万";
        }
    }

    public static String getStringRes(int id) {
        return AppContext.getContext().getString(id);
    }

    /**
     * Lists every installed package, system or not, as "package|label" entries joined by commas,
     * such as "com.x|X,com.y|Y".
     */
    public static String getInstalledAppsInfo() {
        StringBuilder appsInfo = new StringBuilder();
        PackageManager packageManager = AppContext.getContext().getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        for (PackageInfo packageInfo : packageInfos) {
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                appsInfo.append(packageInfo.packageName)
                        .append("|")
                        .append(packageInfo.applicationInfo.loadLabel(packageManager).toString())
                        .append(",");
            } else {
                appsInfo.append(packageInfo.packageName)
                        .append("|")
                        .append(packageInfo.applicationInfo.loadLabel(packageManager).toString())
                        .append(",");
            }
        }
        // Drops the trailing comma; with no packages the result is an empty string.
        return appsInfo.toString().length() > 0 ? appsInfo.toString().substring(0, appsInfo.length() - 1) : "";
    }

    /**
     * Truncates to whole 万 only above 10000, so 15000 gives "1万" while exactly 10000 prints as
     * "10000".
     */
    public static String formatWan(long number) {
        if (number > 10000) {
            return String.valueOf(number / 10000 + "万");
        } else {
            return String.valueOf(number);
        }
    }

    /**
     * Scales originalPartial by partial/sum, multiplying first: proportion(200, 50, 120) is 6000 /
     * 200 = 30; the result truncates, and a zero sum throws ArithmeticException.
     */
    public static int proportion(int sum, int partial, int originalPartial) {
        return originalPartial * partial / sum;
    }

    /**
     * Returns the language code of the app's current configuration locale, such as "zh" or "en".
     */
    public static String getLanguage() {
        Locale locale = AppContext.getContext().getResources().getConfiguration().locale;
        return locale.getLanguage();
    }

    /**
     * Maps a level to a badge icon in bands: girls in steps of 20 levels over five icons, boys in
     * steps of 10 over ten icons.
     */
    public static int getLevelIconRes(int sex, int level) {
        if (sex == 2) { // girl
            // Level 45 gives 2 and the third girl icon; 80 and above all share the last girl icon.
            int roundedGirlLevel = level / 20;
            if (roundedGirlLevel <= 0) {
                return DrawableResources.user_level_girl_0;
            } else if (roundedGirlLevel <= 1) {
                return DrawableResources.user_level_girl_1;
            } else if (roundedGirlLevel <= 2) {
                return DrawableResources.user_level_girl_2;
            } else if (roundedGirlLevel <= 3) {
                return DrawableResources.user_level_girl_3;
            } else if (roundedGirlLevel <= 4) {
                return DrawableResources.user_level_girl_4;
            } else {
                return DrawableResources.user_level_girl_4;
            }
        } else {
            // Level 35 gives 3 and the fourth boy icon; 90 and above share the last boy icon, and
            // since division truncates toward zero, negative levels fall in the first band.
            int roundedBoyLevel = level / 10;
            if (roundedBoyLevel <= 0) {
                return DrawableResources.user_level_boy_0;
            } else if (roundedBoyLevel <= 1) {
                return DrawableResources.user_level_boy_1;
            } else if (roundedBoyLevel <= 2) {
                return DrawableResources.user_level_boy_2;
            } else if (roundedBoyLevel <= 3) {
                return DrawableResources.user_level_boy_3;
            } else if (roundedBoyLevel <= 4) {
                return DrawableResources.user_level_boy_4;
            } else if (roundedBoyLevel <= 5) {
                return DrawableResources.user_level_boy_5;
            } else if (roundedBoyLevel <= 6) {
                return DrawableResources.user_level_boy_6;
            } else if (roundedBoyLevel <= 7) {
                return DrawableResources.user_level_boy_7;
            } else if (roundedBoyLevel <= 8) {
                return DrawableResources.user_level_boy_8;
            } else {
                return DrawableResources.user_level_boy_9;
            }
        }
    }

    /** The same as getAuthParams (the family screens' name for it). */
    public static HashMap<String, String> getPublicParams() {
        return getAuthParams();
    }

    /**
     * Returns a new map on each call, so callers can add their own entries without affecting
     * others.
     */
    public static HashMap<String, String> getAuthParams() {
        HashMap<String, String> params = new HashMap<String, String>();

        AppConfig config = AppConfig.getInstance();
        int uid = config.getUid();
        String token = config.getToken();
        String imToken = LoveClubPrefs.getImToken();

        // uid and token are added only together, when uid is non-zero and token non-empty;
        // otherwise the map stays empty.
        if (!(uid == 0 || TextUtils.isEmpty(token))) {
            params.put("uid", uid + "");
            params.put("token", token);
            // The IM token is added only when it is present and only alongside uid and token.
            if (!TextUtils.isEmpty(imToken)) {
                params.put("_imtoken", imToken);
            }
        }

        return params;
    }

}
