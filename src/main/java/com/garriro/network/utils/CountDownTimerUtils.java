/*
 * Runs a countdown on a TextView. Each tick disables clicks and shows the remaining whole seconds
 * with the first two characters in red. Finishing restores the get_verification_code string and
 * re-enables clicks. Callers pass the view, the total time and the tick interval in milliseconds,
 * then call start.
 */
package com.garriro.network.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.garriro.network.R;
import com.garriro.network.base.BaseApplication;

public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division rounds down, so 59,400 ms remaining shows as "59s".
        mTextView.setText(millisUntilFinished / 1000 + "s");
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        try {
            // The span covers indices 0 to 2: both digits of "59s", or the whole of "5s". The
            // catch stops a span failure from breaking the tick.
            spannableString.setSpan(redSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTextView.setText(spannableString);
            mTextView.setTextColor(Color.parseColor("#999999"));
        } catch (Exception e) {
        }
    }

    @Override
    public void onFinish() {
        cancel();
        mTextView.setText(BaseApplication.getInstance().getString(R.string.get_verification_code));
        mTextView.setClickable(true);
        mTextView.setTextColor(Color.parseColor("#999999"));
    }
}
