/*
 * Validates and submits the feedback form. Contact info and then the description must be
 * non-empty; each failed check shows its own toast and stops. When both pass, it shows the loading
 * dialog and sends both values through HttpWrapper.feedbackSubmit, observed on the main thread and
 * registered with addSubscribe. Both outcomes dismiss the dialog: success toasts and closes the
 * screen, and failure toasts the error message.
 */
package ai.fw.oneiromancy.ui.activity.feedback;

import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import command.ReplyCommand;

import com.blankj.utilcode.util.Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class FeedbackViewModel extends ToolbarViewModel<DataRepository> {
    //联系方式
    public ObservableField<String> touchWay = new ObservableField<>();
    //反馈内容
    public ObservableField<String> feedbackDesc = new ObservableField<>();
    //提交
    public ReplyCommand<Void> submitClick = new ReplyCommand<>(() -> submitFeedback());

    public FeedbackViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * 提交反馈
     */
    private void submitFeedback() {
        // The contact check runs first, so with both fields blank only the contact toast appears.
        if (TextUtils.isEmpty(touchWay.get())) {
            toast("请填写联系方式！");
            return;
        }
        if (TextUtils.isEmpty(feedbackDesc.get())) {
            toast("反馈内容不能为空！");
            return;
        }
        // The dialog is shown before the request starts, and each callback below dismisses it.
        showDialog();
        addSubscribe(HttpWrapper.feedbackSubmit(touchWay.get(), feedbackDesc.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissDialog();
                    toast(Utils.getApp().getString(R.string.str_submit_succee));
                    // Closes the screen only after a successful response, so a failed submit keeps
                    // the user's input in the form.
                    finish();
                }, e -> {
                    dismissDialog();
                    // The toast text is the exception's own message, which can be null for some
                    // errors.
                    toast(e.getMessage());
                }));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setBackDrawable(R.drawable.icon_white_back);
        // White title text together with the white back icon set above.
        setTitleTextColor(Utils.getApp().getColor(R.color.white));
        setTitleText(Utils.getApp().getString(R.string.str_title_feedback));
    }
}
