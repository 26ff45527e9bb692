package com.myphotokeyboard.theme_keyboard.newteenge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;

import java.util.Timer;

import unnamed.SettingsWatchTask;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setText("Enable keyboard");
        button.setOnClickListener(v -> {
            new Timer().schedule(new SettingsWatchTask(getApplicationContext(), true), 0, 500);
            startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
        });
        setContentView(button);
    }
}
