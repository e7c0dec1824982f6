/*
 * Shows interstitial ads through YXSDK, giving it a bottom-aligned FrameLayout for the ad content,
 * and tells Unity when the ad closes. Init builds and attaches the container. ShowAd makes the
 * container visible and calls the SDK on the UI thread with the shared instance as the callback.
 * onAdClose sends "onInterstitialAdSuccessCallback" through CQSDK.Callback, and errors and show
 * failures go to Unity by CLog.Error.
 */
package com.SOLVIBEX;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.sdk.YXSDK;
import com.lanrenia.unitylibrary.ViewUtil;

public class CQAdInterstitial implements AdCallback {
    private String TAG = "CQAdInterstitial";
    private static CQAdInterstitial instance;
    /**
     * Created by Init and passed to the SDK as flowAdContainer; it is null until Init runs.
     */
    private FrameLayout mFlowContainer;
    public static CQAdInterstitial getInstance() {
        
        if(instance == null){
             instance = new CQAdInterstitial();
        }
        return instance;
    }

    public void Init() {
        // Clears and detaches any earlier container first, so repeated Init calls leave only one
        // attached.
        destroyFlow();
        mFlowContainer = new FrameLayout(UnityMainActivity.Main);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        UnityMainActivity.Main.addContentView(mFlowContainer, layoutParams);
    }

    public void ShowAd() {
        UnityMainActivity.Main.runOnUiThread(() -> {
            mFlowContainer.setVisibility(View.VISIBLE);
                CommonAdParams params = new CommonAdParams();
                params.flowAdContainer = mFlowContainer;
                // Passes the static instance rather than this; the two are the same object when
                // this is reached through getInstance.
                YXSDK.getInstance().showInterstitialAd(UnityMainActivity.Main, params, instance);
           
        });
    }
    private void destroyFlow(){
        removeFlow();
        ViewUtil.removeSelfFromParent(mFlowContainer);
    }
    private void removeFlow() {
        if (mFlowContainer != null) {
            mFlowContainer.removeAllViews();
        }
    }

    @Override
    public void onError(String adSource, String adType, String code, String msg) {
        CLog.Error("CQAdInterstitial onError:", msg, code);
    }

    @Override
    public void onAdLoadSuccess(String adSource, String adType) {
        Log.d(TAG, "onAdLoadSuccess() called with: adSource = [" + adSource + "], adType = [" + adType + "]");

    }

    @Override
    public void onAdShow(String adSource, String adType, String adInfo) {
        Log.d(TAG, "onAdShow() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");
    }

    @Override
    public void onAdShowFailed(String adSource, String adType, String msg) {
        Log.d(TAG, "onAdShowFailed() called with: adSource = [" + adSource + "], adType = [" + adType + "], msg = [" + msg + "]");
        CLog.Error("CQAdInterstitial onAdShowFailed:", msg);
    }

    @Override
    public void onAdClicked(String adSource, String adType, String adInfo) {

    }

    @Override
    public void onAdClose(String adSource, String adType, String adInfo) {
        Log.d(TAG, "onAdClose() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");
        // Unity gets the success callback on close with an empty parameter; no completion check
        // happens here.
        CQSDK.Callback("onInterstitialAdSuccessCallback", "");
    }

    @Override
    public void onAdCompleted(String adSource, String adType, String adInfo) {
        Log.d(TAG, "onAdCompleted() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");
    }

    @Override
    public void onAdSkippedVideo(String adSource, String adType) {
    }

    public void onDestroy() {
        destroyFlow();
    }

}
