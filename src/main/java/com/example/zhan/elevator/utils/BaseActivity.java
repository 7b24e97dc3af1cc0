/*
 * Activity base class that styles the system bar as soon as any subclass is created.
 */
package com.example.zhan.elevator.utils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.example.zhan.elevator.R;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and uses the title background drawable.
        MyPublic.initSystemBar(this,R.drawable.title_bg);
    }
}
