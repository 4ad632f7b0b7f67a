/*
 * Drives the dream-detail screen. setRecordId loads one dream record and publishes it through
 * LiveData. A follow-up user-info request then decides whether the analyse prompt or the VIP
 * prompt is shown. onCreate starts independent loads of goods, music styles and the character
 * list, and registers two Messenger listeners: payment results refresh user status, and
 * update_dream broadcasts matching this record reload the detail. Click commands branch on
 * interpretation status and VIP state to start analysis, open the style dialog that feeds
 * generateMusic, open VipActivity or submit feedback; every successful server action ends in
 * reFresh. Every request observes on the main thread, so the LiveData setValue calls run where
 * they are allowed.
 */
package ai.fw.oneiromancy.ui.activity.dream;

import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.bus.Messenger;
import ai.fw.libcoremodel.bus.entity.WeiXin;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.entity.CharacterBean;
import ai.fw.libcoremodel.entity.DreamDetail;
import ai.fw.libcoremodel.entity.Good;
import ai.fw.libcoremodel.entity.MusicGenerateRequest;
import ai.fw.libcoremodel.entity.MusicStyle;
import ai.fw.libcoremodel.entity.UserBean;
import ai.fw.libcoremodel.response.VipResponse;
import ai.fw.libcoremodel.response.WxPayResponse;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.dream.song.SongActivity;
import ai.fw.oneiromancy.ui.activity.vip.VipActivity;
import ai.fw.oneiromancy.ui.dialog.feedback.DreamFeedbackDialog;
import ai.fw.oneiromancy.ui.dialog.style.MusicStyleDialog;
import ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import command.BindingAction;
import command.BindingConsumer;
import command.ReplyCommand;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 梦境详情ViewModel
 * 功能包括：
 * - 加载梦境详情数据
 * - 梦境解析和AI音乐生成
 * - 角色选择和重新解析
 * - 用户反馈提交
 * - VIP权限管理
 * - 微信支付处理
 */

public class DreamActivityViewModel extends ToolbarViewModel<DataRepository> {

    // 梦境详情LiveData
    private final MutableLiveData<DreamDetail> dreamDetail = new MutableLiveData<>();
    /**
     * Published for observers; the same list is also kept in mMusicStyles for showMusicDialog.
     */
    private final MutableLiveData<List<MusicStyle>> musicStyleList = new MutableLiveData<>();
    private final MutableLiveData<List<CharacterBean>> characters = new MutableLiveData<>();
    private final MutableLiveData<CharacterBean> selectedCharacter = new MutableLiveData<>();
    private final MutableLiveData<Integer> selectedPosition = new MutableLiveData<>();
    /**
     * Emitted only when a previous position exists and differs from the new one, so the first
     * selection after a load produces no event.
     */
    private final MutableLiveData<SelectionChange> selectionChangeEvent = new MutableLiveData<>();
    
    /**
     * Default centre index of the character carousel. selectCharacter applies it once the list
     * arrives. With fewer than three characters the last one is selected instead.
     */
    private int currentCenterPosition = 2;
    
    // 梦境ID和详情数据
    private int mRecordId;
    /**
     * Last loaded detail, null until the first load succeeds; the click commands check it before
     * use.
     */
    private DreamDetail mDreamDetail;
    private List<MusicStyle> mMusicStyles;
    private Good mGood;
    /**
     * Set by patWx before the payment call; the WeiXin listener only refreshes user info once this
     * is non-null.
     */
    private WxPayResponse mWxPayResponse;
    /**
     * Latest user info; while it is still null, generateMusicClick does nothing for status 1.
     */
    private UserBean mUserBean;

    // UI状态字段
    public ObservableField<Boolean> isVisibleAnalysis = new ObservableField<>(false); // 解析可见
    /**
     * Pull-to-refresh indicator: reFresh sets it to true and both outcomes of getDreamDetailData
     * reset it to false.
     */
    public ObservableField<Boolean> isRefresh = new ObservableField<>(false);
    /**
     * Stays an empty string unless the goods request returns at least one good.
     */
    public ObservableField<String> vipPrice = new ObservableField<>("");
    public ObservableField<String> date = new ObservableField<>("");
    public ObservableField<Boolean> isVipOpen = new ObservableField<>(false); // 开通VIP可见
    public ObservableField<Boolean> isVisibleReparse = new ObservableField<>(false); // 重新解析按钮可见
    public ObservableField<Boolean> isVisibleRobot = new ObservableField<>(false); // 角色按钮可见
    public ObservableField<Boolean> isVisibleReportWait = new ObservableField<>(false); // 报告等待提示可见

