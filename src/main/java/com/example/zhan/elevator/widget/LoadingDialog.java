/*
 * Non-cancelable loading dialog whose image swings a quarter turn counterclockwise and back on a
 * repeating cycle while it is showing. onCreate builds the layout and the rotation once. onStart
 * starts a Timer whose background ticks post a message to a Handler bound to the thread that built
 * the dialog, and that Handler reattaches and restarts the animation. onStop cancels the timer, so
 * each onStart makes a new one, since a cancelled Timer cannot be scheduled again.
 */
package com.example.zhan.elevator.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.example.zhan.elevator.R;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingDialog extends Dialog {

    private ImageView img_front;
    private Context context;
    private Timer animationTimer;
    private RotateAnimation animationL2R;

    private static final int DURATION = 800;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
        img_front = (ImageView) findViewById(R.id.img_front);
        // Pivot at the image centre; the end angle of -90 turns it counterclockwise.
        animationL2R = new RotateAnimation(0.0f, -90.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animationL2R.setDuration(DURATION);
        animationL2R.setFillAfter(true);
        // One repeat in REVERSE mode plays forward then back, 2 x 800 = 1600 ms, which equals the
        // timer period, so each restart follows a finished swing.
        animationL2R.setRepeatCount(1);
        animationL2R.setRepeatMode(Animation.REVERSE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // restart the swing once per forward-and-back cycle, each time the dialog shows
        animationTimer = new Timer();
        animationTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        }, 0, 2 * DURATION);
    }


    @Override
    protected void onStop() {
        super.onStop();
        animationTimer.cancel();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            img_front.setAnimation(animationL2R);
            animationL2R.start();
        }
    };
}
