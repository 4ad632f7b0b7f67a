/*
 * Holds the feedback text bound to the dialog and turns the submit and voice actions into results.
 * Submit checks that dreamContent is non-empty, then posts it on uc.feedbackEvent, which the
 * dialog observes. The voice action requests RECORD_AUDIO from the activity on top at call time.
 * Only when every requested permission is granted does it open a WaveDialog, whose non-empty
 * recognized text replaces dreamContent.
 */
package ai.fw.oneiromancy.ui.dialog.feedback;

import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.bus.event.SingleLiveEvent;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.dialog.wave.WaveDialog;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import command.BindingAction;
import command.ReplyCommand;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import listener.OnRecordVoiceListener;

import permission.PermissionMessage;
import permission.PermissionInterceptor;

public class DreamFeedbackDialogViewModel extends BaseViewModel<DataRepository> {

    /**
     * Text of the feedback; it is null until set, and submit treats null as empty.
     */
    public ObservableField<String> dreamContent = new ObservableField<>();

    public ReplyCommand<Void> submitClick = new ReplyCommand<>(this::submitFeedback);

    public ReplyCommand<Void> voiceClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            showPermissionDialogHit();
        }
    });

    /**
     * Created in the constructor so the dialog can observe it in initViewModel's caller chain
     * without a null check.
     */
    public DreamFeedbackUiEvents uc;

    public DreamFeedbackDialogViewModel(@NonNull Application application,
                                        DataRepository repository) {
        super(application, repository);
        uc = new DreamFeedbackUiEvents();
    }

    private void initWaveDialog() {
        WaveDialog waveDialog = new WaveDialog();
        waveDialog.init(ActivityUtils.getTopActivity());
        waveDialog.show();
        waveDialog.setOnRecordVoiceListener(new OnRecordVoiceListener() {
            @Override
            public void onRecordResult(String voiceText) {
                // An empty or null result leaves the current text untouched; a non-empty result
                // replaces it rather than appending.
                if (!TextUtils.isEmpty(voiceText)) {
                    dreamContent.set(voiceText);
                }
            }

            @Override
            public void onRecordClose() {

            }
        });
    }

    private void submitFeedback() {
        // Empty or null text shows a toast and posts nothing, so the dialog stays open.
        if (TextUtils.isEmpty(dreamContent.get())) {
            toast("内容不能为空！");
            return;
        }
        uc.feedbackEvent.setValue(dreamContent.get());
    }

    /**
     * Reached both through voiceClick and through the dialog's ivVoice listener.
     */
    public void showPermissionDialogHit() {
        XXPermissions
                .with(ActivityUtils.getTopActivity())
                .permission(Permission.RECORD_AUDIO)
                .interceptor(new PermissionInterceptor())
                .description(
                        new PermissionMessage(Utils.getApp().getString(R.string.str_permission_msg_record)))
                .request((granted, all) -> {
                    // the recorder only opens once every requested permission is granted
                    if (!all) {
                        return;
                    }
                    initWaveDialog();
                });
    }

    public static class DreamFeedbackUiEvents {
        /**
         * Carries the accepted feedback text to the dialog.
         */
        public SingleLiveEvent<String> feedbackEvent = new SingleLiveEvent<>();
    }
}
