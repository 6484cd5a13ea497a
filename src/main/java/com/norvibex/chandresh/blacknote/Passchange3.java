/*
 * A screen where a new PIN is typed twice. When both entries agree, the PIN is written to the
 * private "password" file that the Password keypad screen compares against at start. The saved
 * background choice is read first to pick this layout's image. Confirming, cancelling and the back
 * key all lead to Passchange with the same reverse slide animation. Cancel and back also write
 * "off" to the "onoff" file, which is the flag Password checks before asking for a PIN, so leaving
 * this screen without confirming turns the start-up lock off.
 */
package com.norvibex.chandresh.blacknote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Passchange3 extends Activity {
    EditText newPassEdit, confirmPassEdit;
    Button cancleButton, okButton;

    /**
     * Shared by the OK handler, the cancel handler and onBackPressed; each of them opens, writes
     * and closes it within one call, so no stream stays open between events.
     */
    FileOutputStream outputStream;
    FileInputStream inputStream;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passchange3);

        okButton = findViewById(R.id.okButton);
        cancleButton = findViewById(R.id.cancleButton);

        newPassEdit = findViewById(R.id.newPassEdit);
        confirmPassEdit = findViewById(R.id.confirmPassEdit);

        // Stays empty if the file is missing or the read fails, in which case none of the checks
        // below match and the layout keeps its default background.
        String backgroundvalue = "";
        try {
            inputStream = openFileInput("background");
            // The buffer is sized from available(), so the first read fills it and the next read
            // reports end of file, which ends the loop. The bytes are then taken as the whole
            // stored value, for example "3".
            byte b[] = new byte[inputStream.available()];
            while (inputStream.read(b) > 0) {

            }
            backgroundvalue = new String(b);
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Only the exact values "1" to "8" select a drawable, each the matching myimage; for
        // example "5" sets myimage5. A value with extra characters such as a trailing newline
        // selects nothing.
        if (backgroundvalue.equals("1")) {
            RelativeLayout layout = findViewById(R.id.layoutpasschange3);
            layout.setBackgroundResource(R.drawable.myimage1);
        }
        if (backgroundvalue.equals("2")) {
            RelativeLayout layout = findViewById(R.id.layoutpasschange3);
            layout.setBackgroundResource(R.drawable.myimage2);
        }
        if (backgroundvalue.equals("3")) {
            RelativeLayout layout = findViewById(R.id.layoutpasschange3);
            layout.setBackgroundResource(R.drawable.myimage3);
        }
        if (backgroundvalue.equals("4")) {
            RelativeLayout layout = findViewById(R.id.layoutpasschange3);
            layout.setBackgroundResource(R.drawable.myimage4);
        }
        if (backgroundvalue.equals("5")) {
            RelativeLayout layout = findViewById(R.id.layoutpasschange3);
            layout.setBackgroundResource(R.drawable.myimage5);
        }
        if (backgroundvalue.equals("6")) {
            RelativeLayout layout = findViewById(R.id.layoutpasschange3);
            layout.setBackgroundResource(R.drawable.myimage6);
        }
        if (backgroundvalue.equals("7")) {
            RelativeLayout layout = findViewById(R.id.layoutpasschange3);
            layout.setBackgroundResource(R.drawable.myimage7);
        }
        if (backgroundvalue.equals("8")) {
            RelativeLayout layout = findViewById(R.id.layoutpasschange3);
            layout.setBackgroundResource(R.drawable.myimage8);
        }

        try {
            inputStream = openFileInput("password");
            byte b[] = new byte[inputStream.available()];
            while (inputStream.read(b) > 0) {

            }
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String newPassword = newPassEdit.getText().toString();

                // An empty first field is rejected before the match check, so two empty fields
                // never overwrite the stored PIN.
                if (newPassword.equals("")) {
                    Toast.makeText(getApplicationContext(), "Password is empty...", Toast.LENGTH_SHORT).show();
                } else if (newPassword.equals(confirmPassEdit.getText().toString())) {
                    try {
                        // MODE_PRIVATE replaces the previous contents, so only the new PIN
                        // remains. It is written without any terminator because Password reads the
                        // whole file back as one string and compares it exactly.
                        outputStream = openFileOutput("password", Context.MODE_PRIVATE);
                        outputStream.write(newPassword.getBytes());
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Toast.makeText(getApplicationContext(), "Password Change Successfully...", Toast.LENGTH_SHORT).show();
                    Intent in = new Intent(Passchange3.this, Passchange.class);
                    startActivity(in);
                    overridePendingTransition(R.anim.anim_translate_revers, R.anim.anim_translate);
                } else {
                    // On a mismatch nothing is written and both fields keep what was typed.
                    Toast.makeText(getApplicationContext(), "Password Missmatch...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        cancleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Writing "off" switches the start-up lock off, because Password shows the
                    // keypad only when this file holds exactly "on".
                    outputStream = openFileOutput("onoff", Context.MODE_PRIVATE);
                    outputStream.write("off".getBytes());
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Intent in = new Intent(Passchange3.this, Passchange.class);
                startActivity(in);
                overridePendingTransition(R.anim.anim_translate_revers, R.anim.anim_translate);
            }
        });
    }

    /**
     * Mirrors the cancel button: the lock is switched off and Passchange is opened with the same
     * reverse slide, instead of the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        try {
            outputStream = openFileOutput("onoff", Context.MODE_PRIVATE);
            outputStream.write("off".getBytes());
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(this, Passchange.class);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_translate_revers, R.anim.anim_translate);
    }

}
