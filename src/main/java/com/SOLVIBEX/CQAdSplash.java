/*
 * Shows a full-screen splash ad through YXSDK in a FrameLayout that covers the content view, and
 * tells Unity when a requested splash closes. Init attaches the container and shows the first
 * splash with init set to true, while CQSDK.ShowSplashAd calls ShowAd(false). The container stays
 * GONE until the SDK reports a load, and onAdClose hides and empties it. isInit records which kind
 * of show is running, so only splashes that are not the startup one send
 * "onSplashAdSuccessCallback".
 */
package com.SOLVIBEX;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.sdk.YXSDK;
import com.lanrenia.unitylibrary.ViewUtil;

public class CQAdSplash implements AdCallback {
    private String TAG = "CQAdSplash";

    /**
     * Set by each ShowAd and reset to false after every close; a second ShowAd before the first
     * one closes overwrites it.
     */
    private boolean isInit = false;
    private static CQAdSplash instance;

    public static CQAdSplash getInstance() {

        if (instance == null) {
            instance = new CQAdSplash();
        }
        return instance;
    }

    public void Init() {
        Log.d(TAG, "Init() called");
        // Removes any earlier container, so repeated Init calls leave a single full-screen
        // overlay.
        destroySplash();
        FrameLayout.LayoutParams splashAdParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        container = new FrameLayout(UnityMainActivity.Main);
        UnityMainActivity.Main.addContentView(container, splashAdParams);
        // The startup splash passes true, so closing it sends no callback to Unity.
        ShowAd(true);
    }

    public void ShowAd(Boolean init) {
        isInit = init;
        UnityMainActivity.Main.runOnUiThread(() -> {
            CommonAdParams params = new CommonAdParams();
            // App title and description strings, handed to the SDK in channel-specific fields of
            // CommonAdParams.
            params.oppoAppTitle = "飞刀忍者";
            params.oppoAppDesc = "魔力飞刀转圈圈";
            params.vivoAppTitle = "飞刀忍者";
            params.vivoAppDesc = "魔力飞刀转圈圈";
            params.splashAdContainer = container;
            // Kept hidden until onAdLoadSuccess shows it, so an empty overlay does not cover the
            // game while the ad loads.
            container.setVisibility(View.GONE);
            YXSDK.getInstance().showSplashAd(UnityMainActivity.Main, params, instance);
        });
    }

    /**
     * Declared here but set in Init; ShowAd uses it, so Init must run first.
     */
    private FrameLayout container;

    private void removeSplash() {
        if (container != null) {
            container.removeAllViews();
        }
    }

    private void destroySplash() {
        removeSplash();
        ViewUtil.removeSelfFromParent(container);
    }

    @Override
    public void onError(String adSource, String adType, String code, String msg) {
        Log.d(TAG, "onError() called with: adSource = [" + adSource + "], adType = [" + adType + "], code = [" + code + "], msg = [" + msg + "]");
        CLog.Error("CQAdSplash onError:", msg, code);
    }

    @Override
    public void onAdLoadSuccess(String adSource, String adType) {
        Log.d(TAG, "onAdLoadSuccess() called with: adSource = [" + adSource + "], adType = [" + adType + "]");
        UnityMainActivity.Main.runOnUiThread(() -> {
            container.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onAdShow(String adSource, String adType, String adInfo) {
        Log.d(TAG, "onAdShow() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");
    }

    @Override
    public void onAdShowFailed(String adSource, String adType, String msg) {
        Log.d(TAG, "onAdShowFailed() called with: adSource = [" + adSource + "], adType = [" + adType + "], msg = [" + msg + "]");
        CLog.Error("CQAdSplash onAdShowFailed:", msg);
    }

    @Override
    public void onAdClicked(String adSource, String adType, String adInfo) {
        Log.d(TAG, "onAdClicked() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");
    }

    @Override
    public void onAdClose(String adSource, String adType, String adInfo) {
        Log.d(TAG, "onAdClose() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");
        // The container is hidden and emptied but stays attached, so ShowAd(false) can reuse it.
        container.setVisibility(View.GONE);
        container.removeAllViews();
        // Init passes true, so closing the startup splash sends nothing; a later
        // CQSDK.ShowSplashAd passes false, and closing that splash sends the callback.
        if (isInit==false) {
            CQSDK.Callback("onSplashAdSuccessCallback", "");
        }
        isInit = false;
    }

    @Override
    public void onAdCompleted(String adSource, String adType, String adInfo) {
        Log.d(TAG, "onAdCompleted() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");
        UnityMainActivity.Main.runOnUiThread(() -> {
            // Hides the overlay on completion; onAdClose also hides it and clears its children.
            container.setVisibility(View.GONE);
        });
    }

    @Override
    public void onAdSkippedVideo(String adSource, String adType) {
        Log.d(TAG, "onAdSkippedVideo() called with: adSource = [" + adSource + "], adType = [" + adType + "]");
    }


    public void onDestroy() {
        // Empties and detaches the container; UnityMainActivity.onDestroy calls this.
        destroySplash();
    }

}
