/*
 * Returns the current date moved by the given number of days, where a negative value moves back,
 * formatted with the given pattern in the default locale.
 */
package com.belleto.dealersalesapp.UtilityHelper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class GetCalculatedDate {

    companion object{
        fun getCalculatedDate(dateFormat: String?, days: Int): String {
            val cal: Calendar = Calendar.getInstance()
            val dateFormatter = SimpleDateFormat(dateFormat)
            cal.add(Calendar.DAY_OF_YEAR, days)
            return dateFormatter.format(Date(cal.timeInMillis))
        }
    }
}
