/*
 * Base view model for a dialog toolbar that holds the bound title. Its back command fires a
 * confirm event, runs the dismiss hook, and then fires the base class's dialog fragment event, in
 * that order. Subclasses must supply getToolbarViewModel, whose result is stored during onCreate.
 */
package ai.fw.oneiromancy.ui.toolbar;

import ai.fw.libcoremodel.base.BaseModel;
import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.bus.event.SingleLiveEvent;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ActivityUtils;

import command.ReplyCommand;

/**
 * 公用的toolbar的ViewModel
 */

public abstract  class ToolbarDialogViewModel<M extends BaseModel> extends BaseViewModel<M> {
    //ui
    public ObservableField<String> title = new ObservableField<>();
    public ToolbarDialogUiEvents uc = new ToolbarDialogUiEvents();
    public ToolbarDialogViewModel toolbarViewModel;
    public abstract ToolbarDialogViewModel getToolbarViewModel();
    public ToolbarDialogViewModel(@NonNull Application application) {
        super(application);
    }
    public ToolbarDialogViewModel(@NonNull Application application, M model) {
        super(application, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate; toolbarViewModel stays null until this line executes.
        toolbarViewModel = getToolbarViewModel();
    }

    //自定义一个UI事件
    public static class ToolbarDialogUiEvents {
        public SingleLiveEvent confirmEvent = new SingleLiveEvent<>();
    }
    //关闭按钮
    public ReplyCommand backOnClick = new ReplyCommand(() -> {
        uc.confirmEvent.call();
        dismiss();
        getUc().getDialogFragmentEvent().call();
    });
    /**
     * Empty hook that backOnClick calls between the confirm event and the dialog fragment event;
     * subclasses can override it.
     */
    public void dismiss() {
    }

    public void setTitleText(String text) {
        title.set(text);
    }

    /**
     * 关闭键盘事件
     */
    public void inputMethod() {
        //关闭键盘
        InputMethodManager inputMethodManager = (InputMethodManager) ActivityUtils.getTopActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The focused view, like the input method service above, comes from the activity that
        // ActivityUtils reports as top-most.
        View focus = ActivityUtils.getTopActivity().getCurrentFocus();
        // Guard: nothing happens when no view is using the input method or none has focus.
        if (inputMethodManager.isActive() && focus != null) {
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
