/*
 * Kotlin extensions that format a Double as a grouped amount with two decimals, ignore repeated
 * clicks within a time window, and shrink or extend an extended floating action button as a list
 * scrolls.
 */
package com.belleto.dealersalesapp.UtilityHelper

import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

fun Double.formatWithTwoDecimals(): String {
    // Rounding to two places happens before formatting, so 2.345 gives 2.35; valueOf goes through
    // the double's shortest decimal text, which keeps it 2.345 rather than 2.34499…, and grouping
    // symbols follow the default locale.
    val bigDecimalValue = BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP)
    val decimalFormat = DecimalFormat("#,##0.00")
    return decimalFormat.format(bigDecimalValue)
}

fun View.clickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // A click is dropped when fewer than debounceTime milliseconds have passed since the
            // last accepted one.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else action()

            // The time is recorded after action returns, so a slow action pushes the window back.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}


fun RecyclerView.extendedFabBtnAnim(extendedFloatingActionButton: ExtendedFloatingActionButton) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // More than 20 pixels down in one event shrinks the button and more than 20 up extends
            // it; at the very top it is extended regardless.
            if (dy > 20 && extendedFloatingActionButton.isExtended)
                extendedFloatingActionButton.shrink()
            if (dy < -20 && !extendedFloatingActionButton.isExtended)
                extendedFloatingActionButton.extend()
            if (!recyclerView.canScrollVertically(-1)) {
                extendedFloatingActionButton.extend()
            }

        }
    })
}
