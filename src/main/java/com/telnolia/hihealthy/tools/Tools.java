package com.telnolia.hihealthy.tools;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.InputFilter;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AADataElement;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the old screens and sjjk: dates, units and chart axes, input checks,
 * images, and the system switches (network, Bluetooth, location, notifications).
 */
public class Tools {

    /**
     * Pattern used wherever a caller passes null as the format.
     */
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9](?:[A-Za-z0-9._%+-]{0,62}[A-Za-z0-9])?@(?:[A-Za-z0-9](?:[A-Za-z0-9-]{0,61}[A-Za-z0-9])?\\.)+[A-Za-z]{2,24}$");
    private static final Pattern LEADING_NUMBER = Pattern.compile("^\\s*(-?\\d+(?:\\.\\d+)?)(.*)$");

    // ------------------------------------------------------------------ language, units, colours

    /**
     * True when the current locale's language is English.
     */
    public static boolean isEn() {
        return "en".equalsIgnoreCase(Locale.getDefault().getLanguage());
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int spTopx(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * A colour resource as "#RRGGBB" (alpha dropped), the form the chart options take.
     */
    public static String getHexColors(Context context, int colorRes) {
        int color = ContextCompat.getColor(context, colorRes);
        return String.format("#%06X", 0xFFFFFF & color);
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // ------------------------------------------------------------------ dates

    private static SimpleDateFormat format(String fmt) {
        return new SimpleDateFormat(fmt == null ? DEFAULT_FORMAT : fmt, Locale.getDefault());
    }

    private static Date parse(String str, String fmt) {
        if (str == null) return null;
        try {
            return format(fmt).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Milliseconds since the epoch as text; a null format gives "yyyy-MM-dd HH:mm:ss".
     */
    public static String timeStamp2Date(long timeMillis, String fmt) {
        return format(fmt).format(new Date(timeMillis));
    }

    /**
     * Like timeStamp2Date, but a null format gives the ISO form "yyyy-MM-dd'T'HH:mm:ss" that
     * formatIsoToDisplay reads.
     */
    public static String timeStamp2Date1(long timeMillis, String fmt) {
        return format(fmt == null ? "yyyy-MM-dd'T'HH:mm:ss" : fmt).format(new Date(timeMillis));
    }

    /**
     * An ISO date-time ("yyyy-MM-dd'T'HH:mm:ss", optionally with a fraction or zone) in the
     * R.string.date_format_month_day pattern, the same text the day buttons carry.
     */
    public static String formatIsoToDisplay(String iso) {
        if (iso == null) return "";
        String s = iso.length() >= 19 ? iso.substring(0, 19) : iso;
        Date date = parse(s, "yyyy-MM-dd'T'HH:mm:ss");
        if (date == null) date = parse(s.length() >= 10 ? s.substring(0, 10) : s, "yyyy-MM-dd");
        if (date == null) return iso;
        return format(StringsUtil.getString(R.string.date_format_month_day)).format(date);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" (or any text with a time after a space) cut to "HH:mm".
     */
    public static String formatTimeToHHMM(String time) {
        if (time == null || time.isEmpty()) return "";
        Date date = parse(time, DEFAULT_FORMAT);
        if (date != null) return format("HH:mm").format(date);
        String t = time.contains(" ") ? time.substring(time.lastIndexOf(' ') + 1) : time;
        return t.length() >= 5 ? t.substring(0, 5) : t;
    }

    /**
     * Milliseconds since the epoch for a date string, or 0 when it does not parse.
     */
    public static long date2TimeStamp(String dateStr, String fmt) {
        Date date = parse(dateStr, fmt);
        return date == null ? 0 : date.getTime();
    }

    public static String getDateStr(Date date, String fmt) {
        if (date == null) return "";
        return format(fmt).format(date);
    }

    public static Date dateStr2Date(String str, String fmt) {
        return parse(str, fmt);
    }

    public static Date getDateFromStr(String str, String fmt) {
        return parse(str, fmt);
    }

    /**
     * Re-formats a date string: (text, new pattern, pattern the text is in).
     */
    public static String StringToDate(String str, String newFmt, String oldFmt) {
        Date date = parse(str, oldFmt);
        return date == null ? "" : format(newFmt).format(date);
    }

    private static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date == null ? new Date() : date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /**
     * The date moved by min minutes (negative goes back), as text.
     */
    public static String getOldDateStrByMin(Date date, int min, String fmt) {
        return format(fmt).format(add(date, Calendar.MINUTE, min));
    }

    /**
     * The date moved by min minutes, cut to the precision of the format, in milliseconds.
     */
    public static long getOldDateLongByMin(Date date, int min, String fmt) {
        return date2TimeStamp(getOldDateStrByMin(date, min, fmt), fmt);
    }

    public static String getOldDateStrBySec(Date date, int sec, String fmt) {
        return format(fmt).format(add(date, Calendar.SECOND, sec));
    }

    public static String getOldDateStrByDay(Date date, int day, String fmt) {
        return format(fmt).format(add(date, Calendar.DAY_OF_MONTH, day));
    }

    /**
     * The date moved by day days, cut to the precision of the format when one is given.
     */
    public static Date getOldDateByDay(Date date, int day, String fmt) {
        Date moved = add(date, Calendar.DAY_OF_MONTH, day);
        if (fmt == null) return moved;
        Date cut = parse(format(fmt).format(moved), fmt);
        return cut == null ? moved : cut;
    }

    /**
     * The start of the hour after the given time, e.g. 12:07:30 gives 13:00:00.
     */
    public static Date getNextHourDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        return calendar.getTime();
    }

    /**
     * 1 when a is after b, 2 when they are equal, 3 when b is after a (also when either fails to
     * parse).
     */
    public static int timeCompare(String a, String b, String fmt) {
        Date da = parse(a, fmt);
        Date db = parse(b, fmt);
        if (da == null || db == null) return 3;
        int c = da.compareTo(db);
        return c > 0 ? 1 : (c == 0 ? 2 : 3);
    }

    /**
     * Seconds from b to a (a − b).
     */
    public static long getSecDifference(String a, String b, String fmt) {
        Date da = parse(a, fmt);
        Date db = parse(b, fmt);
        if (da == null || db == null) return 0;
        return (da.getTime() - db.getTime()) / 1000;
    }

    /**
     * Seconds from a to b (b − a).
     */
    public static long getSecDifferenceNow(String a, String b, String fmt) {
        return getSecDifference(b, a, fmt);
    }

    /**
     * b − a split into {days, hours, minutes, seconds}, each part the remainder after the larger
     * ones, as strings. All parts are negative when b is before a.
     */
    public static String[] getDateDifference(String a, String b, String fmt) {
        Date da = parse(a, fmt);
        Date db = parse(b, fmt);
        long diff = (da == null || db == null) ? 0 : db.getTime() - da.getTime();
        long[] parts = split(diff);
        return new String[]{String.valueOf(parts[0]), String.valueOf(parts[1]),
                String.valueOf(parts[2]), String.valueOf(parts[3])};
    }

    /**
     * b − a in milliseconds split into {days, hours, minutes, seconds}.
     */
    public static long[] getDateDifferenceTimestamp(long a, long b) {
        return split(b - a);
    }

    private static long[] split(long diffMillis) {
        long sec = diffMillis / 1000;
        return new long[]{sec / 86400, (sec % 86400) / 3600, (sec % 3600) / 60, sec % 60};
    }

    private static long dayNumber(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar days counted in the local zone, so a daylight-saving day still counts as one.
        return (c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / 86400000L;
    }

    /**
     * Calendar days from a to b (b − a); 0 on the same day.
     */
    public static int getTimeDistance(Date a, Date b) {
        return (int) (dayNumber(b) - dayNumber(a));
    }

    /**
     * True when the two calendars are more than 15 calendar days apart.
     */
    public static boolean isDifferenceMoreThan15Days(Calendar a, Calendar b) {
        return Math.abs(getTimeDistance(a.getTime(), b.getTime())) > 15;
    }

    /**
     * Whether now lies in [start, end], both "HH:mm". A range whose end is before its start runs
     * over midnight. A missing bound means no restriction.
     */
    public static boolean isCurrentTimeInRange(String start, String end) {
        if (start == null || end == null || start.isEmpty() || end.isEmpty()) return true;
        int s = minuteOfDay(start);
        int e = minuteOfDay(end);
        if (s < 0 || e < 0) return true;
        Calendar now = Calendar.getInstance();
        int n = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return s <= e ? (n >= s && n <= e) : (n >= s || n <= e);
    }

    private static int minuteOfDay(String hhmm) {
        String[] parts = hhmm.trim().split(":");
        try {
            return Integer.parseInt(parts[0]) * 60 + (parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Today's date with its weekday, in the app's language.
     */
    public static String getCurrentDateWithDayOfWeek() {
        if (isEn()) {
            return new SimpleDateFormat("EEEE, MMM d", Locale.ENGLISH).format(new Date());
        }
        return new SimpleDateFormat("M月d日 EEEE", Locale.CHINA).format(new Date());
    }

    /**
     * Whole years from the date to today (e.g. age from a birthday); 0 when missing or unparsable.
     * A null format reads "yyyy-MM-dd".
     */
    public static int calculateAge(String date, String fmt) {
        Date from = parse(date, fmt == null ? "yyyy-MM-dd" : fmt);
        if (from == null) return 0;
        Calendar start = Calendar.getInstance();
        start.setTime(from);
        Calendar now = Calendar.getInstance();
        int years = now.get(Calendar.YEAR) - start.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < start.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == start.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < start.get(Calendar.DAY_OF_MONTH))) {
            years--;
        }
        return years;
    }

    public static int ageCalculate(String birthday) {
        return Math.max(calculateAge(birthday, null), 0);
    }

    /**
     * Sex code 0 male, 1 female, anything else other.
     */
    public static String getSex(int sex) {
        switch (sex) {
            case 0:
                return StringsUtil.getString(R.string.gender_male);
            case 1:
                return StringsUtil.getString(R.string.gender_female);
            default:
                return StringsUtil.getString(R.string.gender_other);
        }
    }

    public static String getSex1(int sex) {
        return getSex(sex);
    }

    // ------------------------------------------------------------------ chart axes

    private static float valueOf(Object o) {
        if (o instanceof Number) return ((Number) o).floatValue();
        if (o instanceof AADataElement) return ((AADataElement) o).y;
        if (o instanceof String) {
            try {
                return Float.parseFloat((String) o);
            } catch (NumberFormatException e) {
                return Float.NaN;
            }
        }
        return Float.NaN;
    }

    /**
     * Highest value in a series (numbers or data points; nulls and blanks skipped), 0 if none.
     */
    public static float getTop(Object[] data) {
        float top = 0;
        if (data == null) return top;
        for (Object o : data) {
            float v = valueOf(o);
            if (!Float.isNaN(v) && v > top) top = v;
        }
        return top;
    }

    /**
     * Highest value in a range series whose points are [low, high] pairs.
     */
    public static float getRangeTop(Object[] data) {
        float top = 0;
        if (data == null) return top;
        for (Object o : data) {
            if (o instanceof Object[]) {
                top = Math.max(top, getTop((Object[]) o));
            } else if (o instanceof List) {
                top = Math.max(top, getTop(((List<?>) o).toArray()));
            } else {
                float v = valueOf(o);
                if (!Float.isNaN(v) && v > top) top = v;
            }
        }
        return top;
    }

    /**
     * Y ticks for a glucose chart whose highest value is top: the chart floor, TBR, TAR, then 15,
     * 20, 25 (× unit ratio) and the chart maximum, up to the first that reaches top.
     */
    public static Object[] getYObs(float top) {
        SJJKConfig config = SJJKConfig.getInstance();
        int ratio = config.getUnitRatio();
        List<Object> ticks = new ArrayList<>();
        ticks.add(config.getChartMin());
        ticks.add(config.getTbr());
        ticks.add(config.getTar());
        float[] levels = {15f * ratio, 20f * ratio, 25f * ratio, config.getChartMax()};
        for (float level : levels) {
            ticks.add(level);
            if (level >= top) break;
        }
        return ticks.toArray();
    }

    /**
     * Y ticks for the AGP chart: the axis runs from the chart floor to top (at least 15 × unit
     * ratio), so labels placed at fractions of top line up with it.
     */
    public static Object[] getYObsAgp(float top) {
        SJJKConfig config = SJJKConfig.getInstance();
        float level15 = 15f * config.getUnitRatio();
        List<Object> ticks = new ArrayList<>();
        ticks.add(config.getChartMin());
        ticks.add(config.getTbr());
        ticks.add(config.getTar());
        if (top > level15) ticks.add(level15);
        ticks.add(Math.max(top, level15));
        return ticks.toArray();
    }

    // ------------------------------------------------------------------ numbers and text

    /**
     * "12." becomes "12"; other text is returned unchanged.
     */
    public static String removeTrailingDot(String s) {
        if (s == null) return "";
        return s.endsWith(".") ? s.substring(0, s.length() - 1) : s;
    }

    /**
     * A per-100 g nutrient value scaled to the given grams, one decimal, no trailing ".0". A unit
     * after the number (e.g. "25.9g") is kept.
     */
    public static String calculateResult(String per100, String grams) {
        if (per100 == null) return "";
        Matcher m = LEADING_NUMBER.matcher(per100);
        if (!m.matches()) return per100;
        BigDecimal g;
        try {
            g = new BigDecimal(removeTrailingDot(grams == null ? "" : grams.trim()));
        } catch (NumberFormatException e) {
            g = BigDecimal.ZERO;
        }
        BigDecimal result = new BigDecimal(m.group(1)).multiply(g)
                .divide(BigDecimal.valueOf(100), 1, RoundingMode.HALF_UP).stripTrailingZeros();
        return result.toPlainString() + m.group(2);
    }

    /**
     * Mainland mobile number: 11 digits starting 13–19.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isEmailValidStrict(String email) {
        if (email == null || email.length() > 254 || email.contains("..")) return false;
        return EMAIL.matcher(email).matches();
    }

    /**
     * Password rule of the sjjk screens (R.string.password_requirement): 8 to 16 characters with
     * at least one letter and one digit, no spaces.
     */
    public static boolean isValidInput(String password) {
        if (password == null || password.length() < 8 || password.length() > 16) return false;
        boolean letter = false, digit = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isWhitespace(c)) return false;
            if (c >= '0' && c <= '9') digit = true;
            else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) letter = true;
        }
        return letter && digit;
    }

    /**
     * Password rule of the old screens: at least 8 characters with an upper-case letter, a
     * lower-case letter and a digit.
     */
    public static boolean isValidPassword(String password) {
        if (password == null || password.length() < 8) return false;
        boolean upper = false, lower = false, digit = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (c >= 'A' && c <= 'Z') upper = true;
            else if (c >= 'a' && c <= 'z') lower = true;
            else if (c >= '0' && c <= '9') digit = true;
        }
        return upper && lower && digit;
    }

    /**
     * True when the text holds anything besides English letters, Chinese characters and spaces.
     */
    public static boolean containsNonEnglishOrChinese(String text) {
        if (text == null) return false;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            boolean english = (cp >= 'a' && cp <= 'z') || (cp >= 'A' && cp <= 'Z');
            boolean chinese = Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN;
            if (!english && !chinese && cp != ' ') return true;
        }
        return false;
    }

    /**
     * True when the text contains an emoji or other symbol outside the basic plane.
     */
    public static boolean isEmojiCharacter(CharSequence text) {
        if (text == null) return false;
        String s = text.toString();
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            i += Character.charCount(cp);
            if (Character.isSupplementaryCodePoint(cp)
                    || (cp >= 0x2600 && cp <= 0x27BF)
                    || (cp >= 0x2B00 && cp <= 0x2BFF)
                    || cp == 0x200D || cp == 0xFE0F || cp == 0x20E3) {
                return true;
            }
        }
        return false;
    }

    /**
     * Blocks spaces in the field, keeping its other filters.
     */
    public static void inputFilterSpace(EditText editText) {
        InputFilter noSpace = (source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (!Character.isWhitespace(c)) sb.append(c);
            }
            return sb.length() == end - start ? null : sb.toString();
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = noSpace;
        editText.setFilters(filters);
    }

    /**
     * Removes the keys whose value is null (fastjson keeps them in the map).
     */
    public static void jsonObjectRemoveNull(JSONObject jsonObject) {
        if (jsonObject == null) return;
        Iterator<Map.Entry<String, Object>> it = jsonObject.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue() == null) it.remove();
        }
    }

    /**
     * Decodes one dot-separated part of a JWT (0 header, 1 payload) from Base64 URL-safe text to
     * its JSON string; "" when the part is missing or not Base64.
     */
    public static String decoded(String token, int part) {
        if (token == null) return "";
        String t = token.trim();
        if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
        String[] parts = t.split("\\.");
        if (part < 0 || part >= parts.length) return "";
        try {
            byte[] bytes = Base64.decode(parts[part], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    // ------------------------------------------------------------------ images

    /**
     * Base64 (no line breaks) of the bitmap: PNG when it has transparency, JPEG otherwise.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (bitmap.hasAlpha()) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null || base64.isEmpty()) return null;
        String data = base64;
        int comma = data.indexOf("base64,");
        if (comma >= 0) data = data.substring(comma + 7);
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Recompresses an image file in place as JPEG, lowering quality and then size until it is at
     * most maxBytes. A file already small enough, or one that is not an image, is left alone.
     */
    public static void compressFileUnder(File file, long maxBytes) {
        if (file == null || !file.exists() || file.length() <= maxBytes) return;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) return;
        byte[] bytes;
        int quality = 90;
        while (true) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
            if (bytes.length <= maxBytes) break;
            if (quality > 30) {
                quality -= 10;
            } else if (bitmap.getWidth() > 64 && bitmap.getHeight() > 64) {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 3 / 4, bitmap.getHeight() * 3 / 4, true);
            } else {
                break;
            }
        }
        try (OutputStream os = new FileOutputStream(file)) {
            os.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A blurred snapshot of the view (box blur of the given radius on a quarter-size copy) under a
     * translucent white layer, for overlay backgrounds.
     */
    public static Bitmap blurWithWhiteOverlay(Activity activity, View view, int radius) {
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap snapshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(snapshot);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        int w = Math.max(width / 4, 1);
        int h = Math.max(height / 4, 1);
        Bitmap small = Bitmap.createScaledBitmap(snapshot, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        int r = Math.max(1, Math.min(radius / 4 + 1, 25));
        boxBlur(pixels, w, h, r);
        Bitmap blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, w, 0, 0, w, h);
        Bitmap result = Bitmap.createScaledBitmap(blurred, width, height, true);
        Canvas overlay = new Canvas(result);
        overlay.drawColor(Color.argb(153, 255, 255, 255));
        return result;
    }

    private static void boxBlur(int[] px, int w, int h, int r) {
        int[] tmp = new int[px.length];
        blurPass(px, tmp, w, h, r, true);
        blurPass(tmp, px, w, h, r, false);
    }

    private static void blurPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, rr = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = horizontal ? in[line * w + k] : in[k * w + line];
                    a += c >>> 24;
                    rr += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                int idx = horizontal ? line * w + i : i * w + line;
                out[idx] = ((a / n) << 24) | ((rr / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }

    // ------------------------------------------------------------------ keyboard and window

    public static void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hiddenKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static void setNavigationBarStatusBarTranslucent(Activity activity) {
        BaseActivity.setNavigationBarStatusBarTranslucent(activity);
    }

    // ------------------------------------------------------------------ system state

    public static boolean isNetworkConnected(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return lm.isLocationEnabled();
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isLocationEnable(Context context) {
        return isLocationEnabled(context);
    }

    /**
     * Whether the permissions a BLE scan needs are granted (Android 12+: scan and connect;
     * earlier: fine location).
     */
    public static boolean isHasPerms(Activity activity) {
        String[] perms = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        for (String p : perms) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * Asks the system to turn Bluetooth on (request code 111).
     */
    public static void showOpenBluetooth(Activity activity) {
        try {
            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 111);
        } catch (Exception e) {
            activity.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        }
    }

    /**
     * Opens the location settings (request code 222).
     */
    public static void openLocal(Activity activity) {
        try {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 222);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the app's notifications are off, offers to open their settings page.
     */
    public static void checkNoticeEnabled(Activity activity) {
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) return;
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.warm_tips))
                .setMessage(isEn() ? "Notifications are off. Turn them on to receive glucose alerts."
                        : "通知已关闭，开启后才能收到血糖提醒。")
                .setNegativeButton(activity.getString(R.string.cancel), null)
                .setPositiveButton(activity.getString(R.string.confirm), (dialog, which) -> {
                    Intent intent = new Intent();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    } else {
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    }
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .show();
    }
}
