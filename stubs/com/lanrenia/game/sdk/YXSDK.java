package com.lanrenia.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.common.InitParams;

/**
 * Stand-in for the YXSDK ad SDK (outside code, not part of this project): a plain ad service with
 * no network. A show puts a solid placeholder with the word 广告 in the given container; a splash or
 * interstitial closes after a few seconds, a reward ad completes and closes, a banner stays.
 * Callbacks come on the main looper.
 */
public class YXSDK {
    private static final String TAG = "YXSDK";
    private static final long SHOW_MS = 3000;
    private static YXSDK instance;
    private String channel = "";
    private Activity activity;
    private boolean rewardLoaded;

    public static YXSDK getInstance() {
        if (instance == null) {
            instance = new YXSDK();
        }
        return instance;
    }

    public void initApplication(Context context, InitParams params) {
        channel = params.cpsDefaultChannel;
        Log.d(TAG, "initApplication channel=" + channel);
    }

    public void onActivityCreate(Activity activity) {
        this.activity = activity;
    }

    public String getChannelTag() {
        return channel;
    }

    public void showSplashAd(Activity activity, CommonAdParams params, AdCallback callback) {
        show(params.splashAdContainer, "splash", Color.rgb(0x1E, 0x88, 0xE5), callback);
    }

    public void showBannerAd(Activity activity, CommonAdParams params, AdCallback callback) {
        show(params.bannerContainer, "banner", Color.rgb(0x43, 0xA0, 0x47), callback);
    }

    public void showInterstitialAd(Activity activity, CommonAdParams params, AdCallback callback) {
        show(params.flowAdContainer, "interstitial", Color.rgb(0x8E, 0x24, 0xAA), callback);
    }

    public void preloadRewardAd(Activity activity, CommonAdParams params, AdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            rewardLoaded = true;
            callback.onAdLoadSuccess(TAG, "reward");
        });
    }

    /**
     * Uses the preloaded ad up; with none, answers onError.
     */
    public void showRewardAd(Activity activity, CommonAdParams params, AdCallback callback) {
        if (!rewardLoaded) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(TAG, "reward", "4001", "no reward ad loaded"));
            return;
        }
        rewardLoaded = false;
        ViewGroup screen = activity.findViewById(android.R.id.content);
        show(screen, "reward", Color.rgb(0xE6, 0x51, 0x00), callback);
    }

    private void show(ViewGroup container, String adType, int color, AdCallback callback) {
        Log.d(TAG, "show " + adType);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (container == null) {
                callback.onError(TAG, adType, "4000", "no container");
                return;
            }
            TextView ad = new TextView(container.getContext());
            ad.setText("广告");
            ad.setTextColor(Color.WHITE);
            ad.setTextSize(24);
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(color);
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    adType.equals("banner") ? 150 : ViewGroup.LayoutParams.MATCH_PARENT));
            callback.onAdLoadSuccess(TAG, adType);
            callback.onAdShow(TAG, adType, "");
            if (adType.equals("banner")) {
                return;
            }
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                container.removeView(ad);
                if (adType.equals("reward")) {
                    callback.onAdCompleted(TAG, adType, "");
                }
                callback.onAdClose(TAG, adType, "");
            }, SHOW_MS);
        });
    }

    public void jumpLeisureSubject() {
        Log.d(TAG, "jumpLeisureSubject");
        Toast.makeText(activity, "休闲专区", Toast.LENGTH_SHORT).show();
    }

    public boolean isExit(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN;
    }

    public void doExitTip(Activity activity, ExitCallback callback) {
        Log.d(TAG, "doExitTip");
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗?")
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .setPositiveButton("退出", (dialog, which) -> {
                    callback.onExitConfirm();
                    activity.finish();
                })
                .show();
    }
}
