/*
 * Reformats a date string from one SimpleDateFormat pattern to another, using the default locale
 * for both parsing and output.
 */
package com.belleto.dealersalesapp.UtilityHelper

import java.text.SimpleDateFormat
import java.util.Locale

class DateFormatter {

    companion object FormatDate {
        fun formatDateFromString(
            inputFormat: String?,
            outputFormat: String?,
            inputDate: String?
        ): String? {
            // Any failure, such as a null or malformed pattern or unparseable text, becomes null
            // rather than an exception; parse reads from the start, so trailing text is ignored.
            val inDate = runCatching {
                SimpleDateFormat(inputFormat, Locale.getDefault()).parse(inputDate)
            }.getOrNull()

            return if (inDate != null) {
                 runCatching {
                    SimpleDateFormat(outputFormat, Locale.getDefault()).format(inDate)
                }.getOrNull()
            } else null
        }
    }
}
