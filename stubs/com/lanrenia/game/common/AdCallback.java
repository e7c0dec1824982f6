package com.lanrenia.game.common;

/**
 * Stand-in for the YXSDK ad SDK's callback (outside code, not part of this project).
 */
public interface AdCallback {
    void onError(String adSource, String adType, String code, String msg);

    void onAdLoadSuccess(String adSource, String adType);

    void onAdShow(String adSource, String adType, String adInfo);

    void onAdShowFailed(String adSource, String adType, String errMsg);

    void onAdClose(String adSource, String adType, String adInfo);

    void onAdClicked(String adSource, String adType, String adInfo);

    void onAdCompleted(String adSource, String adType, String adInfo);

    void onAdSkippedVideo(String adSource, String adType);
}
