/*
 * Offers eight colour buttons, and each one overwrites the private file "background" with a single
 * digit from "1" to "8" and then opens Main2Activity with a slide animation. AddNote reads that
 * file on creation and maps the digit to drawable myimage1 through myimage8, so the
 * button-to-digit pairing here decides which image each button gives there. Nothing is read back
 * in this activity, and only the latest choice remains, because each write replaces the file.
 */
package com.norvibex.chandresh.blacknote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.io.FileOutputStream;
import java.io.IOException;

public class Background extends Activity {
    /**
     * Shared by all eight handlers; each click opens a new stream into it and closes it before
     * navigating.
     */
    FileOutputStream outputStream;
    /**
     * The fields red and seegreen are bound to the view ids read and seegrean respectively.
     */
    Button red,black,blue,green,orange,pink,yellow,seegreen;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background);

        // Each lookup has to find a Button in activity_background for the setOnClickListener call
        // on it below to work.
        black=findViewById(R.id.black);
        blue=findViewById(R.id.blue);
        green=findViewById(R.id.green);
        orange=findViewById(R.id.orange);
        pink=findViewById(R.id.pink);
        red=findViewById(R.id.read);
        yellow=findViewById(R.id.yellow);
        seegreen=findViewById(R.id.seegrean);

        // Black writes "1", which AddNote turns into myimage1.
        black.setOnClickListener(new Button.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                try {
                    // MODE_PRIVATE truncates the file, so after the write it holds exactly one
                    // digit and no earlier choices.
                    outputStream = openFileOutput("background", Context.MODE_PRIVATE);
                    outputStream.write("1".getBytes());
                    outputStream.close();

                    // Navigation happens only after write and close both succeed. On an
                    // IOException the stack trace is printed and the user stays on this screen to
                    // pick again.
                    Intent intent=new Intent(Background.this,Main2Activity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_translate_revers,R.anim.anim_translate);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        })  ;

        // Blue writes "2", which selects myimage2 in AddNote.
        blue.setOnClickListener(new Button.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                try {
                    outputStream = openFileOutput("background", Context.MODE_PRIVATE);
                    outputStream.write("2".getBytes());
                    outputStream.close();

                    Intent intent=new Intent(Background.this,Main2Activity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_translate_revers,R.anim.anim_translate);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        })  ;

        // Green writes "3", which selects myimage3.
        green.setOnClickListener(new Button.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                try {
                    outputStream = openFileOutput("background", Context.MODE_PRIVATE);
                    outputStream.write("3".getBytes());
                    outputStream.close();

                    Intent intent=new Intent(Background.this,Main2Activity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_translate_revers,R.anim.anim_translate);

                } catch (IOException e) {
                    e.printStackTrace();


                }
            }
        })  ;

        // Orange writes "4", which selects myimage4.
        orange.setOnClickListener(new Button.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                try {
                    outputStream = openFileOutput("background", Context.MODE_PRIVATE);
                    outputStream.write("4".getBytes());
                    outputStream.close();

                    Intent intent=new Intent(Background.this,Main2Activity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_translate_revers,R.anim.anim_translate);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        })  ;

        // Pink writes "5", which selects myimage5.
        pink.setOnClickListener(new Button.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                try {
                    outputStream = openFileOutput("background", Context.MODE_PRIVATE);
                    outputStream.write("5".getBytes());
                    outputStream.close();

                    Intent intent=new Intent(Background.this,Main2Activity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_translate_revers,R.anim.anim_translate);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        })  ;

        // Red writes "6", which selects myimage6, using the same file and flow as black above.
        red.setOnClickListener(new Button.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                try {
                    outputStream = openFileOutput("background", Context.MODE_PRIVATE);
                    outputStream.write("6".getBytes());
                    outputStream.close();

                    Intent intent=new Intent(Background.this,Main2Activity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_translate_revers,R.anim.anim_translate);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        })  ;

        // Yellow writes "7", which selects myimage7.
        yellow.setOnClickListener(new Button.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                try {
                    outputStream = openFileOutput("background", Context.MODE_PRIVATE);
                    outputStream.write("7".getBytes());
                    outputStream.close();

                    Intent intent=new Intent(Background.this,Main2Activity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_translate_revers,R.anim.anim_translate);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        })  ;

        // Seegreen writes "8", the highest digit AddNote recognises; a ninth colour would also
        // need a matching branch in AddNote.onCreate.
        seegreen.setOnClickListener(new Button.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                try {
                    outputStream = openFileOutput("background", Context.MODE_PRIVATE);
                    outputStream.write("8".getBytes());
                    outputStream.close();

                    // This activity is not finished here, unlike in onBackPressed.
                    Intent intent=new Intent(Background.this,Main2Activity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_translate_revers,R.anim.anim_translate);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        })  ;

    }
    /**
     * Back goes to Main2Activity rather than the previous screen: this activity finishes and the
     * same slide animation runs as after a colour choice.
     */
    @Override
    public void onBackPressed() {
        Intent intent=new Intent(Background.this,Main2Activity.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.anim_translate_revers,R.anim.anim_translate);
    }
}
