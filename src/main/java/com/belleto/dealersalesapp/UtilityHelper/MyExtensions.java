/*
 * Turns a read-only text field into a trigger for a Material date picker whose calendar is bounded
 * by a given UTC timestamp. The method builds the picker once. Each tap shows the picker and
 * attaches a confirm listener, which writes the header text into the field and passes it to the
 * optional callback.
 */
package com.belleto.dealersalesapp.UtilityHelper;

import android.text.InputType;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class MyExtensions {

    /**
     * previousDate is the timestamp string given to the setup method, unchanged; selectedDate is
     * the picker's header text, not an ISO date.
     */
    public interface MyFunction {
        void apply(String previousDate, String selectedDate);
    }


    public static void datePickerWithDisableDateFromPointForwardAutoComplete(
            TextInputEditText textInputEditText,
            FragmentManager fragmentManager,
            MyFunction onDateSelected,
            String previousDateToDisable,
            Boolean isDatePlus){

        // Turning off the keyboard, the input type and focus lets a tap reach the click listener
        // below instead of starting text entry.
        textInputEditText.setShowSoftInputOnFocus(false);
        textInputEditText.setInputType(InputType.TYPE_NULL);
        textInputEditText.setFocusable(false);
        MaterialDatePicker.Builder<Long> materialDatePickerBuilder = MaterialDatePicker.Builder.datePicker();
        materialDatePickerBuilder.setTitleText("Select a date");
        SimpleDateFormat formatting = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // previousDateToDisable must match this pattern and is read as UTC. On a ParseException
        // the picker gets no constraints or preselection, so every date can be picked.
        formatting.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date=formatting.parse(previousDateToDisable);
            long customDateInMilliseconds= date!=null ? date.getTime():0;
            // When isDatePlus is true, the picker preselects one day after the bound: 1000 * 60 *
            // 60 * 24 = 86,400,000 ms, which fits in an int.
            if(isDatePlus!=null && isDatePlus) materialDatePickerBuilder.setSelection(customDateInMilliseconds +(1000 * 60 * 60 * 24));;
            CalendarConstraints.DateValidator dateValidator = DateValidatorPointForward.from(customDateInMilliseconds);
            CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();;
            constraintsBuilder.setValidator(dateValidator);
            materialDatePickerBuilder.setCalendarConstraints(constraintsBuilder.build());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        MaterialDatePicker<Long> materialDatePicker = materialDatePickerBuilder.build();
        textInputEditText.setOnClickListener(v -> {
            // isAdded stops the same fragment from being shown twice when the field is tapped
            // again while the picker is open.
            if (!materialDatePicker.isAdded()) {
                materialDatePicker.show(fragmentManager, "DATE_PICKER");
            }
            // Each tap replaces the listener of the tap before, so a confirm is handled once.
            materialDatePicker.clearOnPositiveButtonClickListeners();
            materialDatePicker.addOnPositiveButtonClickListener(selection -> {
                String dateTime = materialDatePicker.getHeaderText();
                textInputEditText.setText(dateTime);
                if(onDateSelected!=null){
                    onDateSelected.apply(previousDateToDisable, dateTime);
                }
            });
        });
    }


}
