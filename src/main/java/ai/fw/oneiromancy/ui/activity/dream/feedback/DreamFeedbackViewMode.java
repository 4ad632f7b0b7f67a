/*
 * Backs the dream-feedback form with one text field, dreamContent, which the user can fill by
 * voice. A tap on the record command first asks for RECORD_AUDIO through XXPermissions on the top
 * activity. Only when every requested permission is granted does it open a WaveDialog, whose
 * non-empty result overwrites dreamContent. The submit command checks that dreamContent is not
 * empty and then shows the loading dialog.
 */
package ai.fw.oneiromancy.ui.activity.dream.feedback;

import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.dialog.wave.WaveDialog;
import ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel;

import android.Manifest;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import command.BindingAction;
import command.ReplyCommand;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.hjq.permissions.XXPermissions;

import listener.OnRecordVoiceListener;

import permission.PermissionInterceptor;
import permission.PermissionMessage;

/**
 * 圆梦反馈
 *
 */
public class DreamFeedbackViewMode extends ToolbarViewModel<DataRepository> {
    //需要提交的内容
    public ObservableField<String> dreamContent = new ObservableField<>();
    //录音
    public ReplyCommand<Void> voiceClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Recording always goes through the permission request first, so the wave dialog
            // cannot open without microphone access.
            showPermissionDialogHit();
        }
    });
    //提交
    public ReplyCommand<Void> submitClick = new ReplyCommand<>(() -> submitFeedback());

    public DreamFeedbackViewMode(@NonNull Application application, DataRepository model) {
        super(application, model);

    }

    /*
     波形提示
     */
    private void initWaveDialog() {
        WaveDialog dialog = new WaveDialog();
        dialog.init(ActivityUtils.getTopActivity());
        dialog.show();
        dialog.setOnRecordVoiceListener(new OnRecordVoiceListener() {
            @Override
            public void onRecordResult(String str) {
                // A result replaces the current text rather than appending to it, and a null or
                // empty result leaves the previous text unchanged.
                if (!TextUtils.isEmpty(str))
                    dreamContent.set(str);
            }

            @Override
            public void onRecordClose() {

            }
        });
    }

    /**
     * 提交反馈
     */
    private void submitFeedback() {
        // TextUtils.isEmpty treats null and "" alike, so the loading dialog appears only once some
        // text exists.
        if (TextUtils.isEmpty(dreamContent.get())) {
            toast("内容不能为空！");
            return;
        }
        showDialog();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The title comes from a string resource and is set after super.onCreate() has prepared
        // the toolbar.
        setTitleText(Utils.getApp().getString(R.string.str_dream_feedback));
    }

    /**
     * 权限
     */
    public void showPermissionDialogHit() {
        XXPermissions.with(ActivityUtils.getTopActivity())
                // 申请录音权限
                .permission(Manifest.permission.RECORD_AUDIO)
                .interceptor(new PermissionInterceptor())
                .description(new PermissionMessage(Utils.getApp().getString(R.string.str_permission_msg_record)))
                .request((permissions, all) -> {
                    // all is false when any requested permission was refused, and then the wave
                    // dialog is skipped.
                    if (!all) {
                        return;
                    }
                    initWaveDialog();
                });

    }
}
