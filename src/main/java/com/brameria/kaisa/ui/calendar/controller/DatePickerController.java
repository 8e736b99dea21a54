/*
 * Callbacks a date picker uses for its year limit and chosen day.
 */
package com.brameria.kaisa.ui.calendar.controller;

public interface DatePickerController {

    public int getMaxYear();
    public void onDayOfMonthSelected(int year, int month, int day);
}
