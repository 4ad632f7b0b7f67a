// Stand-in for loper7 DateTimePicker's CardDatePickerDialog (com.loper7.date_time_picker.dialog), which no registry serves.
package com.loper7.date_time_picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A bottom dialog with one wheel per displayed field (0 year, 1 month, 2 day), kept between the
 * min and max time. The choose button hands the chosen time in ms to the listener and closes the
 * dialog; cancel only closes it.
 */
public class CardDatePickerDialog extends Dialog {
    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;

    private final Builder builder;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private final Calendar minTime = Calendar.getInstance();
    private final Calendar maxTime = Calendar.getInstance();

    private CardDatePickerDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        minTime.setTimeInMillis(builder.minTime);
        maxTime.setTimeInMillis(builder.maxTime);
        setContentView(createContent());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private LinearLayout createContent() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(SizeUtils.dp2px(16), SizeUtils.dp2px(16), SizeUtils.dp2px(16), SizeUtils.dp2px(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(SizeUtils.dp2px(12));
        root.setBackground(background);

        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        for (int type : builder.displayTypes) {
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener((p, oldVal, newVal) -> updateRanges());
            pickers[type] = picker;
            wheels.addView(picker);
            TextView label = new TextView(context);
            label.setText(builder.labels[type]);
            label.setTextColor(Color.parseColor("#333333"));
            wheels.addView(label);
        }
        root.addView(wheels);

        Calendar initial = Calendar.getInstance();
        if (builder.defaultTime > 0) {
            initial.setTimeInMillis(builder.defaultTime);
        }
        clamp(initial);
        setSelection(initial);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button choose = new Button(context);
        choose.setText(builder.chooseText);
        choose.setOnClickListener(v -> {
            builder.onChoose.invoke(getSelection().getTimeInMillis());
            dismiss();
        });
        buttons.addView(choose, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        return root;
    }

    private void clamp(Calendar calendar) {
        if (calendar.before(minTime)) {
            calendar.setTimeInMillis(minTime.getTimeInMillis());
        } else if (calendar.after(maxTime)) {
            calendar.setTimeInMillis(maxTime.getTimeInMillis());
        }
    }

    /** The chosen time; the fields without a wheel (hour and below) keep their value. */
    private Calendar selection = Calendar.getInstance();
    private boolean wheelsSet;

    private void setSelection(Calendar calendar) {
        selection = (Calendar) calendar.clone();
        wheelsSet = false;
        updateRanges();
    }

    private Calendar getSelection() {
        return (Calendar) selection.clone();
    }

    /**
     * Reads the wheels into the selection, then narrows each wheel to what the min and max time
     * allow for the fields before it.
     */
    private void updateRanges() {
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
        if (wheelsSet) {
            // The day is set last, so a short month never rolls the date over.
            selection.set(Calendar.DAY_OF_MONTH, 1);
            selection.set(Calendar.YEAR, pickers[YEAR].getValue());
            selection.set(Calendar.MONTH, pickers[MONTH].getValue() - 1);
            selection.set(Calendar.DAY_OF_MONTH, Math.min(pickers[DAY].getValue(), selection.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clamp(selection);
        boolean atMin = true;
        boolean atMax = true;
        for (int type = YEAR; type <= DAY; type++) {
            int offset = type == MONTH ? 1 : 0;
            int minValue = minTime.get(fields[type]) + offset;
            int maxValue = maxTime.get(fields[type]) + offset;
            int low = type == YEAR || atMin ? minValue : selection.getActualMinimum(fields[type]) + offset;
            int high = type == YEAR || atMax ? maxValue : selection.getActualMaximum(fields[type]) + offset;
            int value = selection.get(fields[type]) + offset;
            atMin = atMin && value == minValue;
            atMax = atMax && value == maxValue;
            pickers[type].setMinValue(low);
            pickers[type].setMaxValue(high);
            pickers[type].setValue(value);
        }
        wheelsSet = true;
    }

    public static class Builder {
        private final Context context;
        private String title;
        private int[] displayTypes;
        private long defaultTime;
        private long minTime = -2208988800000L;
        private long maxTime;
        private final String[] labels = new String[3];
        private String chooseText;
        private Function1<? super Long, Unit> onChoose;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** The fields that get a wheel; every caller passes year, month, day. */
        public Builder setDisplayType(int... types) {
            this.displayTypes = types;
            return this;
        }

        /** 0 is a card with rounded corners, the only look here. */
        public Builder setBackGroundModel(int model) {
            return this;
        }

        /** The time selected when the dialog opens; 0 or less means now. */
        public Builder setDefaultTime(long millisecond) {
            this.defaultTime = millisecond;
            return this;
        }

        public Builder setMaxTime(long millisecond) {
            this.maxTime = millisecond;
            return this;
        }

        /** This dialog has no button that jumps back to now. */
        public Builder showBackNow(boolean show) {
            return this;
        }

        /** The text after each wheel; there are no hour, minute or second wheels. */
        public Builder setLabelText(String year, String month, String day, String hour, String min, String second) {
            labels[YEAR] = year;
            labels[MONTH] = month;
            labels[DAY] = day;
            return this;
        }

        /** The button text and what gets the chosen time in ms. */
        public Builder setOnChoose(String text, Function1<? super Long, Unit> listener) {
            this.chooseText = text;
            this.onChoose = listener;
            return this;
        }

        public CardDatePickerDialog build() {
            return new CardDatePickerDialog(this);
        }
    }
}
