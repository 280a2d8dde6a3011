/*
 * Static helpers shared by the app's screens: starting activities by class name, storing strings
 * and a Gson-encoded UserInfo in one private SharedPreferences file named after the package,
 * building a loading dialog, asking NetworkInformation about connectivity, and parsing, checking
 * and reformatting dates and amounts. The class keeps no instance state, so the preferences file
 * is what ties the store and read methods together: a value written by one is what the other
 * returns. Most date helpers turn a parse failure into a log line plus null, false or fallback
 * text, but ChangeDateFormats throws instead.
 */
package com.belleto.dealersalesapp.UtilityHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belleto.dealersalesapp.Model.UserInfo;
import com.belleto.dealersalesapp.R;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class Common {

    public static String[] monthNameArray = {"\u099c\u09be\u09a8\u09c1\u09df\u09be\u09b0\u09bf", "\u09ab\u09c7\u09ac\u09cd\u09b0\u09c1\u09df\u09be\u09b0\u09bf", "\u09ae\u09be\u09b0\u09cd\u099a", "\u098f\u09aa\u09cd\u09b0\u09bf\u09b2", "\u09ae\u09c7", "\u099c\u09c1\u09a8", "\u099c\u09c1\u09b2\u09be\u0987", "\u0986\u0997\u09b8\u09cd\u099f", "\u09b8\u09c7\u09aa\u09cd\u099f\u09ae\u09cd\u09ac\u09b0", "\u0985\u0995\u09cd\u099f\u09cb\u09ac\u09b0", "\u09a8\u09ad\u09c7\u09ae\u09cd\u09ac\u09b0", "\u09a1\u09bf\u09b8\u09c7\u09ae\u09cd\u09ac\u09b0"};

    private static final List<String> COMMON_DATE_FORMATS = Arrays.asList("yyyy-MM-dd", "yyyy/MM/dd", "dd/MM/yyyy", "MM/dd/yyyy", "dd MMM yyyy", "dd MMMM yyyy", "yy-MM-dd", "dd-MM-yyyy", "MM-dd-yyyy", "MMM dd, yyyy", "MMM dd yyyy", "MMMM dd, yyyy", "MMMM dd yyyy", "yyyy.MM.dd", "E, MMM dd yyyy", "E, MMMM dd, yyyy", "EEEE, MMMM dd, yyyy", "YYYY-MM-DDTHH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyyMMdd'T'HHmmssZ", "yyyy-MM", "yyyy", "MM-yyyy", "dd-MM", "dd/MM/yyyy HH:mm:ss", "HH:mm:ss", "hh:mm:ss a", "yyyy-MM-dd HH:mm:ss.SSS", "dd-MMM-yyyy", "MMM dd", "EEE, dd MMM yy", "yyyy-ww");

    /**
     * Resolves the screen by prefixing sendPage with the app's activity package, so "Home" becomes
     * com.belleto.dealersalesapp.activity.Home. It then starts that screen as the root of a new
     * task, clearing the existing back stack. An unknown name is only logged, and nothing starts.
     */
    public static void SendActivity(Activity c, String sendPage) {
        Class<?> StartPage = null;
        try {
            StartPage = Class.forName("com.belleto.dealersalesapp.activity." + sendPage);
            Intent Send = new Intent(c, StartPage);
            Send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            c.startActivity(Send);
        } catch (ClassNotFoundException e) {
            Log.e("Helper", "SendActivity: " + e.getMessage());
        }
    }

    /**
     * Does the same lookup with the same flags as SendActivity, so the back stack is cleared here
     * too; only the log text differs.
     */
    public static void ReturnActivity(Activity c, String sendPage) {
        Class StartPage = null;
        try {
            StartPage = Class.forName("com.belleto.dealersalesapp.activity." + sendPage);
            Intent Send = new Intent(c, StartPage);
            Send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            c.startActivity(Send);
        } catch (ClassNotFoundException e) {
            Log.e("Helper", "ReturnActivity: " + e.getMessage());
        }
    }

    /**
     * Sets the window's soft input mode to always hidden, which applies whenever the window
     * receives input focus.
     */
    public static void Hide_SoftKeyboard(Activity context) {
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Formats the current moment in the device's default locale and time zone, so "HH:mm" at
     * quarter past nine gives "09:15". The raw Date is also printed to standard output.
     */
    public static String GetCurrentDate(String formats) {
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);

        SimpleDateFormat df = new SimpleDateFormat(formats, Locale.getDefault());
        return df.format(c);
    }

    /**
     * Calendar.add on DAY_OF_YEAR rolls into the next month or year when needed, so the last day
     * of a year yields the first day of the next.
     */
    public static String GetTomorrowDate(String formats) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrow = calendar.getTime();

        DateFormat dateFormat = new SimpleDateFormat(formats);

        return dateFormat.format(tomorrow);
    }

    /**
     * DecimalFormat uses only the last grouping size in the pattern, here three digits, so 1234567
     * gives "1,234,567". The pattern has no fraction digits and rounds half-even, so 2.5 gives "2"
     * and 3.5 gives "4".
     */
    public static String FormatAmount(double number) {
        DecimalFormat formatter = new DecimalFormat("#,##,###");
        return formatter.format(number);
    }

    /**
     * Returns true only when the current "HH:mm" time lies strictly between time1 and time2, all
     * parsed onto the same base day. The bounds are exclusive, so "09:00" to "17:00" checked at
     * 09:00 gives false. Unparsable input is logged and returns false.
     */
    public static boolean CompareTimeFrame(String time1, String time2) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String currentTime = GetCurrentDate("HH:mm");
        try {
            Date date1 = sdf.parse(time1);
            Date date2 = sdf.parse(time2);
            Date cu = sdf.parse(currentTime);

            if (cu.after(date1) && cu.before(date2)) {
                Log.d("Helper", "CompareTimeFrame: Spinner Loading Time");
                return true;
            } else {
                Log.d("Helper", "CompareTimeFrame: Invalid Spinner Loading Time");
                return false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("Helper", "ERROR- CompareTimeFrame: " + e.getMessage());
        }
        return false;
    }

    /**
     * Writes to the package-named private preferences file with apply, which saves asynchronously,
     * and logs the value using the key as the tag.
     */
    public static void StoreKeyValue(Activity context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
        Log.d(key, value);
    }

    /**
     * Reads the file that StoreKeyValue writes; a missing key gives an empty string.
     */
    public static String GetValueByKey(Activity context, String key) {
        String stored_value = "";
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        stored_value = sharedPreferences.getString(key, "");
        return stored_value;
    }

    public static void removePreference(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Fills the caller's dialog with the loading layout and message. It sets the width to 400
     * pixels with content height, a transparent background and centred placement, and stops an
     * outside tap from dismissing it. It does not show the dialog, so the caller must call show on
     * the returned instance. A dialog without a window makes requireNonNull throw.
     */
    public static Dialog Loading_Animation(Activity context, Dialog mProgress, String message) {
        View mView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.loading_animation, null, false);
        TextView txtMessage = mView.findViewById(R.id.txtMessage);

        txtMessage.setText(message);

        mProgress.setContentView(mView);
        mProgress.setCanceledOnTouchOutside(false);
        Window window = mProgress.getWindow();
        Objects.requireNonNull(window);
        window.setLayout(400, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        return  mProgress;
    }

    /**
     * Parses the string with the first format and writes it with the second; if parsing fails it
     * logs the error and returns null.
     */
    public static String ParseDate(String inputDateStirng, SimpleDateFormat inputDateFormat, SimpleDateFormat outputDateFormat) {
        Date inputDate = null;
        String outputDateString = null;
        try {
            inputDate = inputDateFormat.parse(inputDateStirng);
            outputDateString = outputDateFormat.format(inputDate);
        } catch (ParseException e) {
            Log.e("Utility_ERROR", "parseDateError: " + e.getMessage());
        }
        return outputDateString;
    }

    public static boolean Is_Internet_Availability(Activity activity) {
        if (NetworkInformation.isConnected(activity)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Saves the whole UserInfo as Gson JSON under the "UserInfo" key. It uses commit, which writes
     * synchronously, unlike the apply in StoreKeyValue.
     */
    public static void SaveUserInfo(UserInfo userInfo, Activity activity) {
        SharedPreferences mPrefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(userInfo);
        editor.putString("UserInfo", json);
        editor.commit();
    }

    /**
     * Reverses SaveUserInfo. When nothing was saved, the empty default makes Gson return null, so
     * callers must handle a null UserInfo.
     */
    public static UserInfo GetUserObject(Activity activity) {

        SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("UserInfo", "");
        return gson.fromJson(json, UserInfo.class);
    }

    /**
     * "DOC" yields three company codes, each other listed type yields one, and any other type
     * yields an empty list. A null type throws NullPointerException from the string switch.
     */
    public static List<String> Get_Company(String com_type) {
        List<String> com_name = new ArrayList<>();
        switch (com_type) {
            case "FEED":
                com_name.add("afpl");
                break;
            case "DOC":
                com_name.add("ahl");
                com_name.add("ahnl");
                com_name.add("agpfl");
                break;
            case "SEED":
                com_name.add("abfla");
                break;
            case "FRY":
                com_name.add("abflf");
                break;
        }
        return com_name;
    }

    /**
     * Accepts a value only if parsing it and formatting it back reproduces it exactly. The
     * formatter is lenient, so under "HH:mm" the value "9:05" parses but comes back as "09:05" and
     * is rejected, and "25:00" rolls over to "01:00" and fails the same way. A parse failure
     * leaves date null and returns false.
     */
    public static boolean isValidFormat(String format, String value) {
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            date = sdf.parse(value);
            if (!value.equals(sdf.format(date))) {
                return false;
            }
            else {
                return  true;
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        Log.d("Helper", "isValidFormat: " + date);
        return date == null ? false : true;
    }

    /**
     * Parses with cur_format, then reuses the same formatter with new_format for output, so
     * "14:30" from "HH:mm" to "hh:mm a" gives "02:30 PM" in an English locale. If parsing fails, d
     * stays null and requireNonNull throws NullPointerException after the error is logged.
     */
    public static String ChangeDateFormats(String date, String cur_format, String new_format){
        Date d = null;
        SimpleDateFormat sdf = new SimpleDateFormat(cur_format);
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            Log.e("Helper", "ChangeDateFormat: "+ e.getMessage());
        }
        sdf.applyPattern(new_format);
        Objects.requireNonNull(d);
        String newDateString = sdf.format(d);
        return newDateString;
        }

    /**
     * Parsing is strict, so a day or month out of range does not match, but it reads only as much
     * of the input as the pattern needs, so a match does not mean the whole string fits. For
     * example, "2024-05-10" matches "yyyy-MM-dd". Returns "Unknown" when nothing parses.
     */
    public static String identifyDateFormat(String userInput) {
        // Each pattern gets a fresh formatter, and the first that parses wins. Input that fits
        // both dd/MM/yyyy and MM/dd/yyyy is therefore reported as dd/MM/yyyy because that pattern
        // comes first. A pattern that SimpleDateFormat cannot compile throws
        // IllegalArgumentException at construction, and the catch treats this as a non-match.
        for (String format : COMMON_DATE_FORMATS) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                sdf.setLenient(false);
                Date date = sdf.parse(userInput);
                return format;
            } catch (ParseException | IllegalArgumentException e) {
                // Handle parsing exception (e.g., format doesn't match)
                Log.d("Helper", "identifyDateFormat: " + e);
                continue; // Move to the next format
            }
        }
        // Return error message if no matching format is found
        return "Unknown";
    }

    /**
     * Returns "Invalid input" for text that Double.parseDouble rejects, such as "12a" or an empty
     * string. Surrounding whitespace is accepted. The output pattern keeps one integer digit and
     * two decimals, so 0.5 gives "0.50".
     */
    public static String roundCeilingToTwoDecimalPlacesWithCommas(String number) {
        try {
            double num = Double.parseDouble(number);
            // The ceiling rounds the decimal value toward positive infinity: 12.341 gives 12.35,
            // 1.1 stays 1.10 and -12.349 gives -12.34. Then 1234567.891 is shown as
            // "1,234,567.90". A null input throws NullPointerException, which is not caught.
            double roundedNumber = BigDecimal.valueOf(num).setScale(2, RoundingMode.CEILING).doubleValue();

            // Define the desired number format with commas
            DecimalFormat decimalFormat = new DecimalFormat("#,###,###,##0.00");

            return decimalFormat.format(roundedNumber);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "Invalid input";
        }
    }

    /**
     * Copies the input, replacing each of the ten digit characters in the map with the ASCII digit
     * it maps to and keeping every other character, so "১২.৫" gives "12.5". A null input returns
     * an empty string, and the map is rebuilt on every call.
     */
    public static final String Bangla_English(String input) {
        Map MAP = new HashMap<Character, Character>();
        MAP.put('০', '0');
        MAP.put('১', '1');
        MAP.put('২', '2');
        MAP.put('৩', '3');
        MAP.put('৪', '4');
        MAP.put('৫', '5');
        MAP.put('৬', '6');
        MAP.put('৭', '7');
        MAP.put('৮', '8');
        MAP.put('৯', '9');
        MAP.put('.', '.');
        String converted = "";
        if(input==null) return converted;
        StringBuilder out = new StringBuilder();
        try {
            for (int i = 0; i < input.length(); i++) {
                if (MAP.containsKey(input.charAt(i))) {
                    out.append(MAP.get(input.charAt(i)));
                } else {
                    out.append(input.charAt(i));
                }
            }
        }
        catch (Exception ex){
            return converted;
        }
        return out.toString();
    }

}
