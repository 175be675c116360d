/*
 * Shared date and time patterns for parsing and formatting, plus a time pattern chosen by the
 * device's 24-hour setting. ofPattern without a locale uses the default locale. The formatters are
 * immutable, so the constants can be shared across threads.
 */
package app.datetime;

import android.content.Context;
import android.text.format.DateFormat;

import java.time.format.DateTimeFormatter;

public abstract class DateFormats {
   public static final DateTimeFormatter isoDate = DateTimeFormatter.ofPattern("yyyy-MM-dd");
   public static final DateTimeFormatter isoDateAlt = DateTimeFormatter.ofPattern("yyyy-MM-dd");
   public static final DateTimeFormatter dateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
   /**
    * X prints a short offset such as +01 or Z, while XXX below prints +01:00.
    */
   public static final DateTimeFormatter dateTimeOffsetShort = DateTimeFormatter.ofPattern("yyyy-MM-dd' 'HH:mm:ssX");
   public static final DateTimeFormatter dateTimeOffsetFull = DateTimeFormatter.ofPattern("yyyy-MM-dd' 'HH:mm:ssXXX");
   public static final DateTimeFormatter dayMonthYear = DateTimeFormatter.ofPattern("dd/MM/yyyy");
   public static final DateTimeFormatter isoDateValue;
   public static final DateTimeFormatter spacedDate;
   public static final DateTimeFormatter dateTimeZone;

   static {
      DateTimeFormatter.ofPattern("HH:mm");
      isoDateValue = DateTimeFormatter.ofPattern("yyyy-MM-dd");
      spacedDate = DateTimeFormatter.ofPattern("yyyy MM dd");
      dateTimeZone = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ssZ");
   }

   public static DateTimeFormatter timeFormat(Context context) {
      // At 14:05:09 this gives 14:05:09 in 24-hour mode, and 02:05:09 PM otherwise, with the
      // marker text set by the locale.
      return DateTimeFormatter.ofPattern(DateFormat.is24HourFormat(context) ? "HH:mm:ss" : "hh:mm:ss a");
   }
}
