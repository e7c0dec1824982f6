package com.lanrenia.game.sdk;

/**
 * Stand-in for the YXSDK ad SDK's exit prompt callback (outside code, not part of this project).
 */
public interface ExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
