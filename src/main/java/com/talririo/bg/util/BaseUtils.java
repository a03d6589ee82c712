package com.talririo.bg.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens: toasts, the get-code countdown, date and answer checks,
 * and a few system intents.
 */
public class BaseUtils {

    /**
     * The context dialogs are built on (BaseYcDialog, BaseYcXPopup): the application at start-up,
     * then the activity in front (BaseActivity sets it in onCreate and onResume).
     */
    @SuppressLint("StaticFieldLeak")
    public static Context mContext;

    /** Seconds the get-code button stays disabled after a code was sent. */
    private static final int COUNT_DOWN_SECONDS = 60;

    /** Characters the user-name field does not accept. */
    private static final Pattern SPECIAL_CHARS = Pattern.compile(
            "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?\\\\\"\\s！￥…（）—【】‘；：”“’。，、？·]");

    /**
     * Short toast on the main thread; may be called from any thread. null shows an empty toast.
     */
    public static void showToast(String text) {
        final String message = text == null ? "" : text;
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Device id sent with a login. It is the utilcode unique device id, which stays the same for
     * this installation.
     */
    public static String getUUID() {
        return DeviceUtils.getUniqueDeviceId();
    }

    /**
     * Disables the get-code button for 60 seconds, showing "Ns后重新获取" each second, then
     * enables it again as "重新获取".
     */
    public static void countDown(final TextView textView) {
        textView.setEnabled(false);
        textView.setClickable(false);
        new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                textView.setText("重新获取");
                textView.setEnabled(true);
                textView.setClickable(true);
            }
        }.start();
    }

    /**
     * Returns the text as well-formed UTF-8 text (Java strings are Unicode, so this only replaces
     * malformed characters); Retrofit then percent-encodes it as UTF-8 in the path. null stays
     * null.
     */
    public static String toWellFormedUtf8(String text) {
        if (text == null) {
            return null;
        }
        return new String(text.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }

    /**
     * True when the first date is later than the second. Both are "yyyy-MM-dd" (single-digit month
     * and day allowed, e.g. "2024-5-3"); text that cannot be parsed gives false.
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            return format.parse(str1).getTime() > format.parse(str2).getTime();
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /**
     * File name of a courseware or attachment URL: the part after the last "/", e.g.
     * "upload/ppt/chapter1.pdf" gives "chapter1.pdf". null gives "".
     */
    public static String interceptingCourseware(String url) {
        if (url == null) {
            return "";
        }
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * True when every letter the user picked is one of the right letters, e.g. "A" in "AB". An
     * empty pick gives false.
     */
    public static boolean isContainsAnswer(String userKey, String rightKey) {
        if (userKey == null || userKey.isEmpty() || rightKey == null) {
            return false;
        }
        for (int i = 0; i < userKey.length(); i++) {
            if (rightKey.indexOf(userKey.charAt(i)) < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes repeated characters, keeping the first of each in order: "ABA" gives "AB".
     */
    public static String removerepeatedchar(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (builder.indexOf(String.valueOf(c)) < 0) {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Removes repeated elements from the list itself, keeping the first of each in order, and
     * returns the same list.
     */
    public static <T> List<T> removeDuplicate(List<T> list) {
        List<T> unique = new ArrayList<>(new LinkedHashSet<>(list));
        list.clear();
        list.addAll(unique);
        return list;
    }

    /**
     * True when the text is made of digits only (and is not empty).
     */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("[0-9]+");
    }

    /**
     * True when the app with this package name is installed.
     */
    public static boolean isAppInstalled(String packageName) {
        return AppUtils.isAppInstalled(packageName);
    }

    /**
     * Number of days of a month (month 1-12), e.g. (2024, 2) gives 29.
     */
    public static int getMonthOfDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Price text with the decimals drawn smaller, e.g. "199.50" shows "199" full size and ".50" at
     * 70 %.
     */
    public static SpannableString changePriceSize(String price) {
        SpannableString spannable = new SpannableString(price);
        int dot = price.indexOf('.');
        if (dot >= 0) {
            spannable.setSpan(new RelativeSizeSpan(0.7f), dot, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void call(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * Opens the system notification settings of this app.
     */
    public static void openNotification() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, AppUtils.getAppPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", AppUtils.getAppPackageName(), null));
        }
        startActivity(intent);
    }

    /**
     * Leaves the full-screen video mode: the status bar shows again and the layout no longer draws
     * under it.
     */
    public static void setNoStatusBarFullMode(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        BarUtils.setStatusBarVisibility(activity, true);
    }

    /**
     * Makes the field drop the special characters of SPECIAL_CHARS as they are typed or pasted.
     * Filters already on the field (such as a maximum length) are kept.
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String input = source.subSequence(start, end).toString();
                String cleaned = SPECIAL_CHARS.matcher(input).replaceAll("");
                return cleaned.equals(input) ? null : cleaned;
            }
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }

    /**
     * Starts the intent from the current screen, or as a new task from the application context.
     */
    private static void startActivity(Intent intent) {
        Context context = mContext != null ? mContext : Utils.getApp();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            showToast("未找到可以打开的应用");
        }
    }
}
