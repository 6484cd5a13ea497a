/*
 * Lets the user type a file name and some text, and stores the text as a private "<name>.txt" file
 * in the app's files directory before moving to Main2Activity. On creation it reads the one-digit
 * choice that Background stores in the private "background" file and picks the matching myimageN
 * drawable for the layout. The save handler turns down an existing or empty name with a toast and
 * the sound in mp, so mp stays loaded until onDestroy releases it.
 */
package com.norvibex.chandresh.blacknote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AddNote extends Activity {

    FileOutputStream outputStream;
    FileInputStream inputStream;
    /**
     * Created once in onCreate and started by each rejected save.
     */
    MediaPlayer mp;
        Button saveButton;
        EditText addFileName,addData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_note);

        addFileName =findViewById(R.id.addFileName);
        addData=findViewById(R.id.addData);
        saveButton=findViewById(R.id.saveButton);

        String st="";
        mp=MediaPlayer.create(this,R.raw.windows1);

        try {
            // If no colour has been chosen yet, the file is missing and the exception is caught.
            // st then stays "", so none of the branches below change the layout's background.
            inputStream = openFileInput("background");
            byte[] bytes = new byte[inputStream.available()];
            while(inputStream.read(bytes) > 0);
            st = new String(bytes);
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Only the exact strings "1" to "8" match. For example, "3", written by Background's green
        // button, selects myimage3. Any other content leaves the layout's own background.
        if(st.equals("1"))
        {
            RelativeLayout rl = findViewById(R.id.addnotelayout);
            rl.setBackgroundResource(R.drawable.myimage1);
        }
        if(st.equals("2"))
        {
            RelativeLayout rl = findViewById(R.id.addnotelayout);
            rl.setBackgroundResource(R.drawable.myimage2);
        }
        if(st.equals("3"))
        {
            RelativeLayout rl = findViewById(R.id.addnotelayout);
            rl.setBackgroundResource(R.drawable.myimage3);
        }
        if(st.equals("4"))
        {
            RelativeLayout rl = findViewById(R.id.addnotelayout);
            rl.setBackgroundResource(R.drawable.myimage4);
        }
        if(st.equals("5"))
        {
            RelativeLayout rl = findViewById(R.id.addnotelayout);
            rl.setBackgroundResource(R.drawable.myimage5);
        }
        if(st.equals("6"))
        {
            RelativeLayout rl = findViewById(R.id.addnotelayout);
            rl.setBackgroundResource(R.drawable.myimage6);
        }
        if(st.equals("7"))
        {
            RelativeLayout rl = findViewById(R.id.addnotelayout);
            rl.setBackgroundResource(R.drawable.myimage7);
        }
        if(st.equals("8"))
        {
            RelativeLayout rl = findViewById(R.id.addnotelayout);
            rl.setBackgroundResource(R.drawable.myimage8);
        }


        saveButton.setOnClickListener( new Button.OnClickListener(){
            @Override
            public void onClick(View v) {

                String fileName = addFileName.getText().toString();
                String fileData = addData.getText().toString();



                String s=getFilesDir().getAbsolutePath();

                s=s+ "/" + fileName + ".txt";

                File file =new File(s);

                // An existing note is never overwritten, and the user stays on this screen.
                if(file.exists())
                {
                    Toast.makeText(getApplicationContext(), "File is exists...", Toast.LENGTH_LONG).show();
                    mp.start();
                }
                else
                {


                // Empty text is stored as a single space, so a saved note is never zero bytes.
                if(fileData.equals(""))
                    fileData=" ";

                    // This test runs after the existence test, so an empty name is first checked
                    // as "<filesDir>/.txt".
                    if(fileName.equals(""))
                    {
                        Toast.makeText(getApplicationContext(),"File name is empty..", Toast.LENGTH_SHORT).show();
                        mp.start();

                    }
                else {

                        fileName=fileName+".txt";
                        try {
                            outputStream = openFileOutput(fileName, Context.MODE_PRIVATE);
                            try {
                                outputStream.write(fileData.getBytes());
                            } finally {
                                // Closed in finally so the stream is released even when write
                                // throws; the exception then reaches the catch below.
                                outputStream.close();
                            }


                        } catch (IOException | IllegalArgumentException e) {
                            // A name with a path separator or a failed write keeps the screen and
                            // its text.
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(),"File is not saved...", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Reached only after a successful write; unlike onBackPressed, this path
                        // does not finish the activity.
                        Intent intent=new Intent(AddNote.this,Main2Activity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_translate_revers,R.anim.anim_translate);

                    }

                }

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a MediaPlayer.create call that returned no player.
        if (mp != null) mp.release();
    }

    @Override
    public void onBackPressed() {
        // Overrides the default back behaviour: it finishes this screen and opens Main2Activity
        // with the same slide animation used after a save.
        Intent intent=new Intent(AddNote.this,Main2Activity.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.anim_translate_revers,R.anim.anim_translate);
    }
}
