/*
 * Restores notes from a BlackNote folder on external storage into the app's internal files
 * directory. onCreate first applies the background chosen in the private "background" file and
 * starts a fading animation on the message text. It then checks whether the backup folder exists
 * and wires the OK and cancel buttons. OK copies every ".txt" file and returns to Main2Activity,
 * while cancel and back finish this screen and go to Main2Activity. The static GetFiles lists note
 * names in a folder with their ".txt" extension removed.
 */
package com.norvibex.chandresh.blacknote;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

public class Restore extends Activity {
    FileInputStream inputStream;
    Button okButton;
    Button cancleButton;
    FileOutputStream outputStream;
    Button manuButton;
    /**
     * Kept as a field so onDestroy can cancel the animation, which otherwise repeats forever.
     */
    ObjectAnimator textColorAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore);
        okButton=findViewById(R.id.okButton);
        cancleButton=findViewById(R.id.cancleButton);
        TextView message=findViewById(R.id.message);
        // With ArgbEvaluator, alpha is interpolated as well, so the message fades in and out rather
        // than shifting hue.
        textColorAnim = ObjectAnimator.ofInt(message, "textColor", Color.BLACK, Color.TRANSPARENT);
        // Each leg takes 800 ms, so with REVERSE mode one full fade out and back in lasts 1600 ms.
        textColorAnim.setDuration(800);
        textColorAnim.setEvaluator(new ArgbEvaluator());
        textColorAnim.setRepeatCount(ValueAnimator.INFINITE);
        textColorAnim.setRepeatMode(ValueAnimator.REVERSE);
        textColorAnim.start();

        // Starts empty so that a missing or unreadable background file matches none of the checks
        // below and the layout keeps its default background.
        String output="";
        try
        {
            inputStream=openFileInput("background");
            // available() sizes the buffer to the whole background file, which holds only a short
            // choice value.
            byte[] buffer=new byte[inputStream.available()];
            while (inputStream.read(buffer)>0);
            output=new String(buffer);
            inputStream.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        // The comparisons are exact: a file holding "3" selects myimage3, while any other text,
        // such as "9" or "3" followed by a newline, leaves the background unchanged.
        if(output.equals("1"))
        {
            RelativeLayout background = findViewById(R.id.layout);
            background.setBackgroundResource(R.drawable.myimage1);
        }
        if(output.equals("2"))
        {
            RelativeLayout background = findViewById(R.id.layout);
            background.setBackgroundResource(R.drawable.myimage2);
        }
        if(output.equals("3"))
        {
            RelativeLayout background = findViewById(R.id.layout);
            background.setBackgroundResource(R.drawable.myimage3);
        }
        if(output.equals("4"))
        {
            RelativeLayout background = findViewById(R.id.layout);
            background.setBackgroundResource(R.drawable.myimage4);
        }
        if(output.equals("5"))
        {
            RelativeLayout background = findViewById(R.id.layout);
            background.setBackgroundResource(R.drawable.myimage5);
        }
        if(output.equals("6"))
        {
            RelativeLayout background = findViewById(R.id.layout);
            background.setBackgroundResource(R.drawable.myimage6);
        }
        if(output.equals("7"))
        {
            RelativeLayout background = findViewById(R.id.layout);
            background.setBackgroundResource(R.drawable.myimage7);
        }
        if(output.equals("8"))
        {
            RelativeLayout background = findViewById(R.id.layout);
            background.setBackgroundResource(R.drawable.myimage8);
        }
        // The backup folder is BlackNote at the root of external storage. When it is absent the
        // user is sent to Main2Activity, and unlike the cancel and back paths this one does not
        // call finish(), so this screen stays on the back stack.
        if(!(new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/BlackNote")).exists())
        {
            Toast.makeText(getApplicationContext(),"Backup not found...",Toast.LENGTH_LONG).show();
            Intent obj=new Intent(Restore.this,Main2Activity.class);
            startActivity(obj);
            overridePendingTransition(R.anim.anim_translate_revers_back,R.anim.anim_translate_back);
        }
        else
        {
            message.setText("Backup found...");
        }
        // Only names ending in ".txt" are copied. A file with the same name in the files directory
        // is overwritten by FileUtils.copyFile. If one copy fails, the error is logged, the loop
        // moves on to the next file and "Restore failed.." is shown afterwards.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String filename =  Environment.getExternalStorageDirectory().getAbsolutePath()+"/BlackNote/";
                final File[] files;
                files = (new File(filename)).listFiles();
                // A missing folder makes listFiles return null and an empty one gives length 0. In
                // both cases the click does nothing, with no message and no navigation.
                if(files!=null && files.length!=0)
                {
                    boolean failed=false;
                    for(int i=0;i<files.length;i++)
                    {
                        if (files[i].getName().endsWith(".txt"))
                        {
                            String name =files[i].getName();
                            String address = Environment.getExternalStorageDirectory().getAbsolutePath()+"/BlackNote/"+name;
                            File sourceFile = new File(address);
                            // openFileInput reads from this same internal files directory, so a
                            // restored "Shopping.txt" can later be opened by ViewNote under the
                            // title "Shopping".
                            String target = getFilesDir().getAbsolutePath()+"/"+name;
                            File targetLocation = new File(target);
                            try
                            {
                                FileUtils.copyFile(sourceFile,targetLocation);
                            } catch (IOException e) {
                                e.printStackTrace();
                                failed=true;
                            }

                        }
                    }
                    // One toast covers the whole batch, so the user is not told which files
                    // failed; those appear only in the logged stack traces.
                    Toast.makeText(getApplicationContext(),failed ? "Restore failed.." : "Restore complete..",Toast.LENGTH_LONG).show();
                    Intent obj=new Intent(Restore.this,Main2Activity.class);
                    startActivity(obj);
                    overridePendingTransition(R.anim.anim_translate_revers_back,R.anim.anim_translate_back);
                }
            }
        });
        cancleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent obj=new Intent(Restore.this,Main2Activity.class);
                finish();
                startActivity(obj);
                overridePendingTransition(R.anim.anim_translate_revers,R.anim.anim_translate);
            }
        });
    }
    /**
     * Creates the folder if it is missing, then returns the names of its ".txt" files with the
     * extension cut at the last dot, so "a.b.txt" gives "a.b". It returns null when the folder has
     * no entries at all, but an empty list when it has entries and none end in ".txt".
     */
    public static ArrayList<String> GetFiles(File parent)
    {
        File[] files;
        ArrayList<String> myFiles = new ArrayList<String>();
        parent = new File(String.valueOf(parent));
        parent.mkdirs();

        files = parent.listFiles();
        if (files == null || files.length == 0) return null;

        for (int i = 0; i < files.length; i++)
        {
            if (files[i].getName().endsWith(".txt"))
            {
                final String currentFile = files[i].getName();
                myFiles.add(currentFile.substring(0,currentFile.lastIndexOf(".")));
            }
        }
            return myFiles;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the infinitely repeating animation when the activity is destroyed.
        textColorAnim.cancel();
    }

    @Override
    public void onBackPressed() {
        // Same transition as the cancel button: finish this screen and slide back to
        // Main2Activity.
        Intent obj=new Intent(Restore.this,Main2Activity.class);
        finish();
        startActivity(obj);
        overridePendingTransition(R.anim.anim_translate_revers,R.anim.anim_translate);
    }
}
