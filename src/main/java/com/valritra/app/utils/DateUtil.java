/*
 * Converts between date strings, Date objects and display text, mostly in Chinese. Parsing and
 * formatting go through the shared static formats or a new SimpleDateFormat per call, while
 * Calendar does field arithmetic such as shifting by seconds, computing age and finding month
 * bounds. Many parse helpers return null or "" on bad input rather than throwing, but stringToDate
 * and stringToLong pass ParseException to the caller. The relative-time text compares against the
 * system clock and picks its wording by the second thresholds in the constants. The class also
 * sorts comment beans by time and produces distinct random numbers.
 */
package com.valritra.app.utils;

import android.util.Log;

import com.valritra.app.bean.CommentDetailBean;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DateUtil {
    /**
     * Shared static instances, reused by every caller of the parse and format helpers below. Each
     * one uses the default locale and time zone.
     */
    public static final SimpleDateFormat
            LONG_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd"),
            LONG_DATE_MONTH_FORMAT = new SimpleDateFormat("yyyy-MM"),
            LONG_DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),
            LONG_DATE_TIME_WITH_T_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS"),
            TIME_FORMAT = new SimpleDateFormat("HH:mm:ss");

    /**
     * Second thresholds used by getTimeRange: 30 minutes is 1800, one hour 3600, one day 86400 and
     * five days 432000.
     */
    private static final int seconds_of_30minutes = 30 * 60;
    private static final int seconds_of_30days = 30 * 24 * 3600;
    private static final int seconds_of_6months = 30 * 6 * 24 * 3600;
    private static final int seconds_of_5days = 5 * 24 * 3600;
    private static final int seconds_of_1year = 360 * 24 * 3600;
    private static final int seconds_of_1day = 24 * 3600;
    private static final int seconds_of_1hour = 3600;
    private static final int seconds_of_1minute = 60;

    /**
     * 取相差某秒的时间
     *
     * @param time
     * @param second 越后面越小
     * @return
     */
    public static String getDate(String time, int second) {
        // The time is parsed as yyyy-MM-dd, so it starts at midnight, and formatting back keeps
        // only the day. For example, -3600 gives the previous day, while 3600 stays on the same
        // day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseLongDate(time));
        calendar.add(Calendar.SECOND, second);
        if (calendar != null) {
            return formatLongDate(calendar.getTime());
        }
        return "";
    }

    /**
     * 将字符串转换为时间戳
     *
     * @param time
     * @param format
     * @return
     */
    public static long stringToLong(String time, String format) throws ParseException {
        // Returns milliseconds since the epoch for the text read with the given pattern. A string
        // that does not match throws ParseException.
        Date d = stringToDate(time, format);
        if (d == null) {
            return 0;
        } else {
            return d.getTime();
        }
    }

    /**
     * 将字符串转为时间
     *
     * @param time
     * @param format
     * @return
     */
    public static Date stringToDate(String time, String format) throws ParseException {
        // Builds a new SimpleDateFormat per call, so any pattern works. parse(String) reads from
        // the start of the text and ignores anything after a match.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.parse(time);
    }

    /**
     * Format Date to String(Long Date Format)
     *
     * @param d
     * @return String
     */
    public static String formatLongDate(Date d) {
        if (d == null)
            return "";
        return LONG_DATE_FORMAT.format(d);
    }

    /**
     * 获取当前日期
     */

    public static String getCurrentDate() {

        Date currentTime = new Date(System.currentTimeMillis());
        return LONG_DATE_FORMAT.format(currentTime);
    }

    /**
     * 获取当前时间
     */
    public static String getCurrentDate(SimpleDateFormat dateformat) {

        // Formats the current time with the caller's format, so the pattern decides whether the
        // result is a date, a time or both.
        Date currentTime = new Date(System.currentTimeMillis());
        return dateformat.format(currentTime);
    }

    /**
     * Parse Long Date String to Date
     *
     * @param date
     * @return Date
     */
    public static Date parseLongDate(String date) {
        if (date == null)
            return null;
        // Returns null both for null input and for text that does not start with yyyy-MM-dd. The
        // result's time of day is midnight.
        try {
            return LONG_DATE_FORMAT.parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取日期
     *
     * @param Date
     * @param type day 获取年月日  month 获取年月
     * @return
     */
    public static String getDateByType(String Date, String type) {
        try {
            // "day" keeps the first 10 characters (yyyy-MM-dd), "month" the first 7 (yyyy-MM). Any
            // other type returns the input unchanged. With "day" or "month", a null or shorter
            // string returns the error text.
            if ("day".equals(type))
                Date = Date.substring(0, 10);
            else if ("month".equals(type))
                Date = Date.substring(0, 7);
            return Date;
        } catch (Exception e) {
            return "数据异常";
        }
    }

    /**
     * 字符转为长日期时间
     *
     * @param date yyyy-MM-dd'T'HH:mm:ss.SSS
     * @return
     */

    public static Date stringTimeToDate(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        try {
            // Empty text returns null before any parse. A failed parse prints the stack trace and
            // also returns null.
            return LONG_DATE_TIME_WITH_T_FORMAT.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 字符转为短时间
     *
     * @param time hh:mm:ss
     * @return
     */

    public static Date parseTime(String time) {
        if (time == null) {
            return null;
        }

        try {
            // The result carries only the time; its date part is the epoch day in the default time
            // zone.
            return TIME_FORMAT.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parse Long Date Time String to Date
     *
     * @param date yyyy-MM-dd HH:mm:ss
     * @return Date
     */
    public static Date parseLongTimeDate(String date) {
        if (date == null)
            return null;
        // A parse failure prints a fixed message to standard output and returns null.
        try {
            return LONG_DATE_TIME_FORMAT.parse(date);
        } catch (Exception e) {
            System.out.println("\u93c3\u5815\u68ff\u675e\ue101\u5d32\u5bee\u509a\u7236!");
            return null;
        }
    }

    /**
     * 2014-05-26 20:09:54------>>>>>>>>>晚上20:09
     *
     * @param date，格式一定是2014-05-26 20:09:54这样的格式
     * @return
     */
    public static String getPreTime(String date) {
        // Characters 10 to 15 of yyyy-MM-dd HH:mm:ss are the separating space plus HH:mm, so the
        // result keeps a leading space, as in 晚上 20:09.
        String str = date.substring(10, 16);
        double time = 0;
        String str_time = date.substring(10, 13);
        try {
            // parseDouble accepts the leading space in " 20". An hour below 12 is morning, below
            // 18 afternoon, and anything else evening. If the hour is not a number, the bare time
            // part is returned.
            time = Double.parseDouble(str_time);

            if (time < 12) {
                str = "早上" + str;
            } else if (time < 18) {
                str = "下午" + str;
            } else {
                str = "晚上" + str;
            }
        } catch (Exception e) {
            return str;
        }

        return str;
    }

    public static int[] getCurrentHour() {
        Calendar calendar = Calendar.getInstance();
        int[] currentTimes = new int[6];
        currentTimes[0] = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added. The array holds year, month 1 to 12, day,
        // hour 0 to 23, minute and second.
        currentTimes[1] = calendar.get(Calendar.MONTH) + 1;
        currentTimes[2] = calendar.get(Calendar.DAY_OF_MONTH);
        currentTimes[3] = calendar.get(Calendar.HOUR_OF_DAY);
        currentTimes[4] = calendar.get(Calendar.MINUTE);
        currentTimes[5] = calendar.get(Calendar.SECOND);

        return currentTimes;
    }

    /**
     * 取前后相差某秒的起止时间
     *
     * @param datetime
     * @param second   越后越小，
     * @return
     */
    public static Map getStratEndTiem(String datetime, int second) {
        Map map = new HashMap<>();
        // Both ends go through getDate, so they are whole days. With 86400, endTime is the next
        // day and startTime the previous one. With 3600, endTime stays on the same day while
        // startTime falls on the day before.
        String end = getDate(datetime, second);
        String start = getDate(datetime, -second);
        map.put("endTime", end);
        map.put("startTime", start);
        return map;
    }

    /**
     * Format Date to String(Date Time Format)
     *
     * @param date
     * @return String
     */
    public static String toDateTimeString(Date date) {
        if (date == null)
            return "";
        // Both parts come from Calendar fields in the default time zone and are joined by one
        // space.
        String dateString = toDateString(date);
        String timeString = toTimeString(date);

        if (dateString == null || timeString == null)
            return "";

        return dateString + " " + timeString;
    }

    /**
     * @param date
     * @param dateSplit
     * @return
     */
    public static String toDateString(Date date, String dateSplit) {
        if (date == null)
            return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);

        // A month or day below 10 gets a leading zero, so 3 becomes "03". The year is written as
        // is, without padding.
        String monthString = month < 10 ? 0 + "" + month : month + "";
        String dayString = day < 10 ? 0 + "" + day : day + "";
        String yearString = year + "";

        return yearString + dateSplit + monthString + dateSplit + dayString;
    }

    /**
     * Format Date to Long Date String
     *
     * @param date
     * @return String
     */
    public static String toDateString(Date date) {
        if (date == null)
            return "";
        return toDateString(date, "-");
    }

    /**
     * Format Date to String(Time Format)
     *
     * @param date
     * @return String
     */
    public static String toTimeString(Date date) {
        if (date == null)
            return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        return toTimeString(hour, minute, second);
    }

    /**
     * Format hour minute second to time string
     *
     * @param hour
     * @param minute
     * @param second
     * @return String
     */
    public static String toTimeString(int hour, int minute, int second) {
        String hourString = hour + "";
        String minuteString = minute + "";
        String secondString = second + "";
        // Each value below 10 gets one leading zero, so 7, 5, 9 gives 07:05:09. Values are not
        // range-checked, so 25 hours prints as 25.
        hourString = hour < 10 ? "0" + hour : hourString;
        minuteString = minute < 10 ? "0" + minute : minuteString;
        secondString = second < 10 ? "0" + second : secondString;

        return hourString + ":" + minuteString + ":" + secondString;
    }

    public static String getTime(SimpleDateFormat simpleDateFormat) {
        Date currentTime = new Date();
        return simpleDateFormat.format(currentTime);
    }

    /**
     * 比较两个当前时间的大小
     *
     * @param time1
     * @param time2
     * @return time1大于time2返回1 ； time1等于time2返回0；否则返回2
     */
    public static int isDate2Bigger(String time1, String time2) {
        Date date1 = null;
        Date date2 = null;
        // Parses as yyyy-MM-dd, and parse ignores trailing text, so two datetimes on the same day
        // compare as 0.
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date1 = dateFormater.parse(time1);
            date2 = dateFormater.parse(time2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date1.getTime() > date2.getTime())
            return 1;
        else if (date1.getTime() < date2.getTime())
            return 2;
        else
            return 0;
    }

    /**
     * 计算两个日期之间的时长
     *
     * @param startDateTime
     * @param endDateTime
     * @return
     */
    public static String getDuration(String startDateTime, String endDateTime) {
        try {
            SimpleDateFormat sdf = LONG_DATE_TIME_FORMAT;

            Date startDate = sdf.parse(startDateTime);
            Date endDate = sdf.parse(endDateTime);

            // For example, 150000 ms is at least a minute but under an hour, so integer division
            // 150 / 60 gives "2分钟". 5400000 ms gives 1.5 and "1.5小时". An end before the start
            // makes diff negative, which falls into the seconds branch.
            long diff = endDate.getTime() - startDate.getTime();

            long seconds = diff / 1000;
            // 如果时长小于1分钟，则以秒为单位计算
            if (diff < (1000 * 60)) {
                return Math.round(seconds) + "秒";
            }
            // 如果时长小于1小时，则以分钟为单位计算
            else if (diff < (1000 * 60 * 60)) {
                return Math.round(seconds / 60) + "分钟";
            }
            // 如果时长大于1小时，则以小时为单位计算
            else {
                DecimalFormat df = new DecimalFormat("#.0");
                String s = df.format(seconds / 60.0 / 60);
                return s + "小时";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "时长计算出错";
        }
    }

    /**
     * 根据出生日志计算年龄
     *
     * @param birthday yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static String getAge(String birthday) {
        Calendar a = Calendar.getInstance();
        int year = a.get(Calendar.YEAR);
        String age = "";
        try {
            // The year digits are subtracted, less one while this year's birthday is still to
            // come. Bad input returns "".
            int birthdayYear = Integer.parseInt((birthday.substring(0, 4)));
            Calendar born = Calendar.getInstance();
            // parse(String) reads only the leading yyyy-MM-dd, so any time after it is ignored and
            // born starts at midnight.
            born.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(birthday));
            // Moving born into the current year turns the check into whether this year's birthday
            // has passed. On the birthday itself, now is not before that midnight, so the full
            // year count is used.
            born.set(Calendar.YEAR, year);
            age = (year - birthdayYear - (a.before(born) ? 1 : 0)) + "";
        } catch (Exception e) {
            LogUtils.e("ssss", "年龄计算异常：" + e.getMessage());
        }
        return age;
    }

    /**
     * 一个时间与当前时间的差距
     *
     * @param time
     * @return
     */
    public static String getTimeRange(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 获取当前系统时间
        long lcc_time = System.currentTimeMillis();
        Date curDate = new Date(lcc_time);
        String str = sdf.format(curDate);
        curDate = null;
        try {
            // Formatting now and parsing it back drops the milliseconds, so both times are
            // compared at whole seconds.
            curDate = sdf.parse(str); // 将当前时间格式化
        } catch (ParseException e2) {
            e2.printStackTrace();
        }
        Date paramDate = null;
        try {
            paramDate = sdf.parse(time); // 将给定的时间格式化
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        // 削相距的秒数
        int second = (int) ((curDate.getTime() - paramDate.getTime()) / 1000);
        // 在1分钟内
        if (second < seconds_of_1minute) { // 如果小于1分钟
            // Anything under 60 seconds shows as 刚刚, including a time in the future, whose
            // difference is negative.
            return "刚刚";
            // 大于1分钟小于30分钟
        } else if (second < seconds_of_30minutes) {// 如果大于1分钟小于30分钟
            // For example, 1500 seconds gives 25分钟前. From 1800 to 3599 seconds the text is fixed
            // at 半小时前.
            int minute = second / seconds_of_1minute;// 相距的分钟数
            return minute + "分钟前";
            // 大于30分钟小于60分钟
        } else if (second < seconds_of_1hour) {
            return "半小时前";
            // 大于60分钟小于24小时
        } else if (second < seconds_of_1day) {
            // For example, 7300 seconds gives 2小时前.
            int hours = second / seconds_of_1hour;// 相距小时数
            return hours + "小时前";
            // 大于24小时小于5天
        } else if (second < seconds_of_5days) {
            // For example, 200000 seconds gives 2天前. From five days on, the input string is
            // returned unchanged.
            int days = second / seconds_of_1day;// 相距天数
            return days + "天前";
        } else {
            return time;
        }
    }

    /**
     * 获取楼梯信息得时间排序
     * @param list
     * @return
     */
    public static List<CommentDetailBean.MultipleCommentBean> listSortByTime(List<CommentDetailBean.MultipleCommentBean> list) {
        // Sorts the list in place, earliest time first, and returns the same list. A time that
        // fails to parse makes that pair compare as equal, and Collections.sort keeps equal
        // elements in their existing order.
        Collections.sort(list, new Comparator<CommentDetailBean.MultipleCommentBean>() {
            @Override
            public int compare(CommentDetailBean.MultipleCommentBean m1, CommentDetailBean.MultipleCommentBean m2) {
                try {
                    Date dt1 = LONG_DATE_TIME_FORMAT.parse(m1.time);
                    Date dt2 = LONG_DATE_TIME_FORMAT.parse(m2.time);
                    if (dt1.getTime() > dt2.getTime()) {
                        return 1;
                    } else if (dt1.getTime() < dt2.getTime()) {
                        return -1;
                    } else {
                        return 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
        return list;
    }


    /**
     * 产生随机产生指定个数的随机数
     *
     * @param min
     * @param max
     * @param length
     * @return
     */
    public static int[] randomNumber(int min, int max, int length) {
        // When the range from min to max holds fewer values than length, a zero-filled array is
        // returned instead of looping.
        if (max - min < length) {
            int[] nums = new int[length];
            for (int i = 0; i < length; i++) {
                nums[i] = 0;
            }
            return nums;
        }

        int[] nums = new int[length];
        boolean flag;
        Random r = new Random();
        int temp;
        nums[0] = r.nextInt(max - min) + min; // nums[0] 既为数组中第一个，也为已产生随机数中的最后一个。
        for (int i = 1; i < length; ) {
            // Draws from min inclusive to max exclusive, and retries until the value is not among
            // the first i entries, so every result is distinct. With min 1, max 10 and length 3,
            // the result is three different numbers from 1 to 9.
            temp = r.nextInt(max - min) + min;
            flag = false; // 标识是否有重复
            int temtemp = 0;
            while (temtemp <= i - 1) {// 判断新产生的随机数是否已经存在
                if (nums[temtemp] == temp) {
                    flag = true;
                    break;
                }
                temtemp++;
            }
            if (!flag) { // 不存在重复数字，则存储；
                nums[i] = temp;
                i++; // 仅 不存在重复时，i++
            }
        }
        // Each chosen number is written to the error log under the tag random.
        for (int i = 0; i < length; i++) {
            Log.e("random", nums[i] + "");
        }
        return nums;

    }

    /**
     * 转换时间格式
     *
     * @param time 秒
     * @return 3小时18分钟 1小时56秒
     */
    public static String secondsToHoursMinutesAndSeconds(int time) {

        int lm = 60;
        int lh = 3600;

        // For example, 11933 seconds gives 3 hours, leaving 1133 for 18 minutes and 53 seconds,
        // printed as 3小时18分53秒.
        int hour = time / lh;
        int minute = (time % lh) / lm;
        int seconds = time % lm;

        return hour + "小时" + minute + "分" + seconds + "秒";
    }

    /**
     * 转换时间格式
     *
     * @param time 秒
     * @return 22分钟53秒
     */
    public static String secondsToMinutesAndSeconds(int time) {
        int lm = 60;
        // Minutes are not capped at 59: 1373 gives 22分53秒, and 3661 gives 61分1秒.
        int minute = time / lm;
        int seconds = time % lm;
        return minute + "分" + seconds + "秒";
    }

    /**
     * 获取输入日期的第一天和最后一天。
     *
     * @param ym 日期 如 2018-3
     * @return
     */
    public static String[] getFirstAndLastDate(String ym) {
        String firstDate, lastDate;
        // 校验传入的日期格式是否正确
        if (ym != null && ym.matches("^\\d{4}-\\d{1,2}$")) {
            // Split the input string by '-'
            String[] parts = ym.split("-");
            String year = parts[0];
            String month = parts[1];

            // Add leading zero to the month if it's a single digit
            if (month.length() == 1) {
                month = "0" + month;
            }

            // Calculate the first day of the month
            Calendar cal = Calendar.getInstance();
            // Calendar recomputes only when read, so setting day 1 before any get keeps today's
            // day, such as 31, from rolling a shorter month over into the next.
            cal.set(Calendar.YEAR, Integer.parseInt(year));
            cal.set(Calendar.MONTH, Integer.parseInt(month) -1);
            cal.set(Calendar.DAY_OF_MONTH, 1);
            int firstDayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
            firstDate = String.format("%s-%s-%02d", year, month, firstDayOfMonth);

            // Calculate the last day of the month
            int lastDayOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            // getActualMaximum gives the month's length, so a February in a leap year ends on 29.
            lastDate = String.format("%s-%s-%02d", year, month, lastDayOfMonth);

            // Return an array with the first and last day
            return new String[] { firstDate, lastDate };
        } else {
            // Return an error message if the input string is not in the expected format
            String errorMsg = "Invalid date format";
            // A non-matching or null input returns the same error text in both slots, never null.
            return new String[] { errorMsg, errorMsg };
        }
    }
}
