/*
 * Shows two modal, non-cancelable dialogs from one shared instance held by DialogHolder. The first
 * is a consent dialog with a title, two HTML bodies, and confirm, cancel and close buttons that
 * report to an ActionCallBack; the second is a read-only privacy text dialog. The static show
 * overloads wrap the context and delegate to that instance, whose fields track the open dialogs,
 * and the dismiss methods close and clear them. As with any Android dialog, both must be built and
 * shown on the main thread.
 */
package com.lanrenia.unitylibrary.publish;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.unity3d.player.R;
import com.lanrenia.unitylibrary.publish.richtext.RichText;

import java.lang.ref.WeakReference;

/**
 * 出版资质弹窗
 */
public class PolicyDialog {
    private final static String TAG = "PolicyDialog";
    /**
     * Non-null from showDialog until a button dismisses it; while it is set, showDialog ignores
     * new requests.
     */
    private AlertDialog dialog;
    private AlertDialog privacyContentDialog;

    /**
     * Shows the consent dialog; the overload with a single content string shows the privacy text
     * dialog instead.
     */
    public static void show(Context context, String title, String content1, String content2, final ActionCallBack actionCallBack) {
        DialogHolder.dialog.showDialog(new WeakReference<Context>(context), title, content1, content2, actionCallBack);
    }

    public static void show(Context context, String title, String content) {
        DialogHolder.dialog.showPrivacyContentDialog(new WeakReference<Context>(context), title, content);
    }

    private ViewGroup scrollView;

    public void showDialog(WeakReference<Context> weakReference, String title, String content1, String content2, final ActionCallBack actionCallBack) {
        // Only one policy dialog at a time. A call made while one is open is ignored, including
        // its callback. A dialog left on a destroyed activity no longer counts.
        Context host = dialog == null ? null : ((ContextWrapper) dialog.getContext()).getBaseContext();
        // The AlertDialog's context wraps the one it was built with, so getBaseContext yields that
        // context. If that context is not an Activity, the destroyed test never passes and only a
        // button clears the block.
        if (dialog != null && !(host instanceof Activity && ((Activity) host).isDestroyed())) {
            return;
        }
        View view = LayoutInflater.from(weakReference.get()).inflate(R.layout.policy_dialog, null, false);
        // Not cancelable, so back or an outside tap cannot close it. Only the buttons clear the
        // field, or a new dialog replaces it once its activity is destroyed.
        dialog = new AlertDialog.Builder(weakReference.get())
                .setView(view)
                .setCancelable(false)
                .create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.policy_background);

        scrollView = view.findViewById(R.id.publish_scroll_view);

        TextView titleView = view.findViewById(R.id.publish_title);
        titleView.setText(title);

        TextView tv1 = view.findViewById(R.id.policy_txt1);
        // content1 and content2 are rendered as HTML by RichText; a tap anywhere on the first text
        // calls openPrivacy and leaves the dialog open.
        RichText.fromHtml(content1).into(tv1);


        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionCallBack.openPrivacy();
            }
        });
        TextView tv2 = view.findViewById(R.id.policy_txt2);
        RichText.fromHtml(content2).into(tv2);

        Button positiveBtn = view.findViewById(R.id.positive_btn);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismissal, while the field is still set, so a
                // showDialog call made from inside it is ignored.
                actionCallBack.confirmAction();
                dimissDialog();
            }
        });

        Button negativeBtn = view.findViewById(R.id.negative_btn);
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionCallBack.cancelAction();
                dimissDialog();
            }
        });

        Button closeBtn = view.findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionCallBack.closeAction();
                dimissDialog();
            }
        });
        dialog.show();
    }


    public void dimissDialog() {
        // Clearing the field lets the next showDialog build a fresh dialog.
        dialog.dismiss();
        if (dialog != null) {
            dialog = null;
        }
    }

    public void dismissPrivacyDialog() {
        // Closes whichever dialog the field holds and leaves the field null, even if a newer
        // privacy dialog is still open. That newer dialog's buttons restore the field first, so
        // they still work.
        privacyContentDialog.dismiss();
        if (privacyContentDialog != null) {
            privacyContentDialog = null;
        }
    }

    /**
     * No single-instance check here. Each call builds a new dialog, the field tracks only the
     * latest one, and each dialog's buttons dismiss that dialog.
     */
    public void showPrivacyContentDialog(WeakReference<Context> weakReference, String title, String content) {

        View view = LayoutInflater.from(weakReference.get()).inflate(R.layout.privacy_content_dialog, null, false);
        privacyContentDialog = new AlertDialog.Builder(weakReference.get())
                .setView(view)
                .setCancelable(false)
                .create();
        privacyContentDialog.getWindow().setBackgroundDrawableResource(R.drawable.policy_background);
        // Captured per call so that the handlers below target this dialog, not whatever the field
        // holds when a button is tapped.
        final AlertDialog shown = privacyContentDialog;

        scrollView = view.findViewById(R.id.publish_scroll_view);

        TextView titleView = view.findViewById(R.id.publish_title);
        titleView.setText(title);

        TextView tv1 = view.findViewById(R.id.policy_txt);
        RichText.fromHtml(content).into(tv1);

        Button positiveBtn = view.findViewById(R.id.positive_btn);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyContentDialog = shown;
                dismissPrivacyDialog();
            }
        });

        Button closeBtn = view.findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyContentDialog = shown;
                dismissPrivacyDialog();
            }
        });
        privacyContentDialog.show();
    }

    /**
     * Holder idiom: the JVM creates the instance once, on first use of DialogHolder, and class
     * initialization guarantees a single instance across threads.
     */
    private static class DialogHolder {
        public static final PolicyDialog dialog = new PolicyDialog();
    }

    /**
     * Abstract even though every method has a logging default, so callers must subclass it and
     * override only the actions they need.
     */
    public static abstract class ActionCallBack {
        private final String TAG = "ActionCallBack";

        public void confirmAction() {
            Log.d(TAG, "confirmAction() called");
        }

        public void cancelAction() {
            Log.d(TAG, "cancelAction() called");
        }

        public void closeAction() {
            Log.d(TAG, "closeAction() called");
        }

        public void openPrivacy() {
            Log.d(TAG, "openPrivacy() called");
        }

    }
}
