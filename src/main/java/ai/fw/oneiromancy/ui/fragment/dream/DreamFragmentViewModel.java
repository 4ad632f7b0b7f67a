/*
 * Holds the state and actions behind the dream-entry screen: the typed or dictated dream text, the
 * date header, a greeting and a selectable row of emotion faces. On creation it fills the date
 * fields, subscribes to user and reset messages, and fetches the emotion list. That list becomes
 * FaceItemViewModel items in observableList, while faceListEvent tells the fragment to size its
 * grid. Item clicks call setPosition, which highlights one item and records its index in
 * mPosition. confirmClick then packs the text and the chosen emotion id into a DreamContent and
 * opens character selection.
 */
package ai.fw.oneiromancy.ui.fragment.dream;

import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.bus.Messenger;
import ai.fw.libcoremodel.bus.event.SingleLiveEvent;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.entity.DreamContent;
import ai.fw.libcoremodel.entity.FaceBean;
import ai.fw.libcoremodel.entity.UserBean;
import ai.fw.libcoremodel.manage.SystemStateJudge;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.character.CharacterSelectActivity;
import ai.fw.oneiromancy.ui.activity.vip.VipActivity;
import ai.fw.oneiromancy.ui.dialog.wave.WaveDialog;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import command.BindingAction;
import command.BindingConsumer;
import command.ReplyCommand;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.permissions.XXPermissions;

