/*
 * Shows a splash layout, then after three seconds starts CategoryActivity in a new, cleared task
 * and finishes itself. The wait runs on a background thread, and the finally block launches the
 * next screen even if the sleep is interrupted.
 */
package com.eldebex.yogadaily;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.fragment.app.FragmentActivity;

public class SplashActivity extends FragmentActivity {

    private Context context = this;

    private void launchMainAfterDelay(){
        new Thread() {
            public void run() {
                try {
                    sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    Intent intent = new Intent(SplashActivity.this, CategoryActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        context = this;

        // permitAll turns off every StrictMode thread-policy check for the calling thread, here
        // the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        launchMainAfterDelay();
    }
}
