/*
 * Backs the About screen with bound fields for the version label, an update flag and footer text,
 * plus ReplyCommands for the layout. The commands open the privacy and registration pages, start a
 * call, show a contact dialog with a copy button, open AiModelActivity or react to the version
 * row. onCreate sets the toolbar title and starts versionCheck, which fills isUpdateVersion and
 * mVersionBean. updateVersion later reads mVersionBean.
 */
package ai.fw.oneiromancy.ui.activity.about;

import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.entity.VersionBean;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.model.AiModelActivity;
import ai.fw.oneiromancy.ui.activity.web.WebActivity;
import ai.fw.oneiromancy.ui.dialog.common.CommonDialog;
import ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import command.BindingAction;
import command.ReplyCommand;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.kongzue.dialogx.dialogs.TipDialog;

import callback.ButtonListener;
import telephone.TelephoneHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class AboutViewModel extends ToolbarViewModel<DataRepository> {
    /**
     * The label is "V " followed by the installed version name, read once when the view model is
     * created.
     */
    public ObservableField<String> appVersion = new ObservableField<>("V " + AppUtils.getAppVersionName());
    public ObservableField<Boolean> isUpdateVersion = new ObservableField<>(false);
    public ObservableField<String> icp = new ObservableField<>("ICP备00000000号-1" );
    public ObservableField<String> company = new ObservableField<>("示例企业");
    private VersionBean mVersionBean;
    private String privacyStr ;
    private String registerStr ;


    public AboutViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public ReplyCommand<Void> versionClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            updateVersion();
        }
    });

    public ReplyCommand<Void> privacyClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The page URL is the api_base_url resource with a relative path appended, so the
            // resource must end with a slash for the two parts to join.
            WebActivity.start(Utils.getApp().getString(R.string.str_privacy_agreement)
                    , Utils.getApp().getString(R.string.api_base_url) + "dream/privacy.html");
        }
    });

    public ReplyCommand<Void> registerClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            WebActivity.start(Utils.getApp().getString(R.string.str_register_agreement)
                    , Utils.getApp().getString(R.string.api_base_url) + "dream/contract.html");
        }
    });

    public ReplyCommand<Void> telephoneClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            TelephoneHelper.call();
        }
    });

    public ReplyCommand<Void> touchClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            showTouchDialog();
        }
    });

    public ReplyCommand<Void> aiModelClick = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            ActivityUtils.startActivity(AiModelActivity.class);
        }
    });

    private void showTouchDialog(){
        // The copy button copies the same number the dialog shows. The dialog is attached to the
        // top activity because the view model holds no Activity of its own.
        CommonDialog dialog = CommonDialog.newInstance("添加微信联系我们", "13800000000","取消","复制");
        dialog.init(ActivityUtils.getTopActivity());
        dialog.show();
        dialog.setButtonListener(new ButtonListener() {
            @Override
            public void onConfirm() {
                ClipboardUtils.copyText("13800000000");
                toast("已复制到粘贴板");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void updateVersion() {
        // The tip appears whenever no differing version has been stored, including before the
        // check returns or after it fails.
        if (mVersionBean == null) {
            TipDialog.show("已是最近版本!");
        }
    }

    /**
     * A latest release other than the installed version marks an update as available and keeps
     * the bean for updateVersion. Failure clears the flag.
     */
    private void versionCheck() {
        addSubscribe(HttpWrapper.versionCheck()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    LogUtils.i("新版本=" + b.getVersionName());
                    // This is an exact string comparison, so any difference in the version name
                    // counts as an update, whether the server's name is older or newer.
                    if (!AppUtils.getAppVersionName().equals(b.getVersionName())) {
                        isUpdateVersion.set(true);
                        mVersionBean = b;
                    }
                }, e -> {
                    // Only the flag is cleared on failure; a bean stored by an earlier success
                    // stays in place.
                    isUpdateVersion.set(false);
                    LogUtils.e(e.getMessage());
                })
        );
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The about string and the app name are joined with no separator.
        setTitleText(Utils.getApp().getString(R.string.str_about)+Utils.getApp().getString(R.string.app_name));
        versionCheck();
    }
}
