/*
 * Backs a shared toolbar layout through observable fields, each changed by a setter. The fields
 * cover the title text and colour, back button visibility and icon, background drawable, and a
 * menu item with text, drawable and colour. Two commands turn taps into events: confirmClick fires
 * its own confirmEvent, and backClick fires the finish event held by the base class. The default
 * values are read from Utils.getApp() when the instance is built, so the application must be
 * available by then. It also overrides toast to raise messages toward the middle of the screen.
 */
package ai.fw.oneiromancy.ui.toolbar;

import ai.fw.libcoremodel.base.BaseModel;
import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.bus.event.SingleLiveEvent;
import ai.fw.oneiromancy.R;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import command.ReplyCommand;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * 公用的toolbar的ViewModel
 */

public class ToolbarViewModel<M extends BaseModel> extends BaseViewModel<M> {
    //ui
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<Integer> titleColor = new ObservableField<>(Utils.getApp().getColor(R.color.white));
    public ObservableField<Boolean> isBackVisible = new ObservableField<>(true);
    /**
     * Holds a drawable resource id, not a Drawable, unlike the background and menu fields.
     */
    public ObservableField<Integer> backDrawable = new ObservableField<>(R.drawable.icon_black_back);
    @SuppressLint("UseCompatLoadingForDrawables")
    public ObservableField<Drawable> toolbarBgColor = new ObservableField<>(Utils.getApp().getDrawable(R.color.TRANSPARENT));
    /**
     * The menu starts hidden; setMenuText and setMenuDrawable do not change this flag.
     */
    public ObservableField<Boolean> isVisibleMenu = new ObservableField<>(false);
    public ObservableField<String> menuText = new ObservableField<>();
    @SuppressLint("UseCompatLoadingForDrawables")
    public ObservableField<Drawable> menuDrawable = new ObservableField<>(Utils.getApp().getDrawable(R.color.transparent));
    public ObservableField<Integer> menuTextColor = new ObservableField<>(Utils.getApp().getColor(R.color.white));
    /**
     * Only confirmEvent in this holder is fired here, by confirmClick. The finish event used by
     * backClick comes from the base class's own holder. The confirmClick command field below
     * refers, through its method reference, to the confirmClick method and not to itself.
     */
    public ToolbarUiEvents uc = new ToolbarUiEvents();
    // 确定按钮
    public final ReplyCommand<Void> confirmClick = new ReplyCommand<>(this::confirmClick);
    // 返回按钮
    public final ReplyCommand<Void> backOnClick = new ReplyCommand<>(this::backClick);
    public ToolbarViewModel toolbarViewModel;

    public ToolbarViewModel(@NonNull Application application) {
        super(application, null);
    }

    public ToolbarViewModel(@NonNull Application application, M model) {
        super(application, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Points the field at this instance itself; it is null before onCreate runs.
        toolbarViewModel = this;
    }

    //自定义一个UI事件
    public static class ToolbarUiEvents {
        public SingleLiveEvent<Void> confirmEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    }

    public void setTitleText(String text) {
        title.set(text);
    }

    public void setTitleTextColor(Integer color) {
        titleColor.set(color);
    }

    public void setMenuText(String text) {
        menuText.set(text);
    }

    public void setMenuDrawable(Drawable drawable) {
        menuDrawable.set(drawable);
    }

    //设置返回按钮图标
    public void setBackDrawable(Integer drawable) {
        backDrawable.set(drawable);
    }

    //设置toolbar背景
    public void setToolbarBgColor(Drawable toolbarBgColor) {
        this.toolbarBgColor.set(toolbarBgColor);
    }

    //点击确认按钮
    public void confirmClick() {
        uc.confirmEvent.call();
    }

    //点击返回按钮
    public void backClick() {
        getUc().getFinishEvent().call();
    }

    @Override
    public void toast(String msg) {
        // With BOTTOM gravity the y offset lifts the toast up from the bottom edge, so it appears
        // about halfway up the screen.
        int screenHeight = ScreenUtils.getScreenHeight();
        // Overrides the base toast. The third argument is half of screenHeight, recomputed on each
        // call, e.g. 1080 gives 540.
        ToastUtils.make().setGravity(Gravity.BOTTOM, 0, screenHeight / 2).show(msg);
    }
}