    /**
     * 刷新命令 - 重新加载梦境详情数据
     */
    public ReplyCommand<Void> onRefreshCommand = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            reFresh();
        }
    });

    /**
     * 歌词点击命令 - 打开歌曲播放页面
     */
    public ReplyCommand<Void> musicLyricsClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            LogUtils.i("musicLyricsClick");
            // Needs a loaded detail and non-empty lyrics; the lyrics text itself goes to
            // SongActivity under the BUNDLE key.
            if (mDreamDetail != null && !TextUtils.isEmpty(mDreamDetail.getInterpretation_info().getMusic_lyrics())) {
                Bundle bundle = new Bundle();
                bundle.putString(BaseViewModel.ParameterField.BUNDLE, mDreamDetail.getInterpretation_info().getMusic_lyrics());
                startActivity(SongActivity.class, bundle);
            }

        }
    });

    public ReplyCommand<Void> realityClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            showFeedbackDialog();
        }
    });

    public ReplyCommand<Void> unLockVipClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(VipActivity.class);
        }
    });

    private void showFeedbackDialog() {
        DreamFeedbackDialog dreamFeedbackDialog = new DreamFeedbackDialog();
        // The dialog is bound to whichever activity is currently on top of the stack.
        dreamFeedbackDialog.init(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
        dreamFeedbackDialog.show();
        dreamFeedbackDialog.setOnDreamFeedbackListener(new DreamFeedbackDialog.DreamFeedbackListener() {
            @Override
            public void onFeedback(String reason) {
                // Feedback is dropped when no detail is loaded, because dreamFeedback reads the
                // record and info ids from it.
                if (mDreamDetail != null) {
                    dreamFeedback(reason);
                }
            }
        });
    }

    /**
     * 提交梦境反馈
     * @param reason 反馈内容
     */
    private void dreamFeedback(String reason) {
        // Sends the record id and interpretation info id with the reason; success reloads the
        // screen, and failure is only logged.
        addSubscribe(HttpWrapper.dreamFeedback(mDreamDetail.getRecord_id(),
                        mDreamDetail.getInterpretation_info().getInfo_id(), reason)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> reFresh(),
                        error -> LogUtils.e(error.getMessage())
                ));
    }


    public ReplyCommand<Void> generateMusicClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (mDreamDetail != null) {
                // Status 3 opens the style picker. Status 1 starts analysis for VIP users and
                // sends other users to VipActivity. Any other status only shows the wait toast.
                int status = mDreamDetail.getInterpretation_status();
                if (status == 3) {
                    showMusicDialog();
                } else if (status == 1) {
                    if (mUserBean != null && mUserBean.isVip()) {
                        dreamAnalysis();
                    } else if (mUserBean != null && !mUserBean.isVip()) {
                        startActivity(VipActivity.class);
                    }
                } else {
                    toast("梦境解析中等稍后再试。");
                }
            }
        }
    });
    public ReplyCommand<Void> dreamAnalysisClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            dreamAnalysis();
        }
    });

    /**
     * 确认重新解析命令 - 使用选中的角色重新解析梦境
     */
    public ReplyCommand<Void> confirmReparseClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            List<CharacterBean> characterList = characters.getValue();
            // Uses the stored centre index, not selectedPosition, and selectCharacter stores even
            // out-of-range indexes, so this size check keeps get() in bounds; e.g. index 2 with
            // two characters does nothing.
            if (characterList != null && mDreamDetail != null && characterList.size() > currentCenterPosition) {
                int character_id = characterList.get(currentCenterPosition).getRobot_id();
                upDream(character_id);
            }
        }
    });
    
    /**
     * 构造函数，初始化ViewModel和命令
     * @param application 应用上下文
     * @param model 数据仓库
     */
    public DreamActivityViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * ViewModel创建时初始化设置
     * 包括标题设置、消息监听器注册、数据加载等
     */
    @Override
    public void onCreate() {
        super.onCreate();
        setBackDrawable(R.drawable.icon_details_back);
        setTitleText(Utils.getApp().getString(R.string.str_my_dream));

        // On a successful payment only user info is refetched for the current detail, which
        // recomputes the VIP-gated prompts. An errCode of -2 is treated as a cancel, and other
        // failures are ignored.
        Messenger.getDefault().register(this, WeiXin.class, new BindingConsumer<WeiXin>() {
            @Override
            public void call(WeiXin weiXin) {
                if (weiXin.isOk() && mWxPayResponse != null) {
                    if (mDreamDetail != null) {
                        getUserInfo(mDreamDetail);
                    }
                } else if (weiXin.getErrCode() == -2) {
                    toast("取消支付");
                    dismissDialog();
                }
            }
        });

        // Reloads only when the broadcast id equals this screen's record; the Integer is unboxed
        // for the comparison.
        Messenger.getDefault().register(this, "update_dream", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer recordId) {
                LogUtils.i("recordId=" + recordId);
                if (recordId == mRecordId) {
                    getDreamDetailData(mRecordId);
                }
            }
        });
        // These three loads run independently of each other and of the detail load, which starts
        // only when setRecordId is called.
        getGoodData();
        getMusicStyleData();
        loadRobot();
    }

    /**
     * 角色选中位置变化事件
     * 记录变化前后的角色位置
     */
    public static class SelectionChange {
        public final int oldPosition;
        public final int newPosition;

        public SelectionChange(int oldPosition, int newPosition) {
            this.oldPosition = oldPosition;
            this.newPosition = newPosition;
        }
    }

    /**
     * 获取梦境详情数据
     * @param recordId 梦境记录ID
     */
    private void getDreamDetailData(int recordId) {
        showDialog();
        addSubscribe(HttpWrapper.getDreamDetails(recordId)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                            // Notifies update_dream listeners with 0 as the id; this instance's
                            // own listener reacts only if 0 equals mRecordId.
                            Messenger.getDefault().send(0, "update_dream");
                            dismissDialog();
                            // The detail is published before user info is requested. This same
                            // response object is passed on, so setUserStatus works with it rather
                            // than a later load.
                            setDreamData(response.getDetail());
                            getUserInfo(response.getDetail());
                            isRefresh.set(false);
                        },
                        throwable -> {
                            dismissDialog();
                            isRefresh.set(false);
                            LogUtils.e(throwable.getMessage());
                        }
                ));
    }

    /**
     * 获取会员商品信息
     */
    private void getGoodData() {
        // Errors are only logged; vipPrice and mGood then keep their previous values.
        addSubscribe(HttpWrapper.goods()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> setGoods(response),
                        error -> LogUtils.e(error.getMessage())
                ));
    }

    /**
     * 加载可选的解析角色列表
     */
    private void loadRobot() {
        // getDreamDetailData also shows the dialog, and each request dismisses it on either
        // outcome.
        showDialog();
        addSubscribe(HttpWrapper.getDreamRobot().observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            dismissDialog();
            setRobotData(response.getDetail());
        }, throwable -> {
            dismissDialog();
            LogUtils.e(throwable.getMessage());
        }));
    }

    private void setRobotData(List<CharacterBean> characterList) {
        // Published first because selectCharacter reads the list back from characters. Example:
        // stored index 2 with two characters gives min(2, 1) = 1. A null or empty list passes 2
        // unchanged, and selectCharacter stores it and returns.
        characters.setValue(characterList);
        // Applies the stored centre index to the new list, so the default or last chosen position
        // survives a reload; a shorter list gets its last character.
        selectCharacter(characterList == null || characterList.isEmpty() ? currentCenterPosition : Math.min(currentCenterPosition, characterList.size() - 1));
    }

    /**
     * 获取用户信息
     * @param s 梦境详情，用于设置权限状态
     */
    private void getUserInfo(DreamDetail s) {
        addSubscribe(HttpWrapper.getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Stored for generateMusicClick's VIP check, then combined with the given
                    // detail to set the prompt visibility.
                    this.mUserBean = response.getDetail();
                    setUserStatus(response.getDetail(), s);
                }, error -> LogUtils.e(error.getMessage())));
    }

    private void getMusicStyleData() {
        addSubscribe(HttpWrapper.getMusicStyle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Kept in a field as well because showMusicDialog reads it directly; it stays
                    // null until this succeeds.
                    mMusicStyles = response.getList();
                    musicStyleList.setValue(mMusicStyles);
                }, error -> LogUtils.e(error.getMessage())));
    }

    private void upDream(int robot_id) {
        // Success reloads with the record id from the response; mRecordId is not changed, so later
        // refreshes still use the screen's original id.
        addSubscribe(HttpWrapper.dreamResetAnalysis(mDreamDetail.getRecord_id(), robot_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            Messenger.getDefault().send(0, "update_dream");
                            getDreamDetailData(response.getDetail().getRecord_id());
                        },
                        error -> {
                            dismissDialog();
                            LogUtils.e(error.getMessage());
                            toast(error.getMessage());
                        }));
    }

    /**
     * 重新加载数据
     */
    private void reFresh() {
        // Shared by pull-to-refresh and by the success paths of feedback, analysis and music
        // generation.
        Messenger.getDefault().send(0, "update_dream");
        isRefresh.set(true);
        getDreamDetailData(mRecordId);
    }

    /**
     * 设置梦境详情数据
     * @param dreamDetail 梦境详情对象
     */
    private void setDreamData(DreamDetail dreamDetail) {
        // The field is set before the LiveData, so observers that fire during setValue and then
        // trigger commands already see the new detail.
        mDreamDetail = dreamDetail;
        this.dreamDetail.setValue(mDreamDetail);
        LogUtils.i("DreamDetail-Report_id=" + dreamDetail.getInfo_id());
        LogUtils.i(dreamDetail.getInterpretation_info().getMusic_lyrics());
    }

    /**
     * 设置会员商品信息
     * @param vipResponse 会员响应数据
     */
    private void setGoods(VipResponse vipResponse) {
        List<Good> goods = vipResponse.getDetail();
        if (goods != null && !goods.isEmpty()) {
            // Only the first good is used, both for the displayed price and for payGood.
            mGood = goods.get(0);
            vipPrice.set(mGood.getCurrent_price());
        }
    }

    /**
     * 设置用户状态和权限
     * @param userBean 用户信息
     * @param dreamDetail 梦境详情
     */
    private void setUserStatus(UserBean userBean, DreamDetail dreamDetail) {
        // A null user leaves both flags at their previous values.
        if (userBean != null) {
            DreamDetail.InterpretationStatus interpretationStatus = dreamDetail.getInterpretationStatusEnum();

            // Both flags need status UN_INTERPRETED or FAILED. Example: a non-VIP with free_count
            // 2 on a FAILED dream gets the analyse prompt and not the VIP prompt, and with
            // free_count 0 it is the reverse. A VIP never gets the VIP prompt, and a negative
            // free_count hides both.
            boolean isVisibleAnalysis = (interpretationStatus == DreamDetail.InterpretationStatus.UN_INTERPRETED ||
                    interpretationStatus == DreamDetail.InterpretationStatus.FAILED) && (userBean.isVip() || userBean.getFree_count() > 0);
            this.isVisibleAnalysis.set(isVisibleAnalysis);

            boolean isVisibleVipOpen = (interpretationStatus == DreamDetail.InterpretationStatus.UN_INTERPRETED ||
                    interpretationStatus == DreamDetail.InterpretationStatus.FAILED) && (!userBean.isVip() && userBean.getFree_count() == 0);
            this.isVipOpen.set(isVisibleVipOpen);
        }
    }

    /**
     * 微信支付处理
     * @param wxPayResponse 微信支付响应数据
     */
    private void patWx(WxPayResponse wxPayResponse) {
        // Stored first so the WeiXin listener can tell that a payment started from this screen.
        mWxPayResponse = wxPayResponse;
        wxpay.WxPayUtils.pay(wxPayResponse.getPay_info());
    }

    /**
     * 支付商品
     */
    private void payGood() {
        showDialog();
        // Uses the first good loaded by getGoodData and sends its id, current price and member
        // type; on success the payment call in patWx follows.
        addSubscribe(HttpWrapper.payWx(mGood.getGoods_id(),
                        mGood.getCurrent_price(),
                        mGood.getMember_type())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> patWx(response),
                        error -> {
                            dismissDialog();
                            LogUtils.e(error.getMessage());
                        }
                ));
    }

    /**
     * 解析梦境
     * 调用API解析梦境内容
     */
    private void dreamAnalysis() {
        // Does nothing without a loaded detail and its interpretation info; success reloads the
        // screen, and failure is only logged.
        DreamDetail.InterpretationInfo interpretationInfo = mDreamDetail != null ? mDreamDetail.getInterpretation_info() : null;
        if (mDreamDetail != null && interpretationInfo != null) {
            addSubscribe(HttpWrapper.dreamAnalysis(mDreamDetail.getRecord_id(), interpretationInfo.getInfo_id())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                reFresh();
                            },
                            error -> LogUtils.e(error.getMessage())
                    ));
        }
    }

    /**
     * 生成AI音乐
     * @param musicGenerateRequest 音乐生成请求参数
     */
    public void generateMusic(MusicGenerateRequest musicGenerateRequest) {
        showDialog();
        // The record id always comes from this screen. The report id is set only when
        // interpretation info exists; otherwise the request keeps whatever the caller put there.
        musicGenerateRequest.setRecord_id(mRecordId);
        DreamDetail.InterpretationInfo interpretationInfo = mDreamDetail != null ? mDreamDetail.getInterpretation_info() : null;
        if (mDreamDetail != null && interpretationInfo != null) {
            musicGenerateRequest.setReport_id(interpretationInfo.getInfo_id());
            LogUtils.i("Report_id=" + interpretationInfo.getInfo_id());
        }

        addSubscribe(HttpWrapper.createMusic(musicGenerateRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            dismissDialog();
                            reFresh();
                        },
                        error -> {
                            dismissDialog();
                            LogUtils.e(error.getMessage());
                        }
                ));
    }
    
    /**
     * 选择角色
     * 更新选中位置并触发相关事件
     * @param position 要选择的角色位置
     */
    public void selectCharacter(int position) {
        // Stored before the bounds check, so an index chosen before the list arrives, or out of
        // range, is still used by setRobotData and confirmReparseClick.
        currentCenterPosition = position;
        List<CharacterBean> characterList = characters.getValue();
        if (characterList == null || position < 0 || position >= characterList.size()) return;

        // 获取旧位置
        Integer oldPosition = selectedPosition.getValue();

        // 更新当前选中位置和角色
        selectedPosition.setValue(position);
        // Example: moving from 2 to 3 emits SelectionChange(2, 3), while reselecting 2 emits
        // nothing.
        selectedCharacter.setValue(characterList.get(position));

        // 触发角色变化事件（用于状态同步）
        if (oldPosition != null && oldPosition != position) {
            selectionChangeEvent.setValue(new SelectionChange(oldPosition, position));
        }
    }

    /**
     * 获取角色列表数据
     * @return 角色列表LiveData
     */
    public LiveData<List<CharacterBean>> getCharacters() {
        return characters;
    }

    /**
     * 获取梦境详情数据
     * @return 梦境详情LiveData
     */
    public LiveData<DreamDetail> getDreamDetail() {
        return dreamDetail;
    }

    /**
     * 获取音乐风格列表数据
     * @return 音乐风格列表LiveData
     */
    public LiveData<List<MusicStyle>> getMusicStyleList() {
        return musicStyleList;
    }

    /**
     * 获取当前选中的角色数据
     * @return 选中角色LiveData
     */
    public LiveData<CharacterBean> getSelectedCharacter() {
        return selectedCharacter;
    }
    
    /**
     * 获取当前选中位置数据
     * @return 选中位置LiveData
     */
    public LiveData<Integer> getSelectedPosition() {
        return selectedPosition;
    }

    
    /**
     * 获取角色变化事件数据
     * @return 角色变化事件LiveData
     */
    public LiveData<SelectionChange> getSelectionChangeEvent() {
        return selectionChangeEvent;
    }
    
    /**
     * 获取角色数量
     * @return 角色总数
     */
    public int getCharacterCount() {
        List<CharacterBean> characterList = characters.getValue();
        // Returns 0 while the character list has not loaded or its request failed.
        return characterList != null ? characterList.size() : 0;
    }

    /**
     * 设置梦境记录ID并获取详情
     * @param recordId 梦境记录ID
     */
    public void setRecordId(int recordId) {
        // Must be called for any detail to load; reFresh and the update_dream listener both reuse
        // this id.
        mRecordId = recordId;
        getDreamDetailData(mRecordId);
    }


    public void showMusicDialog() {
        // Until the style list has loaded (or after its request failed) there is nothing to offer.
        // The dialog gets its own copy.
        if (mMusicStyles == null) {
            toast("音乐风格未加载，请稍后再试。");
            return;
        }
        MusicStyleDialog dialog = MusicStyleDialog.newInstance(new ArrayList<>(mMusicStyles));
        dialog.init(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
        dialog.show();
        // A chosen style goes straight to generateMusic, which fills in the record and report ids.
        dialog.setOnStyleSelectListener(musicGenerateRequest -> {
            generateMusic(musicGenerateRequest);
        });

    }
}
