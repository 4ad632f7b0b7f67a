/*
 * Holds the observable state and click commands behind the profile screen, with fields starting
 * from default text. onCreate registers for UserBean messages on the Messenger bus and then
 * applies any user already stored in SystemStateJudge. Both the first load and later updates
 * therefore pass through setUserStatus, which fills the user, VIP and phone fields. Each
 * ReplyCommand wraps an action that data binding can call, and showTouchDialog serves the
 * fragment's service row with a copy-to-clipboard dialog.
 */
package ai.fw.oneiromancy.ui.fragment.center;

import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.bus.Messenger;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.entity.FortuneData;
import ai.fw.libcoremodel.entity.UserBean;
import ai.fw.libcoremodel.manage.SystemStateJudge;
import ai.fw.libcoremodel.utils.PhoneUtils;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.about.AboutActivity;
import ai.fw.oneiromancy.ui.activity.feedback.FeedbackActivity;
import ai.fw.oneiromancy.ui.activity.honor.HonorActivity;
import ai.fw.oneiromancy.ui.activity.introduction.IntroductionActivity;
import ai.fw.oneiromancy.ui.activity.safe.AccountSafeActivity;
import ai.fw.oneiromancy.ui.activity.vip.VipActivity;
import ai.fw.oneiromancy.ui.activity.web.WebActivity;
import ai.fw.oneiromancy.ui.dialog.common.CommonDialog;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import command.BindingAction;
import command.ReplyCommand;

import callback.ButtonListener;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.Utils;

public class CenterViewModel extends BaseViewModel<DataRepository> {

    public FortuneData mFortuneData;
    /**
     * Starts false and is only ever set to true, by refreshCommand.
     */
    public ObservableField<Boolean> isFreshEnable = new ObservableField<>(false);
    public ObservableField<UserBean> user = new ObservableField<>();
    public ObservableField<String> nick = new ObservableField<>("爱做梦的小兔子");
    public ObservableField<Integer> barEmotionValueStr = new ObservableField<>();
    public ObservableField<Integer> barResourceValueStr = new ObservableField<>(0);
    public ObservableField<Integer> barSucceedValueStr = new ObservableField<>(0);
    public ObservableField<Integer> barMindValueStr = new ObservableField<>(0);
    public ObservableField<Boolean> isVip = new ObservableField<>(false);
    public ObservableField<String> mhi = new ObservableField<>("98");
    public ObservableField<String> mobile = new ObservableField<>("185****1234");
    public ObservableField<String> vipTitle = new ObservableField<>("开通VIP享特权");
    public ObservableField<String> vipPeriod = new ObservableField<>("深度思考、无限畅聊等你来体验");
    public ObservableField<String> vipBtnStr = new ObservableField<>("开通会员");

    /**
     * A ReplyCommand wraps a BindingAction so a layout can bind it as a click handler.
     * startActivity is inherited from BaseViewModel, because a view model has no context of its
     * own.
     */
    public ReplyCommand<Void> vipClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(VipActivity.class);
        }
    });
    public ReplyCommand<Void> honorClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(HonorActivity.class);
        }
    });
    public ReplyCommand<Void> userInfoClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(IntroductionActivity.class);
        }
    });
    public ReplyCommand<Void> fortuneClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putParcelable(ParameterField.BUNDLE, mFortuneData);
        }
    });
    public ReplyCommand<Void> accountSetClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(AccountSafeActivity.class);
        }
    });
    public ReplyCommand<Void> aboutClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(AboutActivity.class);
        }
    });
    public ReplyCommand<Void> privacyClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The privacy page URL is the api_base_url string resource with "dream/privacy.html"
            // appended. The resource must therefore end with a slash for the path to join
            // correctly.
            WebActivity.start(Utils.getApp().getString(R.string.str_privacy_agreement), Utils.getApp().getString(R.string.api_base_url) + "dream/privacy.html");
        }
    });

    public ReplyCommand<Void> feedbackClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(FeedbackActivity.class);
        }
    });
    public ReplyCommand<Void> refreshCommand = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            isFreshEnable.set(true);
        }
    });

    public CenterViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * userBean must not be null, since it is dereferenced at once. onCreate checks for null before
     * calling, but the Messenger callback passes its message on unchecked.
     */
    private void setUserStatus(UserBean userBean) {
        user.set(userBean);
        isVip.set(userBean.isVip());
        // The phone number is shown masked through PhoneUtils.maskPhone, not in full.
        mobile.set(PhoneUtils.maskPhone(userBean.getPhone()));
        nick.set(userBean.getNickname());
        // The VIP flag picks the banner texts. A VIP sees the expiry date from getVip_end_date in
        // vipPeriod; any other user gets the same upgrade prompt in both the title and the period.
        if (userBean.isVip()) {
            vipTitle.set("会员有效期");
            vipBtnStr.set("会员权益");
            vipPeriod.set(userBean.getVip_end_date());
        } else {
            vipBtnStr.set("开通会员");
            vipTitle.set("开通会员解锁更多功能");
            vipPeriod.set("开通会员解锁更多功能");

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering before reading the stored user means an update sent meanwhile still reaches
        // setUserStatus. The registration is made with this view model as its owner.
        Messenger.getDefault().register(this, UserBean.class, userBean -> setUserStatus(userBean));
        UserBean userBean = SystemStateJudge.getUser();
        // With no stored user, the fields keep their defaults until a UserBean message arrives.
        if (userBean != null) {
            setUserStatus(userBean);
        }
    }

    public void showTouchDialog() {
        CommonDialog dialog = CommonDialog.newInstance(
                "添加微信联系我们", "10000000000", "取消", "复制");
        // The dialog is attached to whatever activity is on top at call time, found through
        // ActivityUtils, because the view model holds no activity reference.
        dialog.init(ActivityUtils.getTopActivity());
        dialog.show();
        // Cancel runs no code here. Confirm copies the number shown in the dialog body to the
        // clipboard and shows a toast.
        dialog.setButtonListener(new ButtonListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                ClipboardUtils.copyText("10000000000");
                toast("已复制到粘贴板");
            }
        });

    }
}
