/*
 * Static entry points that pass Unity requests on to the ad singletons and to YXSDK, plus the
 * route back to Unity. The show calls go to each ad class's ShowAd, and IsReadyRewardAd reads the
 * reward ad's flag. Callback sends results to the "__CQSDK" object by UnitySendMessage, and
 * SetOpenId stores the id with SPUtil under the key "openid".
 */
package com.SOLVIBEX;

import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.lanrenia.game.sdk.YXSDK;
import com.lanrenia.unitylibrary.utils.SPUtil;

public class CQSDK {
    private static final String TAG = "android-unity";

    static void Initilize() {
    }

    static void SetOpenId(String openId) {
        SPUtil.put(UnityMainActivity.Main, "openid", openId);
    }

    static void RegisterBehavior(String behavior, String desc, String reserve1) {
    }

    static void OpenLeisureArea() {
        Log.d(TAG, "OpenLeisureArea() called");
        YXSDK.getInstance().jumpLeisureSubject();

    }

    static void ShowSplashAd() {
        Log.d(TAG, "ShowSplashAd() called");
        // Passing false marks this splash as requested, so closing it sends
        // onSplashAdSuccessCallback to Unity.
        CQAdSplash.getInstance().ShowAd(false);
    }

    static void ShowInterstitialAd() {
        Log.d(TAG, "ShowInterstitialAd() called");
        CQAdInterstitial.getInstance().ShowAd();
    }

    static void ShowRewardAd() {
        Log.d(TAG, "ShowRewardAd() called");
        CQAdReward.getInstance().ShowAd();
    }

    static void ShowBanner() {
        Log.d(TAG, "ShowBanner() called");
        CQAdBanner.getInstance().ShowAd();
    }




    static void LogDot(String code) {
    }

    static boolean IsReadyRewardAd() {
        return CQAdReward.getInstance().IsReady();
    }

    /**
     * Shows a splash and a banner together.
     */
    static void Test1() {
        CQAdSplash.getInstance().ShowAd(false);
        ShowBanner();
    }

    static void Test2() {
        CQAdInterstitial.getInstance().ShowAd();
    }

    static void Test3() {
        CQAdReward.getInstance().ShowAd();
    }

    public static void Callback(String methodName, String param) {
        UnityPlayer.UnitySendMessage("__CQSDK", methodName, param);
    }

    public static void CallbackError(String methodName, int code, String message) {
        // Builds single-quoted JSON-like text; for example code 3 with message "x" gives
        // {'code':3,'msg':'x'}.
        String param = String.format("{'code':%s,'msg':'%s'}", code, message);
        Callback(methodName, param);
    }

}
