/*
 * Backs the VIP purchase screen: it fetches the plans, shows one item per plan with a single
 * selection, and runs a WeChat payment for the selected plan. onCreate registers for WeiXin result
 * events and then requests the plans. A purchase runs from openVipClick to payGood, which asks the
 * server for an order. patWx then stores that order and launches WeChat pay. The resulting WeiXin
 * event triggers getPayConfirm on success. A confirmed payment broadcasts "user_update" and closes
 * the screen, while failures and cancels close the progress dialog and leave the user here.
 */
package ai.fw.oneiromancy.ui.activity.vip;

import ai.fw.libcoremodel.bus.Messenger;
import ai.fw.libcoremodel.bus.entity.WeiXin;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.entity.Good;
import ai.fw.libcoremodel.response.VipResponse;
import ai.fw.libcoremodel.response.WxPayResponse;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.web.WebActivity;
import ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import item.ItemVipViewModel;

import command.BindingAction;
import command.ReplyCommand;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import wxpay.WxPayUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class VipViewModel extends ToolbarViewModel<DataRepository> {

    @SuppressLint("UseCompatLoadingForDrawables")
    public ObservableField<Drawable> vipItemSelectBg = new ObservableField<>(Utils.getApp().getDrawable(R.drawable.vip_bg_sel));
    @SuppressLint("UseCompatLoadingForDrawables")
    public ObservableField<Drawable> vipItemNormalBg = new ObservableField<>(Utils.getApp().getDrawable(R.drawable.vip_bg_normal));
    public ObservableField<Integer> goodNameSelectColor = new ObservableField<>(Utils.getApp().getColor(R.color.black_333));
    public ObservableField<Integer> goodNameNormalColor = new ObservableField<>(Utils.getApp().getColor(R.color.color_999));
    public ObservableField<Integer> goodPriceSelectColor = new ObservableField<>(Utils.getApp().getColor(R.color.color_red_ff4081));
    public ObservableField<Integer> goodPriceNormalColor = new ObservableField<>(Utils.getApp().getColor(R.color.black_333));
    public ObservableField<Boolean> isSelect1 = new ObservableField<>(true);
    public ObservableField<Boolean> isSelect2 = new ObservableField<>(false);
    public ObservableField<Boolean> isSelect3 = new ObservableField<>(false);
    public ObservableField<Good> good1 = new ObservableField<>();
    public ObservableField<Good> good2 = new ObservableField<>();
    public ObservableField<Good> good3 = new ObservableField<>();
    public ObservableField<Integer> textFlag = new ObservableField<>(Paint.STRIKE_THRU_TEXT_FLAG);
    public ObservableField<String> userAvatar = new ObservableField<>();
    public ObservableField<Boolean> isVip = new ObservableField<>(false);
    public ObservableField<String> vipValidityDate = new ObservableField<>();
    public ObservableField<String> openStr = new ObservableField<>("立即开通");
    public ReplyCommand<Void> openVipClick;
    public ReplyCommand<Void> backClick;
    public ReplyCommand<Void> vipAgreement;
    private List<Good> mGoods;
    /**
     * Index of the selected item in observableList. -1 means nothing is selected yet, and then
     * openVipClick does nothing.
     */
    private int mPosition = -1;
    /**
     * Order returned by payWx, kept so the WeiXin result can be confirmed by its order number. It
     * stays null until the first order is created.
     */
    private WxPayResponse mWxPayResponse;
    public ObservableList<ItemVipViewModel> observableList;
    public ItemBinding<ItemVipViewModel> itemBinding;

    public VipViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        openVipClick = new ReplyCommand<>(new BindingAction() {
            @Override
            public void call() {
                // Buys only when a plan is selected and its item carries a good.
                if (mPosition != -1) {
                    final Good good = observableList.get(mPosition).getGood();
                    if (good != null) {
                        payGood(good);
                    }
                }
            }
        });


        backClick = new ReplyCommand<>(new BindingAction() {
            @Override
            public void call() {
                finish();
            }
        });

        vipAgreement = new ReplyCommand<>(new BindingAction() {
            @Override
            public void call() {
                // The agreement page URL is the api_base_url string with a fixed path appended.
                WebActivity.start(Utils.getApp().getString(R.string.str_vip_agreement), Utils.getApp().getString(R.string.api_base_url) + "dream/vip_service.html");
            }
        });

        observableList = new ObservableArrayList<>();
        // Every row uses the item_vip layout, whatever its position.
        itemBinding = ItemBinding.of((itemBinding, position, item)
                -> itemBinding.set(5, R.layout.item_vip));


    }

    @Override
    public void onCreate() {
        super.onCreate();
        setBackDrawable(R.drawable.icon_white_back);
        // Success with a pending order leads to server confirmation. A failure, -2 (user cancel) or
        // any other error code, shows a toast and closes the dialog.
        Messenger.getDefault().register(this, WeiXin.class, weiXin -> {
            // A success event with no pending order falls into the else branch. There it reacts
            // only if its error code is -2, so otherwise the dialog is left as it is.
            if (weiXin.isOk() && null != mWxPayResponse) {
                getPayConfirm();
            } else {
                //-2 用户取消支付
                if (weiXin.getErrCode() == -2) {
                    toast("取消支付");
                    dismissDialog();
                } else if (!weiXin.isOk()) {
                    toast("支付失败");
                    dismissDialog();
                }
            }

        });
        getGoodData();
    }


    private void getGoodData() {
        // A failure is only logged. On the first load this leaves the list empty and mPosition at
        // -1.
        addSubscribe(HttpWrapper.goods()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setGoods,
                        th -> LogUtils.e(th.getMessage())));

    }

    //设置套餐数据
    private void setGoods(VipResponse vipResponse) {
        // The list is rebuilt from scratch on each response.
        observableList.clear();
        mGoods = vipResponse.getDetail();
        // A null or empty detail leaves the list empty and selects nothing here.
        if (mGoods != null && !vipResponse.getDetail().isEmpty()) {
            for (Good good : mGoods) {
                ItemVipViewModel itemVipViewModel = new ItemVipViewModel(this, good);
                observableList.add(itemVipViewModel);
            }
            if (!observableList.isEmpty()) {
                // The first plan is selected by default. setPosition(0) does nothing when
                // mPosition is already 0, and in that case only this isCheck line marks the item.
                observableList.get(0).isCheck.set(true);
                setPosition(0);
            }

        }

    }

    //获取支付状态
    private void getPayConfirm() {
        // mWxPayResponse is non-null here because the WeiXin handler calls this only when an order
        // is pending.
        addSubscribe(HttpWrapper.orderPayConfirm(mWxPayResponse.getOrder_no())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderConfirmResponse -> {
                    // The dialog closes on any response. Only a confirmed payment shows the toast,
                    // sends user_update and closes the screen; otherwise the user stays on the
                    // page with no message.
                    dismissDialog();
                    if (orderConfirmResponse.isIs_pay()) {
                        ToastUtils.showShort(R.string.str_pay_succeed);
                        Messenger.getDefault().sendNoMsg("user_update");
                        finish();
                    }
                }, th -> {
                    dismissDialog();
                    LogUtils.e(th.getMessage());
                }));
    }

    private void patWx(WxPayResponse wxPayResponse) {
        // Stored before WeChat is launched so the result event can find the order number.
        mWxPayResponse = wxPayResponse;
        WxPayUtils.pay(wxPayResponse.getPay_info());
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setPosition(int position) {
        // Selecting the current item again changes nothing, and position must be a valid index
        // into observableList. Example: with three items and item 0 selected, setPosition(2)
        // checks item 2 and gives it the selected background. It unchecks items 0 and 1, gives
        // them the normal background, and sets mPosition to 2.
        if (position != mPosition) {
            ItemVipViewModel viewModel = observableList.get(position);
            viewModel.isCheck.set(true);
            viewModel.itemBg.set(Utils.getApp().getDrawable(R.drawable.bg_vip_item_sel_bg));
            for (ItemVipViewModel vipViewModel : observableList) {
                if (vipViewModel != viewModel) {
                    vipViewModel.isCheck.set(false);
                    vipViewModel.itemBg.set(Utils.getApp().getDrawable(R.drawable.bg_vip_item_normal));
                }
            }
            mPosition = position;
        }
    }

    private void payGood(Good good) {
        // The dialog stays open through the WeChat step. It closes on confirmation, on a failed or
        // cancelled payment or on a request error.
        showDialog();
        // The order request carries the plan's id, current price and member type, and its response
        // goes to patWx.
        addSubscribe(HttpWrapper.payWx(good.getGoods_id(), good.getCurrent_price(), good.getMember_type())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::patWx,
                        th -> {
                            dismissDialog();
                            LogUtils.e(th.getMessage());
                        }));
    }
}
