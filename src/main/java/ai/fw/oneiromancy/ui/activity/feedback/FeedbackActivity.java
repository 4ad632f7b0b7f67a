/*
 * Hosts the general feedback form and hides the soft keyboard when the user taps outside the
 * focused text field. dispatchTouchEvent checks each ACTION_DOWN before normal dispatch. It uses
 * isShouldHideKeyboard to compare the raw touch point with the focused EditText's on-screen
 * bounds. The form logic lives in FeedbackViewModel, bound under variable id 5.
 */
package ai.fw.oneiromancy.ui.activity.feedback;

import ai.fw.libcoremodel.base.BaseActivity;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ActivityFeedbackBinding;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.Utils;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding, FeedbackViewModel> {
    @Override
    public FeedbackViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp())).get(FeedbackViewModel.class);
    }

    /**
     * 判断触摸点是否在输入框之外，以决定是否隐藏软键盘
     */
    private boolean isShouldHideKeyboard(View view, MotionEvent event) {
        // A null or non-EditText focus fails instanceof and returns false, so the keyboard is left
        // alone.
        if ((view instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationOnScreen(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // The edges count as outside. For example, a field at left 40 and width 600 spans x 40
            // to 640, and a touch at exactly x 40 hides the keyboard.
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                KeyboardUtils.hideSoftInput(FeedbackActivity.this);
            }
        }
        // The event is always passed on, so the tap still reaches its target after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public int initVariableId() {
        // 布局中 viewModel 变量的绑定 id
        return 5;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public boolean isDarkBarEnabled() {
        // Returns false so the base activity does not turn on its dark bar mode for this screen.
        return false;
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {

    }
}
