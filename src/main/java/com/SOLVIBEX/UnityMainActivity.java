/*
 * Unity's main activity, which publishes itself in the static Main for the other classes. On
 * create it starts YXSDK and the four ad singletons, and on destroy it tears down the banner and
 * splash. Back presses are routed by the channel tag.
 */
package com.SOLVIBEX;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.unity3d.player.UnityPlayerActivity;
import com.lanrenia.game.sdk.ExitCallback;
import com.lanrenia.game.sdk.YXSDK;
import com.lanrenia.unitylibrary.net.Util;
import com.lanrenia.welfaresdk.helper.RHelper;

public class UnityMainActivity extends UnityPlayerActivity {
	private static final String TAG = UnityMainActivity.class.getSimpleName();
	/**
	 * Set in onCreate before any ad Init, because every Init and ShowAd uses it as the context; it
	 * stays null until then.
	 */
	public static UnityMainActivity Main;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before the Init calls below, which read Main.
		Main = this;
		YXSDK.getInstance().onActivityCreate(this);
		RHelper.init(this);
		// Each Init adds its container with addContentView, and later children are drawn on top,
		// so the banner container added last sits above the splash overlay.
		CQAdSplash.getInstance().Init();
		CQAdReward.getInstance().Init();
		CQAdInterstitial.getInstance().Init();
		CQAdBanner.getInstance().Init();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
        super.onDestroy();
		CQAdBanner.getInstance().onDestroy();
        CQAdSplash.getInstance().onDestroy();
	}

	/**
	 * On the "momoyu" channel every back press shows a toast, and the activity finishes only when
	 * Util.isFastDoubleClick reports a quick repeat. Other channels use the SDK exit prompt.
	 * super.onKeyDown runs in both cases.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (YXSDK.getInstance().getChannelTag().equals("momoyu")) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				Toast.makeText(this, "点击两次返回键退出游戏", Toast.LENGTH_LONG).show();
				if (Util.isFastDoubleClick()) {
					finish();
				}
			}
		} else {
			doExit(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	private void doExit(int keyCode, KeyEvent event) {
		// The exit prompt appears only when the SDK's isExit accepts the key event; both callbacks
		// only log, so the activity does not finish here.
		if (YXSDK.getInstance().isExit(keyCode, event)){
			YXSDK.getInstance().doExitTip(this, new ExitCallback() {
				@Override
				public void onExitCancel() {
					Log.d(TAG, "onExitCancel() called");
				}
				@Override
				public void onExitConfirm() {

					Log.d(TAG, "onExitConfirm() called");
				}
			});
		}
	}
}
