/*
 * Hosts the phone-change screen by binding the activity_mobile_update layout to a
 * MobileUpdateViewModel from the shared ViewModelFactory, and hides the soft keyboard when the
 * user taps outside the field being edited. On each touch-down, dispatchTouchEvent asks
 * isShouldHideKeyboard whether the focused view is an EditText touched outside its bounds. If it
 * is, hideKeyboard closes the input method for that view's window, and the event then goes on to
 * the views as usual.
 */
package ai.fw.oneiromancy.ui.activity.mobile;

import ai.fw.libcoremodel.base.BaseActivity;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ActivityMobileUpdateBinding;
import ai.fw.libcoremodel.base.ViewModelFactory;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;

public class MobileUpdateActivity extends BaseActivity<ActivityMobileUpdateBinding, MobileUpdateViewModel> {

    @Override
    public void onDebouncingClick(@NonNull View view) {

    }

    @Override
    public MobileUpdateViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp())).get(MobileUpdateViewModel.class);
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Compares the touch point against the field's rectangle in window coordinates using strict
     * bounds, so a touch exactly on an edge counts as outside. For example, a field at (40, 200)
     * sized 300 by 60 spans x 40 to 340 and y 200 to 260, so a touch at (100, 230) keeps the
     * keyboard open.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                // setFocusable(false) clears the field's focus, and setFocusableInTouchMode(true)
                // makes it focusable again so that the next tap on it can still focus it.
                v.setFocusable(false);
                v.setFocusableInTouchMode(true);
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // getCurrentFocus can return null, but null fails the instanceof test and gets false
            // back, so v is never dereferenced when nothing has focus.
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        // An event the view hierarchy consumes returns true here and never reaches the Activity's
        // own onTouchEvent.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mobile_update;
    }


    @Override
    public int initVariableId() {
        return 5;
    }


}
