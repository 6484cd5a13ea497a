/*
 * A start-up lock screen. It first creates any missing private settings files with defaults: help
 * text, a placeholder PIN, background "1" and lock "off". It then applies the chosen background
 * image. If the "onoff" file holds exactly "on", a ten-digit keypad builds the typed PIN in
 * password and a row of asterisks in maskedPassword. The input is compared after each digit with
 * the PIN read once from the "password" file, and a match finishes this screen and opens
 * MainActivity. Any other lock value skips the keypad and goes straight to MainActivity.
 * Passchange3 writes the "password" and "onoff" files that this screen reads.
 */
package com.norvibex.chandresh.blacknote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Password extends Activity {

    FileOutputStream outputStream;
    FileInputStream inputStream;
    /**
     * password holds the digits typed so far and maskedPassword holds one asterisk per digit.
     * Every handler changes both together so their lengths stay equal, which the delete handler
     * relies on when it trims them.
     */
    String password = "", maskedPassword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);

        // One animation instance is shared by all twelve buttons as press feedback.
        final Animation animAlpha = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);

        final Button button1 = findViewById(R.id.button);
        final Button button2 = findViewById(R.id.button2);
        final Button button3 = findViewById(R.id.button3);
        final Button button4 = findViewById(R.id.button4);
        final Button button5 = findViewById(R.id.button5);
        final Button button6 = findViewById(R.id.button6);
        final Button button7 = findViewById(R.id.button7);
        final Button button8 = findViewById(R.id.button8);
        final Button button9 = findViewById(R.id.button9);
        // The zero key is looked up by the view id button10.
        final Button button0 = findViewById(R.id.button10);
        final Button clear = findViewById(R.id.clear);
        final Button delbtn = findViewById(R.id.delete);
        final TextView txt = findViewById(R.id.textView);

        // Each of the four existence checks below writes a default only when its file is absent,
        // so values saved later by other screens are not overwritten on later starts.
        File filePath = getFilesDir();
        String fileName = filePath.getAbsolutePath() + "/Help.txt";
        File file = new File(fileName);
        if (!file.exists()) {
            try {
                outputStream = openFileOutput("Help.txt", Context.MODE_PRIVATE);
                // Written only when Help.txt does not exist yet, as one block with newline
                // separators.
                outputStream.write(("Add: write a title and a note, then Save.\n"
                        + "Tap a title in the list to read the note, and Edit to change it.\n"
                        + "Colour: pick the background of the screens.\n"
                        + "Lock: switch it on and set a PIN that the app asks for at start.\n"
                        + "Backup and Restore: copy the notes to and from the BlackNote folder on storage.").getBytes());
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String filePath1 = getFilesDir().getAbsolutePath() + "/password";
        File f1 = new File(filePath1);
        if (!f1.exists()) {
            try {
                outputStream = openFileOutput("password", Context.MODE_PRIVATE);
                // A single space is stored as the placeholder PIN. The keypad appends only digits,
                // so typed input cannot equal it, and with the lock defaulting to "off" the keypad
                // is not active anyway.
                outputStream.write(" ".getBytes());
                outputStream.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String filePath2 = getFilesDir().getAbsolutePath() + "/background";
        File f2 = new File(filePath2);
        if (f2.exists() == false) {
            try {
                outputStream = openFileOutput("background", Context.MODE_PRIVATE);
                // Background "1" selects myimage1 below, so the first start shows that image.
                outputStream.write("1".getBytes());
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String filePath3 = getFilesDir().getAbsolutePath() + "/onoff";
        File f3 = new File(filePath3);

        if (f3.exists() == false) {
            try {
                outputStream = openFileOutput("onoff", Context.MODE_PRIVATE);
                // The lock starts switched off, so the first start goes straight to MainActivity.
                outputStream.write("off".getBytes());
                outputStream.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Stays empty if the read fails, which leaves the layout on its own background because
        // none of the checks below match.
        String backgroundvalue = "";
        try {
            inputStream = openFileInput("background");
            // One read fills the buffer sized from available(), and the following read returns end
            // of file, which stops the loop.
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

        // The exact values "1" to "8" pick myimage1 to myimage8; any other content keeps the
        // layout's own background.
        if (backgroundvalue.equals("1")) {
            RelativeLayout layout = findViewById(R.id.passwordlayout);
            layout.setBackgroundResource(R.drawable.myimage1);
        }
        if (backgroundvalue.equals("2")) {
            RelativeLayout layout = findViewById(R.id.passwordlayout);
            layout.setBackgroundResource(R.drawable.myimage2);
        }
        if (backgroundvalue.equals("3")) {
            RelativeLayout layout = findViewById(R.id.passwordlayout);
            layout.setBackgroundResource(R.drawable.myimage3);
        }
        if (backgroundvalue.equals("4")) {
            RelativeLayout layout = findViewById(R.id.passwordlayout);
            layout.setBackgroundResource(R.drawable.myimage4);
        }
        if (backgroundvalue.equals("5")) {
            RelativeLayout layout = findViewById(R.id.passwordlayout);
            layout.setBackgroundResource(R.drawable.myimage5);
        }
        if (backgroundvalue.equals("6")) {
            RelativeLayout layout = findViewById(R.id.passwordlayout);
            layout.setBackgroundResource(R.drawable.myimage6);
        }
        if (backgroundvalue.equals("7")) {
            RelativeLayout layout = findViewById(R.id.passwordlayout);
            layout.setBackgroundResource(R.drawable.myimage7);
        }
        if (backgroundvalue.equals("8")) {
            RelativeLayout layout = findViewById(R.id.passwordlayout);
            layout.setBackgroundResource(R.drawable.myimage8);
        }
        // Read with the same buffer-from-available() approach as the background; only the exact
        // text "on" enables the keypad below.
        String onoffvalue = "";
        try {
            inputStream = openFileInput("onoff");
            byte b[] = new byte[inputStream.available()];
            while (inputStream.read(b) != -1) {

            }
            onoffvalue = new String(b);
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // The stored PIN is read once here. Later changes to the file are not seen until this
        // activity is created again.
        String pass = "";
        try {
            inputStream = openFileInput("password");
            byte b[] = new byte[inputStream.available()];
            while (inputStream.read(b) > 0) {

            }
            pass = new String(b);
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Copied into a final local so that the anonymous click listeners can capture it.
        final String storedPassword = pass;

        // Listeners are attached only in this branch. When the lock is off, the buttons get no
        // handlers and the activity finishes at once.
        if (onoffvalue.equals("on")) {

            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button1.startAnimation(animAlpha);
                    // Each press appends a digit and compares the whole string with the stored
                    // PIN, so there is no enter key. With a stored PIN of "1234", presses 1, 2, 3,
                    // 4 unlock on the fourth press. After a wrong digit, or once the input is
                    // longer than the PIN, a match is possible again only after delete or clear.
                    password = password + "1";
                    maskedPassword = maskedPassword + "*";
                    txt.setText(maskedPassword);
                    if (password.equals(storedPassword)) {
                        Intent in = new Intent(Password.this, MainActivity.class);
                        // finish() removes this screen from the back stack, so back in
                        // MainActivity does not return to the keypad; startActivity still runs
                        // after it in the same call.
                        finish();
                        startActivity(in);
                    }
                }
            });
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button2.startAnimation(animAlpha);
                    password = password + "2";
                    maskedPassword = maskedPassword + "*";
                    txt.setText(maskedPassword);
                    if (password.equals(storedPassword)) {
                        Intent in = new Intent(Password.this, MainActivity.class);
                        finish();
                        startActivity(in);
                    }
                }
            });
            button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button3.startAnimation(animAlpha);
                    password = password + "3";
                    maskedPassword = maskedPassword + "*";
                    txt.setText(maskedPassword);
                    if (password.equals(storedPassword)) {
                        Intent in = new Intent(Password.this, MainActivity.class);
                        finish();
                        startActivity(in);
                    }
                }
            });
            button4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button4.startAnimation(animAlpha);
                    password = password + "4";
                    maskedPassword = maskedPassword + "*";
                    txt.setText(maskedPassword);
                    if (password.equals(storedPassword)) {
                        Intent in = new Intent(Password.this, MainActivity.class);
                        finish();
                        startActivity(in);
                    }
                }
            });
            button5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button5.startAnimation(animAlpha);
                    password = password + "5";
                    maskedPassword = maskedPassword + "*";
                    txt.setText(maskedPassword);
                    if (password.equals(storedPassword)) {
                        Intent in = new Intent(Password.this, MainActivity.class);
                        finish();
                        startActivity(in);
                    }
                }
            });
            button6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button6.startAnimation(animAlpha);
                    password = password + "6";
                    maskedPassword = maskedPassword + "*";
                    txt.setText(maskedPassword);
                    if (password.equals(storedPassword)) {
                        Intent in = new Intent(Password.this, MainActivity.class);
                        finish();
                        startActivity(in);
                    }
                }
            });
            button7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button7.startAnimation(animAlpha);
                    password = password + "7";
                    maskedPassword = maskedPassword + "*";
                    txt.setText(maskedPassword);
                    if (password.equals(storedPassword)) {
                        Intent in = new Intent(Password.this, MainActivity.class);
                        finish();
                        startActivity(in);
                    }
                }
            });
            button8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button8.startAnimation(animAlpha);
                    password = password + "8";
                    maskedPassword = maskedPassword + "*";
                    txt.setText(maskedPassword);
                    if (password.equals(storedPassword)) {
                        Intent in = new Intent(Password.this, MainActivity.class);
                        finish();
                        startActivity(in);
                    }
                }
            });
            button9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button9.startAnimation(animAlpha);
                    password = password + "9";
                    maskedPassword = maskedPassword + "*";
                    txt.setText(maskedPassword);
                    if (password.equals(storedPassword)) {
                        Intent in = new Intent(Password.this, MainActivity.class);
                        finish();
                        startActivity(in);
                    }
                }
            });
            // The zero key works like the others. A PIN may begin with 0 because the comparison is
            // between strings, not numbers.
            button0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button0.startAnimation(animAlpha);
                    password = password + "0";
                    maskedPassword = maskedPassword + "*";
                    txt.setText(maskedPassword);
                    if (password.equals(storedPassword)) {
                        Intent in = new Intent(Password.this, MainActivity.class);
                        finish();
                        startActivity(in);
                    }

                }
            });

            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clear.startAnimation(animAlpha);
                    // Empties both buffers together and restores the placeholder label shown while
                    // nothing is typed.
                    password = "";
                    maskedPassword = "";
                    txt.setText("PASSWORD");
                }
            });


            delbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delbtn.startAnimation(animAlpha);
                    // The guard keeps substring from being called on an empty string, where
                    // length() - 1 would be -1 and throw. Both buffers lose one character so that
                    // their lengths stay equal.
                    if (password.length() > 0) {
                        password = password.substring(0, password.length() - 1);
                        maskedPassword = maskedPassword.substring(0, maskedPassword.length() - 1);
                        txt.setText(maskedPassword);

                    }
                    // Checked after the trim, so deleting the last digit shows the PASSWORD label
                    // instead of an empty field. A delete press on an already empty field also
                    // ends here.
                    if (password.length() == 0) {
                        txt.setText("PASSWORD");
                    }
                }
            });

        } else {
            // Reached when the lock value is anything but "on", including the empty string left by
            // a failed read.
            Intent in1 = new Intent(Password.this, MainActivity.class);
            finish();
            startActivity(in1);
        }
    }


    /**
     * Back only closes this screen and never opens MainActivity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
