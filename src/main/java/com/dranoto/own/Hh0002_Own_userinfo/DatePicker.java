/*
 * Keeps three Calendars: the start and end of the allowed range, parsed in the constructor, and
 * selectedTime, the moment shown. show parses the caller's text into selectedTime, clamps it into
 * the range and calls refreshWheels, which rebuilds every wheel's values from the range. Each
 * wheel's SelectListener writes its field back into selectedTime and runs the same clamp and
 * rebuild, so the wheels below a change offer only values inside the range. The show... visibility
 * methods pick the wheels and go before show; confirm formats selectedTime.
 */
package com.dranoto.own.Hh0002_Own_userinfo;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dranoto.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Dialog at the bottom of the screen with one wheel (DatePickerView) each for year, month, day, hour
 * and minute, limited to the range given to the constructor. "确定" hands the chosen moment to the
 * ResultHandler as "yyyy-MM-dd HH:mm", whichever wheels are shown; the callers keep the part they
 * need.
 */
public class DatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final ResultHandler handler;
    /**
     * All three Calendars start at now. A bound that fails to parse keeps the construction moment,
     * because the exception is only printed. A start date that fails also skips parsing the end
     * date, since both share one try.
     */
    private final Calendar startTime = Calendar.getInstance();
    private final Calendar endTime = Calendar.getInstance();
    private final Calendar selectedTime = Calendar.getInstance();
    private final Dialog dialog;
    private final DatePickerView yearView;
    private final DatePickerView monthView;
    private final DatePickerView dayView;
    private final DatePickerView hourView;
    private final DatePickerView minuteView;

    /**
     * @param startDate first moment that can be picked, "yyyy-MM-dd HH:mm"
     * @param endDate   last moment that can be picked, "yyyy-MM-dd HH:mm"
     */
    public DatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.handler = resultHandler;
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.CHINA);
        try {
            startTime.setTime(format.parse(startDate));
            endTime.setTime(format.parse(endDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        dialog = new Dialog(context, R.style.Dialog_FS);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.date_picker_dialog);
        Window window = dialog.getWindow();
        // The dialog is anchored to the bottom edge at full width, with the height of its content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        yearView = (DatePickerView) dialog.findViewById(R.id.date_picker_dialog_year);
        monthView = (DatePickerView) dialog.findViewById(R.id.date_picker_dialog_month);
        dayView = (DatePickerView) dialog.findViewById(R.id.date_picker_dialog_day);
        hourView = (DatePickerView) dialog.findViewById(R.id.date_picker_dialog_hour);
        minuteView = (DatePickerView) dialog.findViewById(R.id.date_picker_dialog_minute);
        // Each listener knows which Calendar field its wheel edits. Month labels are 1-based and
        // are converted in onSelect.
        yearView.setOnSelectListener(new SelectListener(Calendar.YEAR));
        monthView.setOnSelectListener(new SelectListener(Calendar.MONTH));
        dayView.setOnSelectListener(new SelectListener(Calendar.DAY_OF_MONTH));
        hourView.setOnSelectListener(new SelectListener(Calendar.HOUR_OF_DAY));
        minuteView.setOnSelectListener(new SelectListener(Calendar.MINUTE));

        dialog.findViewById(R.id.date_picker_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.date_picker_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string always carries all five fields, even when the hour and minute wheels
                // are hidden. The time then comes from show: 00:00 for text without a time, the
                // current time for empty text, or a range bound's time after clamping.
                handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selectedTime.getTime()));
                dialog.dismiss();
            }
        });
        // Default layout: year, month and day wheels, with hour and minute hidden.
        showSpecificTime(false);
    }

    /**
     * Year, month and day, with hour and minute when show is true.
     */
    public void showSpecificTime(boolean show) {
        showWheels(true, true, show);
    }

    /**
     * Year and month, with hour and minute when show is true.
     */
    public void showSpecificTimeYearMonth(boolean show) {
        showWheels(true, false, show);
    }

    /**
     * The year alone (no month, no day), with hour and minute when show is true.
     */
    public void showSpecificTimeNoDay(boolean show) {
        showWheels(false, false, show);
    }

    /**
     * Whether the wheels start again at the other end when scrolled past their first or last value.
     */
    public void setIsLoop(boolean isLoop) {
        // Applies to all five wheels, including hidden ones.
        yearView.setIsLoop(isLoop);
        monthView.setIsLoop(isLoop);
        dayView.setIsLoop(isLoop);
        hourView.setIsLoop(isLoop);
        minuteView.setIsLoop(isLoop);
    }

    /**
     * Opens the dialog on the moment the text holds ("yyyy-MM-dd HH:mm" or its leading part, e.g.
     * "yyyy-MM-dd"); text that holds no date opens it on now. The moment is kept inside the range.
     */
    public void show(String time) {
        // Splits on every run of non-digits, so any separator works and single-digit parts are
        // accepted. Empty text, or text that starts with a non-digit, gives an empty first part,
        // and the dialog then opens on now.
        String[] parts = time == null ? new String[0] : time.trim().split("\\D+");
        Calendar now = Calendar.getInstance();
        if (parts.length == 0 || parts[0].length() == 0) {
            selectedTime.setTime(now.getTime());
        } else {
            // Defaults for parts the text lacks are the current year, month 1, day 1 and 00:00, so
            // a year and month alone get day 1 at midnight. Parts beyond the fifth are ignored.
            int[] values = {now.get(Calendar.YEAR), 1, 1, 0, 0};
            for (int i = 0; i < parts.length && i < values.length; i++) {
                values[i] = Integer.parseInt(parts[i]);
            }
            // clear() removes every field left from the earlier selection before the parsed one is
            // written.
            selectedTime.clear();
            // Day 1 is set first so that getActualMaximum reads the month just set. The day is
            // then capped, so 31 in a 30-day month becomes 30; Calendar is lenient by default and
            // would otherwise roll into the next month.
            selectedTime.set(values[0], values[1] - 1, 1, values[3], values[4]);
            selectedTime.set(Calendar.DAY_OF_MONTH,
                    Math.min(values[2], selectedTime.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        // Seconds and milliseconds are zeroed in both branches, so the clamp compares whole
        // minutes with the range bounds, which parse with zero seconds.
        selectedTime.set(Calendar.SECOND, 0);
        selectedTime.set(Calendar.MILLISECOND, 0);
        // Clamping before the wheels are filled makes each selected value one of the values fill
        // puts on its wheel.
        keepInRange();
        refreshWheels();
        dialog.show();
    }

    /**
     * Opens the dialog on the year the text holds ("yyyy...").
     */
    public void showYear(String time) {
        // Parses the text exactly as show does. Which wheels appear is decided by the show...
        // visibility methods, not here.
        show(time);
    }

    /**
     * Opens the dialog on the year and month the text holds ("yyyy-MM...").
     */
    public void showYearMonth(String time) {
        // Parses the text exactly as show does. Which wheels appear is decided by the show...
        // visibility methods, not here.
        show(time);
    }

    /**
     * The year wheel always shows. Hour and minute are shown or hidden together.
     */
    private void showWheels(boolean month, boolean day, boolean time) {
        monthView.setVisibility(month ? View.VISIBLE : View.GONE);
        dayView.setVisibility(day ? View.VISIBLE : View.GONE);
        hourView.setVisibility(time ? View.VISIBLE : View.GONE);
        minuteView.setVisibility(time ? View.VISIBLE : View.GONE);
    }

    /**
     * A moment outside the range snaps to the nearer bound, including that bound's hour and
     * minute.
     */
    private void keepInRange() {
        if (selectedTime.before(startTime)) {
            selectedTime.setTime(startTime.getTime());
        } else if (selectedTime.after(endTime)) {
            selectedTime.setTime(endTime.getTime());
        }
    }

    /**
     * Fills each wheel with the values the range allows under the wheels above it, and selects the
     * current one.
     */
    private void refreshWheels() {
        // A wheel's bounds narrow only while every wheel above it sits on a range edge. With a
        // range from day 15 of month 3 to day 10 of month 8 in a single year, month 3 offers days
        // 15 to 31, month 5 offers 1 to 31, and month 8 offers 1 to 10.
        boolean firstYear = selectedTime.get(Calendar.YEAR) == startTime.get(Calendar.YEAR);
        boolean lastYear = selectedTime.get(Calendar.YEAR) == endTime.get(Calendar.YEAR);
        fill(yearView, startTime.get(Calendar.YEAR), endTime.get(Calendar.YEAR), selectedTime.get(Calendar.YEAR));

        boolean firstMonth = firstYear && selectedTime.get(Calendar.MONTH) == startTime.get(Calendar.MONTH);
        boolean lastMonth = lastYear && selectedTime.get(Calendar.MONTH) == endTime.get(Calendar.MONTH);
        // Calendar.MONTH is 0-based while the wheel shows 1 to 12, hence the +1 here and the -1 in
        // onSelect.
        fill(monthView, firstYear ? startTime.get(Calendar.MONTH) + 1 : 1,
                lastYear ? endTime.get(Calendar.MONTH) + 1 : 12, selectedTime.get(Calendar.MONTH) + 1);

        boolean firstDay = firstMonth && selectedTime.get(Calendar.DAY_OF_MONTH) == startTime.get(Calendar.DAY_OF_MONTH);
        boolean lastDay = lastMonth && selectedTime.get(Calendar.DAY_OF_MONTH) == endTime.get(Calendar.DAY_OF_MONTH);
        // Outside the range's first and last months, days run from 1 to the selected month's real
        // length, such as 28 or 29 for February.
        fill(dayView, firstMonth ? startTime.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? endTime.get(Calendar.DAY_OF_MONTH) : selectedTime.getActualMaximum(Calendar.DAY_OF_MONTH),
                selectedTime.get(Calendar.DAY_OF_MONTH));

        boolean firstHour = firstDay && selectedTime.get(Calendar.HOUR_OF_DAY) == startTime.get(Calendar.HOUR_OF_DAY);
        boolean lastHour = lastDay && selectedTime.get(Calendar.HOUR_OF_DAY) == endTime.get(Calendar.HOUR_OF_DAY);
        fill(hourView, firstDay ? startTime.get(Calendar.HOUR_OF_DAY) : 0,
                lastDay ? endTime.get(Calendar.HOUR_OF_DAY) : 23, selectedTime.get(Calendar.HOUR_OF_DAY));

        // Minutes narrow only when the selected hour is the range's first or last hour.
        fill(minuteView, firstHour ? startTime.get(Calendar.MINUTE) : 0,
                lastHour ? endTime.get(Calendar.MINUTE) : 59, selectedTime.get(Calendar.MINUTE));
    }

    /**
     * Labels are two digits, so 5 shows as 05, and onSelect's parseInt reads them back as numbers.
     * A wheel left with a single value cannot scroll.
     */
    private void fill(DatePickerView view, int from, int to, int selected) {
        List<String> values = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            values.add(String.format(Locale.CHINA, "%02d", i));
        }
        view.setData(values);
        view.setSelected(String.format(Locale.CHINA, "%02d", selected));
        view.setCanScroll(values.size() > 1);
    }

    /**
     * Writes one wheel's pick into selectedTime, then clamps it and rebuilds all the wheels.
     */
    private class SelectListener implements DatePickerView.onSelectListener {
        private final int field;

        SelectListener(int field) {
            this.field = field;
        }

        @Override
        public void onSelect(String text) {
            int value = Integer.parseInt(text);
            if (field == Calendar.YEAR || field == Calendar.MONTH) {
                // A day the new month lacks (31 February) becomes its last day.
                int day = selectedTime.get(Calendar.DAY_OF_MONTH);
                // Moving to day 1 first stops the lenient Calendar from rolling: day 31 moved into
                // a 30-day month would otherwise land on day 1 of the following month.
                selectedTime.set(Calendar.DAY_OF_MONTH, 1);
                // Only MONTH needs the -1, because the wheel labels are 1-based.
                selectedTime.set(field, field == Calendar.MONTH ? value - 1 : value);
                selectedTime.set(Calendar.DAY_OF_MONTH,
                        Math.min(day, selectedTime.getActualMaximum(Calendar.DAY_OF_MONTH)));
            } else {
                // Day, hour and minute come from wheels whose values were all valid for the
                // current month and range, so they need no capping.
                selectedTime.set(field, value);
            }
            // A new year or month can push the moment outside the range, for example the last year
            // with a later month kept. So the moment is clamped, and every wheel is rebuilt
            // because the lower wheels' bounds may have changed.
            keepInRange();
            refreshWheels();
        }
    }
}
