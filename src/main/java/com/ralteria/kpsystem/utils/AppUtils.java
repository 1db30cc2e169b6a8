/*
 * Static helpers for validation, time and date formatting, and calendar arithmetic. Several of
 * them catch parse failures, print the stack trace and return a fallback of "" or 0 instead of
 * throwing.
 */
package com.ralteria.kpsystem.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    public static boolean isEmailValid(String email) {

        String regExpn =
                "^[\\w\\.-]+@"
                        + "([\\w\\-]+\\.)+"
                        + "[A-Z]"
                        + "{2,4}$";

        Pattern pattern = Pattern.compile(regExpn, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);

        return matcher.matches();
    }
    /**
     * Returns true for lengths 2 to 5 and for lengths above 6, and false for lengths 0, 1 and
     * exactly 6.
     */
    public static boolean checkPincode(String pincode){
        if ((pincode.length()>1&&pincode.length()<6)||pincode.length()>6){
            return true;
        }
        return false;
    }
    /**
     * Returns the raw offset and the DST saving in seconds, separated by a space. The date is
     * parsed with sdf in the default zone, and the calendar is only used to obtain the zone. For
     * America/New_York in July it gives "-18000 3600". An unknown zone ID resolves to GMT ("0 0"),
     * and a parse failure also leaves "0 0".
     */
    public static String getRawoffsetDST(String stringDate, String timeZone){
        int dstOffset=0, rawOffset=0;
        try {
            SimpleDateFormat sdf= new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
            Calendar mCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            mCalendar.setTime(sdf.parse(stringDate));
            mCalendar.setTimeZone(TimeZone.getTimeZone(timeZone));
            TimeZone mTimeZone = mCalendar.getTimeZone();
            rawOffset = mTimeZone.getRawOffset()/1000;
            // The DST check is made at the parsed instant, so the same zone can give a different
            // second number depending on the date passed in.
            if (mTimeZone.inDaylightTime(sdf.parse(stringDate))){
                dstOffset=mTimeZone.getDSTSavings()/1000;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return rawOffset+" "+dstOffset;
    }
    /**
     * Converts 12-hour "hh:mm:ss aa" to 24-hour form, for example "02:05:09 PM" to "14:05:09".
     * AM/PM markers follow the default locale. A time that does not parse gives "".
     */
    public static String time24(String time12) {
        DateFormat parseFormat = new SimpleDateFormat("hh:mm:ss aa");
        DateFormat displayFormat = new SimpleDateFormat("HH:mm:ss");
        Date date = null;
        try {
            date = parseFormat.parse(time12);
            String time24 = displayFormat.format(date);
            System.out.println(time24);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date == null ? "" : displayFormat.format(date);
    }

    /**
     * Both patterns use the default locale. A bad pattern or unparseable input is caught and
     * yields "".
     */
    public static String formatDateFromOnetoAnother(String thisDate, String fromFormat, String toFormat){
        String formattedDate = "";

        try{
            SimpleDateFormat originalFormat = new SimpleDateFormat(fromFormat);
            Date tempDate = originalFormat.parse(thisDate);
            SimpleDateFormat newFormat = new SimpleDateFormat(toFormat);

            formattedDate = newFormat.format(tempDate);
        }catch(Exception e){
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1. The output is d/M/yyyy with no zero padding, so
     * the 5th day of March gives "5/3/" followed by the year.
     */
    public static String getCurrentDate() {
        Calendar c = Calendar.getInstance();

        int date = c.get(Calendar.DATE);
        int month = c.get(Calendar.MONTH) + 1;
        int year = c.get(Calendar.YEAR);

        int hour = c.get(Calendar.HOUR);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);
        String AM_PM;
        if (c.get(Calendar.AM_PM) == Calendar.AM) {
            AM_PM = "AM";
        } else {
            AM_PM = "PM";
        }

        String currentDate = date + "/" + month + "/" + year;
        String currentTime = hour + ":" + minute + ":" + second + " " + AM_PM;
        return currentDate;
    }

    /**
     * Calendar.HOUR runs from 0 to 11 and the fields are unpadded, so 3:07:09 PM builds "3:7:9
     * PM", which the conversion reads as "15:07:09". The literal "AM"/"PM" must match the default
     * locale's markers, or the parse fails and "" is returned.
     */
    public static String getCurrentTime() {

        Calendar c = Calendar.getInstance();

        int date = c.get(Calendar.DATE);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);

        int hour = c.get(Calendar.HOUR);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);
        String AM_PM;
        if (c.get(Calendar.AM_PM) == Calendar.AM) {
            AM_PM = "AM";
        } else {
            AM_PM = "PM";
        }

        String currentTime = hour + ":" + minute + ":" + second + " " + AM_PM;
        return formatDateFromOnetoAnother(currentTime,"hh:mm:ss a", "HH:mm:ss");
    }
    /**
     * Null, empty or non-numeric text gives 0, and surrounding spaces are trimmed, so " 42 " gives
     * 42. A returned 0 cannot be told apart from an input of "0".
     */
    public static int getIntValue(String text) {
        int val = 0;
        try {
            if (text != null && !TextUtils.isEmpty(text)) {
                val = Integer.parseInt(text.trim());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * month is 1-based (1 is January), unlike Calendar.MONTH. Any value outside 1 to 12 falls
     * through to 28.
     */
    public static int numberOfDaysInMonth(int month, int year) {
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
            return 31;
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            return 30;
        } else if (month == 2 && isLeapYear(year)) {
            return 29;
        } else {
            return 28;
        }
    }

    /**
     * Gregorian rule: 1900 is not a leap year (divisible by 100 but not 400), while 2000 is.
     */
    static boolean isLeapYear(int year) {
        if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0))
            return true;
        else
            return false;
    }

}
