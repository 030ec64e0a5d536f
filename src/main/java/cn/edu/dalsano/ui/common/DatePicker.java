package cn.edu.dalsano.ui.common;

import android.app.DatePickerDialog;
import android.content.Context;

import androidx.core.util.Consumer;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择
 */
public class DatePicker {

    /**
     * Opens on today. The chosen date is handed on as "yyyy-MM-dd", e.g. 1990-03-07; cancelling
     * hands on nothing.
     */
    public static void pickerDate(Context context, String title, Consumer<String> onPicked) {
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) ->
                onPicked.accept(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        dialog.show();
    }
}
