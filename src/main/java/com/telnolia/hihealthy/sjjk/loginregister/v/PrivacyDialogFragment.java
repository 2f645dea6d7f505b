/*
 * Shows a privacy consent dialog that cannot be cancelled, whose text embeds three clickable
 * agreement titles. Tapping a title opens SJJKAgreementActivity with that title's own type tag.
 * onCreateDialog builds the dialog from R.layout.dialog_privacy, fills the text through
 * setTvAgreement and wires the confirm and exit buttons to the Callback, dismissing the dialog in
 * both cases. setCallback must run before a button is tapped, otherwise the tap only dismisses.
 */
package com.telnolia.hihealthy.sjjk.loginregister.v;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.telnolia.hihealthy.R;

public class PrivacyDialogFragment extends DialogFragment {

    /**
     * Hosts implement this to learn whether the user agreed or chose to exit; the fragment itself
     * does not record the choice.
     */
    public interface Callback {
        void onAgreed();
        void onExit();
    }

    /**
     * Null until setCallback is called; both button handlers check for null before using it.
     */
    private Callback callback;

    public static PrivacyDialogFragment newInstance() {
        return new PrivacyDialogFragment();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_privacy);
        dialog.setCancelable(false);
        // DialogFragment applies its own cancelable flag to the dialog it shows, so both flags are
        // set. With only the dialog's flag, the back key could still close it.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        setTvAgreement(dialog);

        // The callback runs before dismiss, so the host hears the choice while the fragment is
        // still attached.
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (callback != null) callback.onAgreed();
            dismiss();
        });

        dialog.findViewById(R.id.btn_exit).setOnClickListener(v -> {
            if (callback != null) callback.onExit();
            dismiss();
        });

        return dialog;
    }

    /**
     * privacy_tips must hold three format slots, and each title must appear in the formatted
     * result. indexOf takes the first occurrence, so a title that also appears earlier in the
     * surrounding text gets its link at that earlier spot.
     */
    private void setTvAgreement(Dialog dialog) {
        Context context = requireActivity();

        TextView tvAgreement = dialog.findViewById(R.id.text_content);
        // This one color is captured by all three link spans below.
        int colorPrimary = requireContext().getResources().getColor(R.color.textblue);

        String contentText = getString(R.string.privacy_tips);
        String userText = getString(R.string.service_agreement);
        String privacyText = getString(R.string.privacy_policy);
        String authText = getString(R.string.digital_agreement);
        // For example, if privacy_tips were "Read %s, %s and %s", the result would be "Read A, B
        // and C", with A, B and C being the three titles in that order.
        String fullText = String.format(contentText,userText,privacyText,authText);

        SpannableString spannableString = new SpannableString(fullText);

        // Each end is its start plus the title length; a 6-character title found at index 5 spans
        // [5, 11).
        int userStart = fullText.indexOf(userText);
        int userEnd = userStart + userText.length();
        int privacyStart = fullText.indexOf(privacyText);
        int privacyEnd = privacyStart + privacyText.length();
        int authStart = fullText.indexOf(authText);
        int authEnd = authStart + authText.length();

        // Service agreement link with tag "1". updateDrawState recolors it and removes the default
        // underline.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                agreementClick(context,"1");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(colorPrimary);
                ds.setUnderlineText(false);
            }
        }, userStart, userEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Privacy policy link; it opens the agreement page with tag "2".
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                agreementClick(context,"2");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(colorPrimary);
                ds.setUnderlineText(false);
            }
        }, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Digital agreement link; it opens the agreement page with tag "5".
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                agreementClick(context,"5");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(colorPrimary);
                ds.setUnderlineText(false);
            }
        }, authStart, authEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvAgreement.setText(spannableString);
        // LinkMovementMethod routes touches on the TextView to the ClickableSpans; without it the
        // links would be drawn but would not respond to taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight removes the colored box that LinkMovementMethod otherwise paints
        // over a tapped link.
        tvAgreement.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Wraps the whole text in one clickable span, and passes clickableText itself as the agreement
     * type tag.
     */
    private SpannableString createClickableText(Context activity,String text, String clickableText, int color) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                agreementClick(activity,clickableText);

            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Static so other screens can open the agreement page directly. SJJKAgreementActivity reads
     * the "type" extra to choose its title and page.
     */
    public static void agreementClick(Context activity,String tag){
        Intent intent = new Intent(activity, SJJKAgreementActivity.class);
        intent.putExtra("type", tag);
        activity.startActivity(intent);
    }
}
