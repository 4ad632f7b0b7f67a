/*
 * Hosts the five main tabs as fragments in one container, adding them all once and then switching
 * by hide and show, so each tab keeps its view and state. Taps on the bottom navigation, the back
 * handler and navigateBackToLastTab all go through switchFragment, while currentTabId and
 * lastTabId track the selected tab and the one before it. Back on any other tab returns to the
 * home tab; on the home tab, two presses within 2000 ms close the activity. A down touch outside a
 * focused EditText hides the soft keyboard. The bottom bar's measured height is passed to
 * MainViewModel.
 */
package ai.fw.oneiromancy.ui;

import ai.fw.libcoremodel.base.BaseActivity;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ActivityMainBinding;
import ai.fw.oneiromancy.ui.fragment.center.CenterFragment;
import ai.fw.oneiromancy.ui.fragment.diary.DiaryFragment;
import ai.fw.oneiromancy.ui.fragment.dream.DreamFragment;
import ai.fw.oneiromancy.ui.fragment.music.MusicFragment;
import ai.fw.oneiromancy.ui.fragment.rest.RestFragment;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {
    /**
     * Only hideBottomNav reads or changes this; it stops the slide-out animation from running
     * twice.
     */
    private boolean isNavVisible = true;

    /**
     * switchFragment hides this fragment, so it must point at a fragment that is already added;
     * initFragments sets it to the home fragment.
     */
    private Fragment currentFragment;
    private Fragment dreamFragment;
    private Fragment diaryFragment;
    private Fragment restFragment;
    private Fragment musicFragment;
    private Fragment centerFragment;
    // 添加成员变量
    private int lastTabId = R.id.navigation_dream; // 默认首页
    /**
     * Milliseconds of the last back press on the home tab. For example, a press at t shows the
     * toast, and a second press at t+1500 finishes the activity; at t+2500 it would show the toast
     * again and restart the window.
     */
    private long lastBackTime = 0; // 记录上次返回时间
    /**
     * Mirrors the bottom navigation's selection, while currentFragment mirrors what is on screen;
     * the listener and back handler keep the two in step.
     */
    private int currentTabId = R.id.navigation_dream;  // 当前激活的标签

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public MainViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, factory).get(MainViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onDebouncingClick(@NonNull View v) {

    }

    @Override
    public int getMiniPlayerBottomMargin() {
        // A fixed 56 dp converted to pixels for the screen density, not the bar height measured in
        // initView.
        return SizeUtils.dp2px(56.0F);
    }

    @Override
    public boolean isShowMiniPlayer() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding.navView.setItemIconTintList(null);
        // Posting defers the read to a later main-thread message, after layout has had a chance to
        // run; reading getHeight directly here would give 0 before the first layout.
        binding.navView.postDelayed(() -> {
            int height = binding.navView.getHeight();
            viewModel.setNavHeight(height);
        }, 0);
        // The fragments must exist before the navigation listener and back handler can switch to
        // them.
        initFragments();
        setupBottomNav();
        setupBackPressedHandler();
    }

    // 初始化所有Fragment
    private void initFragments() {
        // 初始化各fragment
        dreamFragment = new DreamFragment();
        diaryFragment = new DiaryFragment();
        restFragment = new RestFragment();
        musicFragment = new MusicFragment();
        centerFragment = new CenterFragment();

        // 单次添加所有Fragment（仅显示第一个）
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, dreamFragment, "home");
        transaction.add(R.id.container, diaryFragment, "diary").hide(diaryFragment);
        transaction.add(R.id.container, restFragment, "rest").hide(restFragment);
        transaction.add(R.id.container, musicFragment, "music").hide(musicFragment);
        transaction.add(R.id.container, centerFragment, "center").hide(centerFragment);
        transaction.commit();
        currentFragment = dreamFragment;
    }

    // Fragment切换方法
    private void switchFragment(int itemId) {
        // An id that matches none of the five tabs leaves target null, and nothing changes.
        Fragment target = null;
        if (itemId == R.id.navigation_dream) {
            target = dreamFragment;
        } else if (itemId == R.id.navigation_diary) {
            target = diaryFragment;
        } else if (itemId == R.id.navigation_rest) {
            target = restFragment;
        } else if (itemId == R.id.navigation_music) {
            target = musicFragment;
        } else if (itemId == R.id.navigation_center) {
            target = centerFragment;
        }

        // Skipping the current fragment makes the second switch harmless when setSelectedItemId
        // calls back into the listener.
        if (target != null && target != currentFragment) {
            getSupportFragmentManager().beginTransaction()
                    .hide(currentFragment)
                    .show(target)
                    .commit();
            currentFragment = target;
        }
    }

    // 拦截点击事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checking only ACTION_DOWN makes the check run once per gesture rather than on every move
        // event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                // v is non-null here, because isShouldHideKeyboard returns true only for an
                // EditText instance.
                hideKeyboard(v.getWindowToken());
            }
        }
        // The window gets the event first; the Activity's own onTouchEvent runs only if nothing
        // consumed it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    // 辅助方法1：判断是否需要隐藏键盘
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            // The EditText's window position plus its size gives its bounds. For example, at
            // (40,200) and 300×100, a touch at (100,250) falls inside and keeps the keyboard,
            // while (100,350) falls outside. The comparisons are strict, so a touch exactly on an
            // edge counts as outside.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            }
            // Turning focus off drops the EditText's current focus, and turning focus in touch
            // mode back on makes it focusable again, so a later tap can still focus it.
            v.setFocusable(false);
            v.setFocusableInTouchMode(true);
            return true;
        }
        return false;
    }

    // 辅助方法2：隐藏键盘
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    private void setupBackPressedHandler() {
        // The callback is enabled from the start and bound to this activity's lifecycle. It
        // handles every back press itself, so the default back behaviour never runs.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (currentTabId != R.id.navigation_dream) {
                    // 切换到首页而非记录历史标签
                    switchFragment(R.id.navigation_dream);
                    // Selecting the item also fires the item-selected listener, which switches
                    // again. By then the fragment is already current, so that only records the
                    // tab left as lastTabId.
                    binding.navView.setSelectedItemId(R.id.navigation_dream);
                    currentTabId = R.id.navigation_dream;
                } else {
                    // 双击退出逻辑
                    long now = System.currentTimeMillis();
                    // A gap under 2000 ms counts as the second press of a double press.
                    if (now - lastBackTime < 2000) {
                        finish();
                    } else {
                        toast("再按一次退出应用");
                        lastBackTime = now;
                    }
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    private void setupBottomNav() {
        // 切换后更新当前标签
        binding.navView.setOnItemSelectedListener(item -> {
            int itemId = item.getItemId();
            // Reselecting the current tab does nothing, so lastTabId never ends up equal to the
            // current tab.
            if (itemId == currentTabId) {
                return true;
            }
            switchFragment(itemId);
            // The tab being left is saved before currentTabId moves to the new one.
            lastTabId = currentTabId;
            currentTabId = itemId;
            return true;
        });
    }

    // 隐藏底部导航栏
    public void hideBottomNav() {
        if (isNavVisible) {
            // Slides the bar down by its own height over 250 ms, then sets it to GONE so it no
            // longer takes up layout space.
            binding.navView.animate()
                    .translationY(binding.navView.getHeight())
                    .setDuration(250)
                    .withEndAction(() -> binding.navView.setVisibility(View.GONE))
                    .start();
            isNavVisible = false;
        }
    }

    // 返回上一个标签页
    public void navigateBackToLastTab() {
        // Same listener re-entry as in the back handler; the repeated switch changes nothing, but
        // the listener records the tab left as lastTabId, so the target is read first.
        int tabId = lastTabId;
        // Example: on the diary tab with lastTabId set to home, this shows home and the listener
        // sets lastTabId to diary. Calling it twice therefore flips between the same two tabs.
        switchFragment(tabId);
        binding.navView.setSelectedItemId(tabId);
        currentTabId = tabId;
    }

    @Override
    public boolean isDarkBarEnabled() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start: a transparent status bar with light text, and a light navigation
        // bar with dark icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(false).statusBarColor(R.color.TRANSPARENT).navigationBarColor(R.color.color_white_eeee).navigationBarDarkIcon(true)
                .init();
    }
}
