/*
 * Text field for a date as eight digits yyyyMMdd, edited only through a date picker. A tap opens
 * the picker at the date already typed, or at today, and the picked day is written back in the
 * same format.
 */
package com.rallabex.sdwapp.base.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

/**
 * Date field holding yyyyMMdd; a tap opens a date picker that writes the chosen day back.
 */
public class EditTextWithDate extends EditText implements View.OnClickListener {

    public EditTextWithDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Not focusable, so no keyboard opens; the text changes only through the picker, and a tap
        // goes straight to onClick.
        setFocusable(false);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Calendar c = Calendar.getInstance();
        String s = getText().toString();
        // Only eight-character text is parsed, e.g. "20200131" sets year 2020, month index 0
        // (Calendar months start at 0) and day 31; any other length opens at today.
        if (s.length() == 8) {
            try {
                c.set(Integer.parseInt(s.substring(0, 4)), Integer.parseInt(s.substring(4, 6)) - 1,
                        Integer.parseInt(s.substring(6, 8)));
            } catch (NumberFormatException e) {
                // Non-digit text falls back to today.
                c = Calendar.getInstance();
            }
        }
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The picker's month is 0-based, so March 5, 2021 arrives as month 2 and becomes
                // "20210305".
                setText(String.format("%04d%02d%02d", year, month + 1, day));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
