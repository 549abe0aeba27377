/*
 * Full-screen splash that shows its layout for about one second, then opens the main screen and
 * removes itself from the back stack.
 */
package com.caldedex.speedometer.views.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.caldedex.speedometer.R;
import com.caldedex.speedometer.databinding.ActivitySplashScreenBinding;

public class SplashScreen extends AppCompatActivity {
    /*Initialize Objects of class*/
    ActivitySplashScreenBinding binding;
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // To make Activity hide the Status Bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The full-screen flag is set before the content view is created. A failure while
        // inflating the layout is printed, and the timer still runs.
        super.onCreate(savedInstanceState);
        try {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The timer runs for 1000 ms with 10 ms ticks. onTick does nothing, so only onFinish
        // matters: it starts MainActivity and finishes this activity so Back does not return here.
        timer = new CountDownTimer(1000, 10) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Leaving before the second is up cancels the pending start of the main screen.
        timer.cancel();
        super.onDestroy();
    }
}
