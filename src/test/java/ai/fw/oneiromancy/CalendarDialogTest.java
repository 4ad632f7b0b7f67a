/*
 * Opens CustomCalenderDialog on a bare FragmentActivity, against StubServer. It checks the month
 * header, swipes between months, and reads the marked days back from what the calendar draws.
 * setUp clears any session and signs in a fresh user with a profile, so the HttpWrapper calls from
 * both the test and the dialog carry that user's token. The test adds a dream for today after the
 * first load, so today's mark can only come from a later fetch. Tapping the mark closes the
 * dialog, and a second dialog shows the mark as soon as it opens.
 */
package ai.fw.oneiromancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import java.time.LocalDate;
import java.util.Map;
import java.util.TreeMap;

import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.entity.DreamContent;
import ai.fw.libcoremodel.manage.SystemStateJudge;
import ai.fw.oneiromancy.ui.dialog.calendar.CustomCalenderDialog;
import ai.fw.stubserver.StubServer;

/** J13: the calendar of active days (CustomCalenderDialog has no caller: its job starts at newInstance and show). */
@RunWith(RobolectricTestRunner.class)
public class CalendarDialogTest {
    private FragmentActivity host;

    @Before
    public void setUp() {
        // startServer comes first, because signIn below sends its requests to this server.
        AppTestSupport.startServer();
        // exitLogin drops the token and user left by an earlier test before signIn stores new
        // ones.
        SystemStateJudge.exitLogin();
        AppTestSupport.signIn("13800000013", true);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void calendarMarksTheActiveDaysOfTheMonthShownAndClosesOnADay() {
        LocalDate today = LocalDate.now();
        LocalDate before = today.minusMonths(1);
        CustomCalenderDialog dialog = open();
        TextView month = dialog.getView().findViewById(R.id.tv_date_month);
        CalendarView calendar = dialog.getView().findViewById(R.id.calendarView);
        // The header is year, "年", month number, "月", with no zero padding, so month 3 reads "3月"
        // and not "03月".
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", month.getText().toString());
        // A drag from 20% to 80% of the width moves right, which shows the previous month;
        // minusMonths(1) also rolls January back into the previous year.
        swipe(calendar, 0.2f, 0.8f);   // back a month
        assertEquals(before.getYear() + "年" + before.getMonthValue() + "月", month.getText().toString());

        DreamContent dream = new DreamContent();   // today becomes an active day on the server
        dream.setDream_content("我梦见日历上的每一天都开出了花");
        dream.setEmotion_id(2);
        dream.setRobot_id(1);
        HttpWrapper.addDream(dream).blockingFirst();
        swipe(calendar, 0.8f, 0.2f);   // forward again: the month is fetched anew
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", month.getText().toString());
        // The month's data comes back on another thread, so the test polls the drawn canvas
        // instead of reading it once.
        AppTestSupport.waitFor("today marked", () -> marks(calendar).containsKey(today.getDayOfMonth()));
        // Exactly one mark: the user is new on fresh server data, and this dream is its only
        // record.
        assertEquals(1, marks(calendar).size());

        // The dot's centre lies inside today's cell, so tapping there selects that day.
        float[] day = marks(calendar).get(today.getDayOfMonth());
        tap(calendar, day[0], day[1]);
        AppTestSupport.waitFor("the dialog closed", () -> !dialog.isAdded());

        CustomCalenderDialog again = open();   // the month shown on opening is fetched too
        CalendarView next = again.getView().findViewById(R.id.calendarView);
        AppTestSupport.waitFor("today marked on opening", () -> marks(next).containsKey(today.getDayOfMonth()));
    }

    private CustomCalenderDialog open() {
        CustomCalenderDialog dialog = CustomCalenderDialog.newInstance("", "");
        dialog.init(host);
        dialog.show();
        // Running the main looper commits the show transaction, so getDialog and getView return
        // the dialog's objects.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    /** Draws the calendar and returns its marked days (a small dot under the number) with the dot's place. */
    private static Map<Integer, float[]> marks(CalendarView calendar) {
        // A Canvas with no bitmap: Robolectric's ShadowCanvas records the draw calls, and this
        // method reads that record.
        Canvas canvas = new Canvas();
        calendar.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        // The dot radius is 2.5 dp in pixels, e.g. 5 px at density 2; a circle counts only if its
        // radius is within 0.01 of this.
        float dot = 2.5f * calendar.getResources().getDisplayMetrics().density;
        Map<Integer, float[]> days = new TreeMap<>();
        for (int i = 0; i < drawn.getCirclePaintHistoryCount(); i++) {
            ShadowCanvas.CirclePaintHistoryEvent circle = drawn.getDrawnCircle(i);
            // The radius test sits in the loop condition, so circles of any other size skip the
            // text scan entirely.
            for (int j = 0; j < drawn.getTextHistoryCount() && Math.abs(circle.radius - dot) < 0.01f; j++) {
                ShadowCanvas.TextHistoryEvent text = drawn.getDrawnTextEvent(j);   // the number just above the dot
                // A number matches when its x is within half a pixel of the dot's centre and the
                // vertical gap is under 1/14 of the calendar height, e.g. 50 px for a 700 px view.
                if (Math.abs(text.x - circle.centerX) < 0.5f && Math.abs(circle.centerY - text.y) < calendar.getHeight() / 14f) {
                    // A later match for the same day number replaces the earlier entry; the
                    // TreeMap keeps the keys in day order.
                    days.put(Integer.parseInt(text.text), new float[]{circle.centerX, circle.centerY});
                }
            }
        }
        return days;
    }

    private static void swipe(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        // The drag runs along the vertical middle; from and to are fractions of the width.
        float y = view.getHeight() / 2f;
        float w = view.getWidth();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * from, y, 0));
        // A single MOVE halfway between the two points makes the gesture a drag and not a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, w * (from + to) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, w * to, y, 0));
        // Idling runs the page change and the month callback that the swipe posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP comes 50 ms after the DOWN at the same point, so the gesture counts as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
