// Stands in for Android-PickerView 4.1's view.TimePickerView (not served): a dialog with a number
// picker per field the type shows (year, month, day, hour, minute, second), tagged by those names,
// plus "cancel" and "submit" buttons (tags as upstream). Submit reports the picked date, kept in the
// range set, to the OnTimeSelectListener; cancel calls the cancel listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Unlike the library view, this stub always opens a Dialog and never attaches to the activity's
 * decor view. The library also shortens the day wheel to the month's length and limits the month
 * and day wheels at the range ends. Here every picker but the year shows its full span (days 1 to
 * 31), and the day is cut and the date clamped into the range only when submit is pressed.
 */
public class TimePickerView {
    private static final String[] TAGS = {"year", "month", "day", "hour", "minute", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder options;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Dialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        start = options.startDate != null ? options.startDate : at(1900, 0, 1);
        end = options.endDate != null ? options.endDate : at(2100, 11, 31);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(options.context);
        Button cancel = button("取消", "cancel", options.cancelColor);
        TextView title = new TextView(options.context);
        title.setText(options.title);
        Button submit = button("确定", "submit", options.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        int[][] ranges = {{start.get(Calendar.YEAR), end.get(Calendar.YEAR)}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        LinearLayout wheels = new LinearLayout(options.context);
        for (int i = 0; i < 6; i++) {
            pickers[i] = new NumberPicker(options.context);
            pickers[i].setTag(TAGS[i]);
            pickers[i].setMinValue(ranges[i][0]);
            pickers[i].setMaxValue(ranges[i][1]);
            pickers[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels.addView(pickers[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        setDate(options.date != null ? options.date : Calendar.getInstance());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimePickerView.this.options.cancelListener != null) {
                    TimePickerView.this.options.cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        dialog = new Dialog(options.context);
        dialog.setContentView(root);
    }

    private static Calendar at(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    private Button button(String text, String tag, int color) {
        Button button = new Button(options.context);
        button.setText(text);
        button.setTag(tag);
        if (color != 0) {
            button.setTextColor(color);
        }
        return button;
    }

    /** Moves the pickers to the given date. */
    public void setDate(Calendar date) {
        for (int i = 0; i < 6; i++) {
            int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            pickers[i].setValue(Math.max(pickers[i].getMinValue(), Math.min(pickers[i].getMaxValue(), value)));
        }
    }

    /** Reports the picked date (day cut to the month's length, kept within the range). */
    public void returnData() {
        Calendar picked = at(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        picked.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(), picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        picked.set(Calendar.HOUR_OF_DAY, pickers[3].getValue());
        picked.set(Calendar.MINUTE, pickers[4].getValue());
        picked.set(Calendar.SECOND, pickers[5].getValue());
        if (picked.before(start)) {
            picked = (Calendar) start.clone();
        } else if (picked.after(end)) {
            picked = (Calendar) end.clone();
        }
        options.timeSelectListener.onTimeSelect(picked.getTime(), null);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
