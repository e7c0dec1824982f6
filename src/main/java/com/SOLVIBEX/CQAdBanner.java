/*
 * Shows a banner ad through YXSDK inside a white FrameLayout pinned to the bottom of the
 * activity's content view. Init builds and attaches the container, and ShowAd hands it to the SDK
 * on the UI thread with this object as the callback. The SDK's callbacks then update isReady, the
 * retry count and the container's visibility. The one instance from getInstance holds the
 * container for all calls, so Init must run before ShowAd. onAdClose, onAdCompleted and onDestroy
 * empty the container and detach it from its parent.
 */
package com.SOLVIBEX;

import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.sdk.YXSDK;
import com.lanrenia.unitylibrary.ViewUtil;

public class CQAdBanner implements AdCallback {
    private static final String TAG = "android-unity";
    /**
     * Counts errors other than "2005" since the last successful load; onAdLoadSuccess sets it back
     * to zero.
     */
    private int retryAttemptCount = 0;
    private FrameLayout container;
  
    private Boolean isReady = false;
    private boolean isNeedShow = false;
    private static CQAdBanner instance;
    /**
     * Creates the single shared instance on the first call and returns that same object
     * afterwards.
     */
    public static CQAdBanner getInstance() {
        
        if(instance == null){
             instance = new CQAdBanner();
        }
        return instance;
    }

    public void Init() {
        // Detaches any container left from an earlier Init, so a second call does not stack two
        // banners.
        destroyBanner();
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
    
        container = new FrameLayout(UnityMainActivity.Main);
      
        adParams.gravity = Gravity.BOTTOM;
        container.setBackgroundColor(Color.WHITE);
        // addContentView places the container over the Unity view, and WRAP_CONTENT keeps its
        // height to that of the banner.
        UnityMainActivity.Main.addContentView(container, adParams);

       
    }

    private void load() {

    }

    public void ShowAd() {
        // Posted to the UI thread because it touches the container view and callers such as CQSDK
        // need not be on that thread.
        UnityMainActivity.Main.runOnUiThread(() -> {
                CommonAdParams params = new CommonAdParams();
                params.bannerContainer = container;
                YXSDK.getInstance().showBannerAd(UnityMainActivity.Main, params, this);
        });
    }

    private void removeBanner() {
        if (container != null) {
            container.removeAllViews();
        }
    }
    /**
     * Empties the container and then removes it from its parent view; the field still refers to
     * the detached container.
     */
    private void destroyBanner(){
        removeBanner();
       ViewUtil.removeSelfFromParent(container);
    }
    @Override
    public void onError(String adSource, String adType, String code, String msg) {
        Log.d(TAG, "onError() called with: adSource = [" + adSource + "], adType = [" + adType + "], code = [" + code + "], msg = [" + msg + "]");
        // Any code other than "2005" raises the retry count and sends an error log to Unity;
        // "2005" gets only the logcat line.
        if (!"2005".equals(code)) {
            retryAttemptCount++;

            CLog.Error("CQAdBanner onError:", msg, code);
            new Handler().postDelayed(() -> {
            }, 20000+retryAttemptCount);
        }

    }

    @Override
    public void onAdLoadSuccess(String adSource, String adType) {
        Log.d(TAG, "onAdLoadSuccess() called with: adSource = [" + adSource + "], adType = [" + adType + "]");
        isReady = true;
        retryAttemptCount = 0;
        UnityMainActivity.Main.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Switched through runOnUiThread so the view is changed on the UI thread, whatever
                // thread delivers the callback.
                container.setVisibility(View.VISIBLE);

            }

        });
    }

    @Override
    public void onAdShow(String adSource, String adType, String adInfo) {
        Log.d(TAG, "onAdShow() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");

    }

    @Override
    public void onAdShowFailed(String adSource, String adType, String errMsg) {
        Log.d(TAG, "onAdShowFailed() called with: adSource = [" + adSource + "], adType = [" + adType + "], errMsg = [" + errMsg + "]");
        CLog.Error("CQAdBanner onAdShowFailed:", errMsg);
    }

    @Override
    public void onAdClose(String adSource, String adType, String adInfo) {
        Log.d(TAG, "onAdClose() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");
        isReady = false;
        // The container is emptied and detached here, so Init must run again before ShowAd for a
        // later banner to appear on screen.
        container.removeAllViews();
        destroyBanner();
       

    }

    @Override
    public void onAdClicked(String adSource, String adType, String adInfo) {
        Log.d(TAG, "onAdClicked() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");

    }

    @Override
    public void onAdCompleted(String adSource, String adType, String adInfo) {
        Log.d(TAG, "onAdCompleted() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");
        // Completion also detaches the container, in the same way as onAdClose.
        destroyBanner();
    }

    @Override
    public void onAdSkippedVideo(String adSource, String adType) {
        Log.d(TAG, "onAdSkippedVideo() called with: adSource = [" + adSource + "], adType = [" + adType + "]");
    }

    public void onDestroy(){
        destroyBanner();
    }

}
