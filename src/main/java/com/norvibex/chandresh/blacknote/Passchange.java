/*
 * Shows the lock setting kept in the private file "onoff" as a Switch. When the screen is created,
 * the file's text sets the switch, which is checked only for exactly "on". Each toggle rewrites
 * the file with "on" or "off", and turning the lock on also opens Passchange3 to set a PIN. Back
 * returns to the note list.
 */
package com.norvibex.chandresh.blacknote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Passchange extends Activity {
    Switch lockSwitch;
    FileInputStream inputStream;
    FileOutputStream outputStream;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passchange);
        lockSwitch = findViewById(R.id.lockSwitch);

        // If the file is missing, this stays empty and the switch starts unchecked.
        String onoffvalue = "";
        try {
            inputStream = openFileInput("onoff");
            byte b[] = new byte[inputStream.available()];
            // The loop body is empty on purpose: reads fill b, sized from available(), until end
            // of stream.
            while (inputStream.read(b) != -1) {

            }
            onoffvalue = new String(b);
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The switch is set before the listener is attached, so loading the saved value neither
        // rewrites the file nor opens Passchange3.
        lockSwitch.setChecked(onoffvalue.equals("on"));

        lockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    // MODE_PRIVATE overwrites the file, so it holds only the latest state.
                    outputStream = openFileOutput("onoff", Context.MODE_PRIVATE);
                    outputStream.write((isChecked ? "on" : "off").getBytes());
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Turning the lock off opens no PIN screen and leaves the password file as it is.
                if (isChecked) {
                    Intent in = new Intent(Passchange.this, Passchange3.class);
                    startActivity(in);
                    overridePendingTransition(R.anim.anim_translate_revers_back, R.anim.anim_translate_back);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Passchange.this, Main2Activity.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.anim_translate_revers, R.anim.anim_translate);
    }
}
