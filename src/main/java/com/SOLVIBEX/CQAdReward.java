/*
 * Preloads a rewarded ad through YXSDK, reports whether it is ready, shows it on request and tells
 * Unity when a view completes. load asks the SDK to preload on the UI thread, with an anonymous
 * callback that either sets isReady or schedules another load. ShowAd shows the ad with this
 * object as the callback. After a close, isReady drops to false and load runs again, and an error
 * on either callback schedules a new load about five seconds later. onAdCompleted sends
 * "onRewardADSuccessCallback" to Unity through CQSDK.Callback.
 */
package com.SOLVIBEX;

import android.os.Handler;
import android.util.Log;

import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.sdk.YXSDK;

public class CQAdReward implements AdCallback {
    static final String TAG = CQAdReward.class.getSimpleName();
    /**
     * A boxed Boolean, set only by the two load-success callbacks and cleared in onAdClose;
     * IsReady unboxes it.
     */
    Boolean isReady = false;
    /**
     * Failures since the last success, shared by the preload callback and this object's own
     * callbacks; any load success sets it back to zero.
     */
    int retryAttemptCount = 0;

    private static CQAdReward instance;
    public static CQAdReward getInstance() {
        
        if(instance == null){
             instance = new CQAdReward();
        }
        return instance;
    }

    /**
     * No view is built here; Init only starts the first preload.
     */
    public void Init() {
        load();
    }

    public boolean IsReady() {
        return isReady;
    }

    public void ShowAd() {
        UnityMainActivity.Main.runOnUiThread(() -> {
            // Passes null params; no container view is handed over for rewarded ads.
            YXSDK.getInstance().showRewardAd(UnityMainActivity.Main, null, this);
        });
    }

    final void load() {
        Log.d(TAG, "load() called");
        // Each call registers a fresh anonymous callback, separate from this object's own
        // AdCallback methods, so preload results and show results arrive in different handlers.
        UnityMainActivity.Main.runOnUiThread(() -> YXSDK.getInstance().preloadRewardAd(UnityMainActivity.Main, null, new AdCallback() {
            @Override
            public void onError(String adSource, String adType, String code, String msg) {
                Log.d(TAG, "onError() called with: adSource = [" + adSource + "], adType = [" + adType + "], code = [" + code + "], msg = [" + msg + "]");
                retryAttemptCount++;
                CLog.Error("CQAdReward onError:", msg, code);
                // The no-argument Handler binds to the calling thread's Looper; the retry posts
                // load after 5000 ms plus the failure count, so the second failure in a row gives
                // 5002 ms.
                new Handler().postDelayed(() -> {
                    load();
                }, 5000+retryAttemptCount);
            }

            @Override
            public void onAdLoadSuccess(String adSource, String adType) {
                Log.d(TAG, "preloadRewardAd onAdLoadSuccess() called with: adSource = [" + adSource + "], adType = [" + adType + "]");
                // Only this path and onAdLoadSuccess below set isReady to true.
                isReady = true;
                retryAttemptCount = 0;
            }

            @Override
            public void onAdShow(String adSource, String adType, String adInfo) {
                Log.d(TAG, "preloadRewardAd onAdShow() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");
            }

            @Override
            public void onAdShowFailed(String adSource, String adType, String errMsg) {
                Log.d(TAG, "preloadRewardAd onAdShowFailed() called with: adSource = [" + adSource + "], adType = [" + adType + "], errMsg = [" + errMsg + "]");
            }

            @Override
            public void onAdClose(String adSource, String adType, String adInfo) {
                Log.d(TAG, "preloadRewardAd onAdClose() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");

            }

            @Override
            public void onAdClicked(String adSource, String adType, String adInfo) {
                Log.d(TAG, "preloadRewardAd onAdClicked() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");

            }

            @Override
            public void onAdCompleted(String adSource, String adType, String adInfo) {
                Log.d(TAG, "preloadRewardAd onAdCompleted() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");
            }

            @Override
            public void onAdSkippedVideo(String adSource, String adType) {
                Log.d(TAG, "preloadRewardAd onAdSkippedVideo() called with: adSource = [" + adSource + "], adType = [" + adType + "]");

            }
        }));
    }

    @Override
    public void onError(String adSource, String adType, String code, String msg) {
        // A show error is handled like a preload error: it is counted, reported to Unity and
        // followed by a new load, while isReady is left as it was.
        retryAttemptCount++;
        CLog.Error("CQAdReward onError:", msg, code);
        new Handler().postDelayed(() -> {
            load();
        }, 5000+retryAttemptCount);
    }

    @Override
    public void onAdLoadSuccess(String adSource, String adType) {
        Log.d(TAG, "onAdLoadSuccess() called with: adSource = [" + adSource + "], adType = [" + adType + "]");
        isReady = true;
        retryAttemptCount = 0;

    }

    @Override
    public void onAdShow(String adSource, String adType, String adInfo) {
        Log.d(TAG, "onAdShow() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");

    }

    @Override
    public void onAdShowFailed(String adSource, String adType, String errMsg) {
        Log.d(TAG, "onAdShowFailed() called with: adSource = [" + adSource + "], adType = [" + adType + "], errMsg = [" + errMsg + "]");

    }

    @Override
    public void onAdClose(String adSource, String adType, String adInfo) {
        Log.d(TAG, "onAdClose() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");
        // Clears readiness before reloading, so IsReady reports false until the next preload
        // succeeds.
        isReady = false;
        load();
    }

    @Override
    public void onAdClicked(String adSource, String adType, String adInfo) {
        Log.d(TAG, "onAdClicked() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");
        CLog.Log("CQAdReward","onAdClicked");
    }

    @Override
    public void onAdCompleted(String adSource, String adType, String adInfo) {
        Log.d(TAG, "onAdCompleted() called with: adSource = [" + adSource + "], adType = [" + adType + "], adInfo = [" + adInfo + "]");
        // Unity gets the reward callback on completion, not on close; a close without completion
        // sends nothing.
        CQSDK.Callback("onRewardADSuccessCallback", "");
    }

    @Override
    public void onAdSkippedVideo(String adSource, String adType) {
        Log.d(TAG, "onAdSkippedVideo() called with: adSource = [" + adSource + "], adType = [" + adType + "]");

    }
}
