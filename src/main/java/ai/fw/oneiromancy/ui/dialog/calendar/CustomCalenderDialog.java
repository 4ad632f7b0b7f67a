/*
 * Shows a full-screen calendar dialog that marks the days on which there was activity, fetched one
 * month at a time. When the view is set up it asks CustomCalenderViewModel for the current month.
 * Each later month change repeats that request. The view model posts non-empty responses on
 * activeDataEvent, and this dialog observes that event and turns each date into a marked day on
 * the calendar view. Selection is limited to the span from the year 2000 through today, and
 * tapping a day writes its year and month to a label and closes the dialog.
 */
package ai.fw.oneiromancy.ui.dialog.calendar;

import ai.fw.libcoremodel.base.BaseDialogFragment;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.libcoremodel.response.ActiveResponse;
import ai.fw.libcoremodel.utils.LocaleUtils;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.CalenderDialogBinding;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import callback.ValueDataCallBack;

import java.util.HashMap;
import java.util.List;

public class CustomCalenderDialog extends BaseDialogFragment<CalenderDialogBinding, CustomCalenderViewModel> {

    private ValueDataCallBack mValueDataCallBack;

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @Override
    public CustomCalenderViewModel initViewModel() {
        // Obtains the view model through the shared factory built on the application context,
        // scoped to this fragment so it survives configuration changes.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp())).get(CustomCalenderViewModel.class);
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.calender_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment applies setStyle only if it is called before the dialog is created, which
        // is why it sits in onCreate.
        setStyle(BaseDialogFragment.STYLE_NORMAL, R.style.MyDialog);
        // Arguments are null when the fragment is constructed directly instead of through
        // newInstance, and then both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Parses each active_date with the locale's date format and builds one marked library Calendar
     * per day, then hands the whole map to the calendar view. java.util.Calendar.MONTH is
     * zero-based, so March comes back as 2 and the +1 turns it into 3, which matches the 1-based
     * month the calendar view uses.
     */
    private void setActiveData(List<ActiveResponse.Date> data) {
        HashMap<String, Calendar> map = new HashMap<>();
        for (ActiveResponse.Date date : data) {
            java.util.Calendar instance = java.util.Calendar.getInstance();
            instance.setTime(TimeUtils.string2Date(date.getActive_date(), TimeUtils.getSafeDateFormat(LocaleUtils.getLocale())));

            // Key and value are two separately built Calendars with the same fields, and the key
            // is the toString of one of them, so two entries for the same day collapse into one
            // map entry.
            map.put(getSchemeCalendar(instance.get(java.util.Calendar.YEAR), instance.get(java.util.Calendar.MONTH) + 1, instance.get(java.util.Calendar.DATE), Utils.getApp().getColor(R.color.color_blue_0bcac0), "假").toString(),
                    getSchemeCalendar(instance.get(java.util.Calendar.YEAR), instance.get(java.util.Calendar.MONTH) + 1, instance.get(java.util.Calendar.DATE), Utils.getApp().getColor(R.color.color_blue_0bcac0), "假"));
        }
        binding.calendarView.setSchemeDate(map);
    }

    /**
     * Builds a library Calendar for one day with a 1-based month, the scheme colour and text, and
     * one empty Scheme added to its scheme list.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    @Override
    public void initView() {
        super.initView();
        // The calendar view's current year and month are 1-based, so they go straight to the
        // request and the label without an offset.
        int curYear = binding.calendarView.getCurYear();
        int curMonth = binding.calendarView.getCurMonth();
        viewModel.getActiveData(curYear, curMonth);
        binding.tvDateMonth.setText(binding.calendarView.getCurYear() + "年" + binding.calendarView.getCurMonth() + "月");
        // Each month swipe relabels the header and requests that month's active days, so marks are
        // loaded only for months the user visits.
        binding.calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                LogUtils.i("year=" + year + "--month=" + month);
                binding.tvDateMonth.setText(year + "年" + month + "月");
                viewModel.getActiveData(year, month);
            }
        });

        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only taps act: selections reported with isClick false are ignored and keep the
                // dialog open.
                if (isClick) {
                    TimeUtils.millis2String(calendar.getTimeInMillis(), TimeUtils.getSafeDateFormat(LocaleUtils.getLocale()));
                    // The label shows only year and month; the chosen day is not written anywhere.
                    binding.tvDateSel.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
                    dismiss();
                }
            }
        });
        int curDay = binding.calendarView.getCurDay();
        // Limits the view to days from 1 January 2000 through today; days after that go to
        // onCalendarOutOfRange, which does nothing.
        binding.calendarView.setRange(2000, 1, 1, binding.calendarView.getCurYear(), binding.calendarView.getCurMonth(), curDay);
        // Runs after setRange so the view lands on today's month inside the new range.
        binding.calendarView.scrollToCurrent();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Observed with the fragment as lifecycle owner, so responses are applied only while the
        // dialog's lifecycle is active.
        viewModel.uc.activeDataEvent.observe(this, new Observer<ActiveResponse>() {
            @Override
            public void onChanged(ActiveResponse activeResponse) {
                setActiveData(activeResponse.getDate());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // mWindow comes from the base class; the guard skips window setup when it has not been
        // set.
        if (mWindow != null) {
            // 设置位置,默认居中
            mWindow.setGravity(Gravity.TOP);
            // 模糊度
            mWindow.setDimAmount(0.2f);
            // 设置窗口动画
            mWindow.setWindowAnimations(R.style.TopAnimation);
            // Fills the whole screen in both directions, so the top gravity only affects where the
            // enter animation starts.
            mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 点击非窗口位置取消
            setCanceledOnTouch(true);
        }
    }

    public void setValueDataCallBack(ValueDataCallBack callBack) {
    }

    @Override
    public void onDebouncingClick(@NonNull View v) {

    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CustomCalenderDialog.
     */
    public static CustomCalenderDialog newInstance(String param1, String param2) {
        CustomCalenderDialog fragment = new CustomCalenderDialog();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Values go into the arguments bundle because the framework restores it when it recreates
        // the fragment, while plain fields would be lost.
        fragment.setArguments(args);
        return fragment;
    }
}
