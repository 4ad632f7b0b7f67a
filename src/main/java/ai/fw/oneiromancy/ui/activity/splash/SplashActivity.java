/*
 * Shows a full-screen splash ad from the ad SDK, then hands navigation to
 * SplashViewModel.checkLoginAndJump. Loading starts only when the view model fires startEvent, and
 * the same event also starts the user-info refresh. Every exit path goes through goToNextPage,
 * whose mHasJump flag lets only the first of them navigate: load failure, render failure, an
 * exception, ad close, or coming back after the screen was stopped. The rendered ad is kept in
 * mCSJSplashAd so its mediation manager can be destroyed with the activity.
 */
package ai.fw.oneiromancy.ui.activity.splash;

import ai.fw.libcoremodel.base.BaseActivity;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ActicitySplashBinding;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;
import com.gyf.immersionbar.ImmersionBar;

public class SplashActivity extends BaseActivity<ActicitySplashBinding, SplashViewModel> {

     private static final String CODE_ID = "YOUR_SPLASH_CODE_ID";
     /**
      * Load timeout in milliseconds, passed as the last argument of loadSplashAd, so the SDK gets
      * 3.5 seconds.
      */
     private static final int AD_TIME_OUT = 3500;

     private CSJSplashAd mCSJSplashAd;
     /**
      * Set in onStop and read in onResume, so coming back to this screen after it was stopped
      * moves on to the next page.
      */
     private boolean mForceGoMain;
     /**
      * Guards goToNextPage so that the several callbacks that can call it start the next screen at
      * most once.
      */
     private boolean mHasJump = false;


     @Override
     public SplashViewModel initViewModel() {
          return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp()))
                  .get(SplashViewModel.class);
     }

     /**
      * 跳转到下一页面
      */
     private void goToNextPage() {
          // The flag is set before posting, so a second call that arrives before the posted task
          // runs still returns here. If viewModel is null the flag stays set and no later call
          // navigates.
          if (mHasJump) return;
          mHasJump = true;
          if (viewModel != null) {
               // Posted to the main thread so navigation runs there, whichever thread calls this
               // method.
               runOnUiThread(() -> viewModel.checkLoginAndJump());
          }
     }

     private void loadSplashAd() {
          // Any exception thrown while building the request or starting the load skips the ad and
          // navigates.
          try {
               //创建广告加载对象
               TTAdSdk.getAdManager().createAdNative(this)
                   //加载开屏广告
                       .loadSplashAd(new AdSlot.Builder()
                                            .setCodeId(CODE_ID)
                                            .setExpressViewAcceptedSize(SizeUtils.px2dp(ScreenUtils.getAppScreenWidth()), SizeUtils.px2dp(ScreenUtils.getScreenHeight()))
                                            .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                                            .build(), new TTAdNative.CSJSplashAdListener() {
                                 @Override
                                 public void onSplashRenderSuccess(CSJSplashAd ad) {
                                      // The ad is shown only once rendering succeeds.
                                      // onSplashLoadSuccess is empty, so a loaded ad shows nothing
                                      // until a render callback arrives.
                                      showSplashAd(ad);
                                 }

                                 @Override
                                 public void onSplashLoadSuccess(CSJSplashAd splashAd) {

                                 }

                                 @Override
                                 public void onSplashLoadFail(CSJAdError adError) {
                                      LogUtils.e("SplashAd", "Load Fail: " + adError.getCode() + " " + adError.getMsg());
                                      goToNextPage();
                                 }

                                 @Override
                                 public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError adError) {
                                      LogUtils.e("SplashAd", "Load Timeout");
                                      goToNextPage();
                                 }
                            },
                               AD_TIME_OUT);
          } catch (Exception e) {
               goToNextPage();
          }
     }

     private void showSplashAd(CSJSplashAd ad) {
          if (ad == null) {
               goToNextPage();
               return;
          }
          // Kept so onDestroy can release its mediation manager.
          mCSJSplashAd = ad;
          final ViewGroup container = binding.flAdContainer;
          //清除布局里的所有广告布局和view
          container.removeAllViews();
          ad.showSplashView(container);
          // Of these callbacks only close navigates; show and click just log.
          ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
               @Override
               public void onSplashAdShow(CSJSplashAd splashAd) {
                    // eCPM details are logged only when both the mediation manager and its show
                    // info are present.
                    MediationSplashManager manager = ad.getMediationManager();
                    if (manager != null && manager.getShowEcpm() != null) {
                         MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
                         LogUtils.i("ecpm=" + showEcpm.getEcpm() + ",sdkName=" + showEcpm.getSdkName() + ",slotId=" + showEcpm.getSlotId());
                    }
               }

               @Override

               public void onSplashAdClick(CSJSplashAd ad) {
                    LogUtils.i("cs==onSplashAdClick");
               }

               @Override
               public void onSplashAdClose(CSJSplashAd ad, int type) {
                    LogUtils.i("cs==onSplashAdClose");
                    goToNextPage();
               }
          });

     }

     @Override
     public int initContentView(Bundle savedInstanceState) {
          return R.layout.acticity_splash;
     }

     @Override
     public void initStatus() {
          super.initStatus();
          // Both system bars are made transparent so the splash layout fills the screen behind
          // them.
          ImmersionBar.with(this)
             .statusBarColor(R.color.TRANSPARENT)
             .navigationBarColor(R.color.TRANSPARENT)
             .init();
     }

     @Override
     public void initViewObservable() {
          super.initViewObservable();
          // SplashViewModel.onCreate fires startEvent only when the privacy agreement was already
          // accepted, so the ad load and user refresh start only on that path.
          viewModel.uc.startEvent.observe(this, unused -> {
               loadSplashAd();
               viewModel.loadData();
          });
     }

     @Override
     public int initVariableId() {
          return 5;
     }

     @Override
     public void onDebouncingClick(@NonNull View view) {

     }

     @Override
     public void onDestroy() {
          super.onDestroy();
          // Releases the mediation manager of the shown ad. There is nothing to release if no ad
          // was rendered.
          if (mCSJSplashAd != null && mCSJSplashAd.getMediationManager() != null) {
               mCSJSplashAd.getMediationManager().destroy();
          }
     }


     @Override
     public void onResume() {
          // Checked before super.onResume. On the first resume the flag is false because only
          // onStop sets it, so this navigates only when the activity returns after having been
          // stopped.
          if (mForceGoMain) {
               goToNextPage();
          }
          super.onResume();
     }

     @Override
     public void onStop() {
          super.onStop();
          mForceGoMain = true;
     }
}