import listener.OnRecordVoiceListener;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import permission.PermissionInterceptor;
import permission.PermissionMessage;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class DreamFragmentViewModel extends BaseViewModel<DataRepository> {

    public ObservableField<String> week = new ObservableField<>();
    public ObservableField<String> todayDate = new ObservableField<>();
    public ObservableField<Boolean> isVip = new ObservableField<>(true);
    public ObservableField<String> dreamContent = new ObservableField<>();
    public ObservableField<String> btStr = new ObservableField<>("解读梦境");
    public ObservableField<String> hintStr = new ObservableField<>("解读梦境");

    public ReplyCommand<String> edittextListener = new ReplyCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String textData) {
            // Only switches the button label. Text under 10 characters, such as 9, keeps the
            // interpret label, and 10 or more shows the next-step label, which matches the length
            // check in confirmClick.
            if (TextUtils.isEmpty(textData) || textData.length() < 10) {
                btStr.set("解读梦境");
            } else {
                btStr.set("下一步");
            }
        }
    });

    public ReplyCommand<Void> vipClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(VipActivity.class);
        }
    });

    public ReplyCommand<Void> confirmClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {

            // The text must have at least 10 characters. An empty or null value is rejected before
            // its length is read.
            if (TextUtils.isEmpty(dreamContent.get()) || dreamContent.get().length() < 10) {
                toast("梦境内容长度须大于10个字！");
                return;
            }
            // mPosition stays -1 while the face list is empty (e.g. it failed to load), and the
            // server needs an emotion, so the user is asked for one.
            if (mPosition < 0) {
                toast("请选择梦境情绪");
                return;
            }
            // mPosition is a valid index here because only setPosition sets it, and only after the
            // list has been filled.
            FaceItemViewModel selectedFace = observableList.get(mPosition);
            DreamContent content = new DreamContent();
            content.setDream_content(dreamContent.get());
            content.setEmotion_id(selectedFace.getEmotionId());
            Bundle bundle = new Bundle();
            // The content object travels to the next screen as a Parcelable under the shared
            // bundle key.
            bundle.putParcelable(ParameterField.BUNDLE, content);
            startActivity(CharacterSelectActivity.class, bundle);
        }
    });

    public ReplyCommand<Void> voiceClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            showPermissionDialogHit();
        }
    });

    /**
     * -1 means no item is selected, and it stays so until setPosition first runs.
     */
    private int mPosition = -1;    //记录选择item的位置
    public ObservableList<FaceItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * Every face uses the same row layout.
     */
    public ItemBinding<FaceItemViewModel> itemBinding = ItemBinding.of(
            (binding, position, item) -> binding.set(5, R.layout.item_face));
    //封装一个界面发生改变的观察者
    public UiEvents uiEvents = new UiEvents();

    public DreamFragmentViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    private void clearDreamContent() {
        dreamContent.set("");
    }

    /**
     * Opens the recording dialog on the current top activity. A non-empty recognition result
     * replaces the whole dream text, while an empty one leaves the existing text untouched.
     */
    private void initWaveDialog() {
        WaveDialog dialog = new WaveDialog();
        dialog.init(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
        dialog.show();
        dialog.setOnRecordVoiceListener(
                new OnRecordVoiceListener() {
                    @Override
                    public void onRecordResult(String data) {
                        if (!TextUtils.isEmpty(data)) {
                            dreamContent.set(data);
                        }
                    }

                    @Override
                    public void onRecordClose() {

                    }
                });
    }

    private void loadFaceData() {
        // Results are moved to the main thread because setFaceData sets a LiveData value and
        // changes the bound list. A failure is only logged, so the list stays empty and mPosition
        // stays -1.
        addSubscribe(HttpWrapper.getDreamFace().observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> setFaceData(response.getDetail()), throwable -> LogUtils.e(throwable.getMessage())));
    }

    private void setFaceData(List<FaceBean> faceBeans){
        //数据改变，通知view更新界面
        uiEvents.faceListEvent.setValue(faceBeans);
        // Each item keeps a reference to this view model so that its click can report back through
        // setPosition.
        for (FaceBean bean : faceBeans) {
            FaceItemViewModel item = new FaceItemViewModel(this, bean);
            //动态添加Item
            observableList.add(item);
        }
        //默认选中第一个
        if (!observableList.isEmpty()) {
            setPosition(0);
        }
    }

    private void setUserStatus(UserBean userBean){
        // A null user leaves the default hint text in place.
        if (userBean != null) {
            hintStr.set("Hi,"+userBean.getNickname()+"你好,告诉你都梦到了什么，我来帮你分析下。（内容长度须大于10个字！）别忘记选择下方梦境情绪哦。");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both registrations are keyed to this instance. A posted UserBean refreshes the greeting,
        // and any Integer sent with the update_dream token clears the dream text.
        Messenger.getDefault().register(this, UserBean.class, userBean -> setUserStatus(userBean));
        Messenger.getDefault().register(this, "update_dream", Integer.class, integer -> clearDreamContent());
        week.set(TimeUtils.getChineseWeek(TimeUtils.getNowDate()));
        // The date header is month/day, for example 03/07, and the week field holds the Chinese
        // weekday name.
        todayDate.set(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("MM/dd")));
        loadFaceData();
        //查询用户信息
        setUserStatus(SystemStateJudge.getUser());
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setPosition(int position){
        // Selecting the index that is already selected does nothing. Otherwise the new item gets
        // the selected color and background, every other item is reset to the normal look, and
        // only then is mPosition updated. For example, with three faces and item 0 selected,
        // setPosition(2) highlights item 2 and resets items 0 and 1.
        if(position != mPosition){
            FaceItemViewModel item = observableList.get(position);
            item.textColor.set(FaceItemViewModel.selectedTextColor);
            item.backgroundDrawable.set(Utils.getApp().getDrawable(R.drawable.bg_face_sel));
            for (FaceItemViewModel i : observableList) {
                if (i != item) {
                    i.textColor.set(FaceItemViewModel.normalTextColor);
                    i.backgroundDrawable.set(Utils.getApp().getDrawable(R.drawable.bg_face_normal));
                }
            }
            mPosition = position;
        }
    }

    public void showPermissionDialogHit() {
        //申请录制权限
        XXPermissions.with(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                .permission("android.permission.RECORD_AUDIO")
                .interceptor(new PermissionInterceptor())
                .description(new PermissionMessage(Utils.getApp().getString(R.string.str_permission_msg_record)))
                .request((permissions, all) -> {
                    // Recording starts only when every requested permission was granted. A partial
                    // or denied grant returns without opening the dialog.
                    if (!all) {
                        return;
                    }
                    initWaveDialog();
                });
    }

    /**
     * Groups the one-shot events that the fragment observes.
     */
    public static class UiEvents {
        //通知Fragment表情列表发生改变
        public SingleLiveEvent<List<FaceBean>> faceListEvent = new SingleLiveEvent<>();
    }
}
