/*
 * Wraps HTML rendered to styled text and puts it into a TextView so that its links respond to
 * taps.
 */
package com.lanrenia.unitylibrary.publish.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Shows HTML as styled text, with its links clickable.
 */
public class RichText {
    private final CharSequence text;

    private RichText(CharSequence text) {
        this.text = text;
    }

    public static RichText fromHtml(String html) {
        // This overload of Html.fromHtml exists from API 24. In legacy mode, block elements are
        // followed by blank lines.
        return new RichText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }

    public void into(TextView textView) {
        textView.setText(text);
        // Without LinkMovementMethod, the URL spans are drawn but do nothing when tapped.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
