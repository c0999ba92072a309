/*
 * A CountDownTimer that does nothing on tick or finish. startTimer sets the static canSend flag,
 * which all instances share, to false, and records the static startTime only when isFirst is true.
 */
package com.example.xrross.activity.base;

import android.os.CountDownTimer;

public class CodeCountDownTimer extends CountDownTimer {

    public static long startTime;
    public static boolean canSend = true;

    public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void startTimer(boolean isFirst) {
        if (isFirst) {
            startTime = System.currentTimeMillis();
        }
        canSend = false;
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
    }
}
