/*
 * Converts between service date strings, Date, joda LocalDate and display strings. Every formatter
 * uses the device default locale, so month and day names follow the phone's language. Each
 * function returns null, or "-" in hourConvert's case, for null input or a failed format instead
 * of throwing.
 */
package tr.com.cyriro.seatlive.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

object DateUtils {
    /**
     * Reads the millisecond count between the parentheses of a string such as
     * /Date(1600000000000+0300)/. The inner text 1600000000000+0300 splits on + into 1600000000000
     * and 0300, and the returned Date is built from the milliseconds alone. A string without both
     * parentheses, or one where toLong rejects the first part, such as 1600000000000-0300, gives
     * null.
     */
    fun getZonedDateFromService(dateStr: String?): Date? {
        if (dateStr != null) {
            val startIndex = dateStr.indexOf('(')
            val endIndex = dateStr.indexOf(')')
            if (startIndex != -1 && endIndex != -1) {
                val date = dateStr.substring(startIndex + 1, endIndex)
                val dateParts = date.split("+")
                val unix = if (dateParts.isNotEmpty()) dateParts[0] else ""
                var timeZone = ""
                if (dateParts.size > 1) {
                    timeZone = dateParts[1]
                    // An offset longer than four characters is cut to its first four.
                    if (timeZone.length > 4) {
                        timeZone = timeZone.substring(0, 4)
                    }
                }
                val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                dateFormat.timeZone = TimeZone.getTimeZone("GMT+$timeZone")
                return try {
                    Date(unix.toLong())
                } catch (e: Exception) {
                    null
                }
            }
        }
        return null
    }

    fun getFormatDate(date: Date?): String? {
        if (date != null) {
            val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            return try {
                dateFormat.format(date)
            } catch (e: Exception) {
                null
            }
        }
        return null
    }

    /**
     * Reparses a service string such as 5/3/2021 14:30:00 and returns 05.03.2021; a string that
     * does not match the pattern is logged and gives null.
     */
    fun getFormatDate(date: String?): String? {
        if (date != null) {
            val simpleDateFormat = SimpleDateFormat("dd/M/yyyy HH:mm:ss", Locale.getDefault())
            var netDate: Date? = null
            try {
                netDate = simpleDateFormat.parse(date)
            } catch (ex: ParseException) {
                ex.printStackTrace()
            }
            if (netDate != null) {
                val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

                return try {
                    dateFormat.format(netDate)
                } catch (e: Exception) {
                    null
                }
            }
        }
        return null
    }

    fun getFormatDateString(date: Date?): String? {
        if (date != null) {
            // Joins the date and the weekday, for example 05 March, Friday when the default locale
            // is English.
            val dateFormat = SimpleDateFormat("dd MMMM,", Locale.getDefault())
            val dayFormat = SimpleDateFormat("EEEE", Locale.getDefault())
            return try {
                dateFormat.format(date) + " " + dayFormat.format(date)
            } catch (e: Exception) {
                null
            }
        }
        return null
    }

    fun getFormatDateStringWithoutComma(date: Date?): String? {
        if (date != null) {
            // Works like getFormatDateString but leaves out the comma, giving 05 March Friday.
            val dateFormat = SimpleDateFormat("dd MMMM", Locale.getDefault())
            val dayFormat = SimpleDateFormat("EEEE", Locale.getDefault())
            return try {
                dateFormat.format(date) + " " + dayFormat.format(date)
            } catch (e: Exception) {
                null
            }
        }
        return null
    }

    fun getFormatDateStringWithYear(date: Date?): String? {
        if (date != null) {
            val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
            return try {
                dateFormat.format(date)
            } catch (e: Exception) {
                null
            }
        }
        return null
    }

    fun getDayString(date: Date?): String? {
        if (date != null) {
            val dayFormat = SimpleDateFormat("EEEE", Locale.getDefault())
            return try {
                dayFormat.format(date)
            } catch (e: Exception) {
                null
            }
        }
        return null
    }

    fun getMonthString(date: Date?): String? {
        if (date != null) {
            val monthFormat = SimpleDateFormat("MMMM", Locale.getDefault())
            return try {
                monthFormat.format(date)
            } catch (e: Exception) {
                null
            }
        }
        return null
    }

    fun getFormatLocalDate(date: LocalDate?): String? {
        if (date != null) {
            // Formats the joda LocalDate with joda's own formatter, so 2021-03-05 gives
            // 05.03.2021.
            val formatter = DateTimeFormat.forPattern("dd.MM.yyyy")
            return try {
                date.toString(formatter)
            } catch (e: Exception) {
                null
            }
        }
        return null
    }

    /**
     * Drops the last eight characters, which fits a trailing HH:mm:ss, so 05.03.2021 14:30:00
     * becomes 05.03.2021 followed by its space; a string of eight characters or fewer gives null.
     */
    fun getDateFromString(date: String): String? {
        return if (date.length > 8) {
            date.substring(0, date.length - 8)
        } else null
    }

    /**
     * Returns the 24-hour time, such as 14:30, or "-" for null input or a failed format.
     */
    fun hourConvert(date: Date?): String {
        if (date == null) return "-"
        var singleHour = "-"
        try {
            singleHour = SimpleDateFormat("HH:mm", Locale.getDefault()).format(
                date
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return singleHour
    }

}
