/*
 * Confirm screen for a backup. The OK button copies every file ending in ".txt" from the app's
 * private files directory into the BlackNote folder under external storage. It then shows a toast
 * and opens the note list in Main2Activity. Cancel and the back key both return to the list
 * without copying.
 */
package com.norvibex.chandresh.blacknote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * Copies the ".txt" notes from this app's private files directory into the BlackNote folder on
 * external storage, the folder that Restore copies back from.
 */
public class Backup extends Activity {
    Button okButton;
    Button cancleButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);
        okButton=findViewById(R.id.okButton);
        cancleButton=findViewById(R.id.cancleButton);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path ends with a slash so the file name can be appended directly; for
                // example, shop.txt becomes .../BlackNote/shop.txt.
                String folder = Environment.getExternalStorageDirectory().getAbsolutePath()+"/BlackNote/";
                // listFiles returns null when the directory cannot be listed, which is why the
                // null check follows.
                File[] files = getFilesDir().listFiles();
                if(files!=null)
                {
                    for(int i=0;i<files.length;i++)
                    {
                        // Only notes are copied; settings files such as onoff have no .txt suffix
                        // and stay behind.
                        if (files[i].getName().endsWith(".txt"))
                        {
                            try
                            {
                                // An IOException on one file is printed and the loop goes on with
                                // the next file, so the toast below appears either way.
                                FileUtils.copyFile(files[i],new File(folder+files[i].getName()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                Toast.makeText(getApplicationContext(),"Backup complete..",Toast.LENGTH_LONG).show();
                Intent obj=new Intent(Backup.this,Main2Activity.class);
                startActivity(obj);
                overridePendingTransition(R.anim.anim_translate_revers_back,R.anim.anim_translate_back);
            }
        });
        cancleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    @Override
    public void onBackPressed() {
        Intent obj=new Intent(Backup.this,Main2Activity.class);
        // finish runs before startActivity so this screen leaves the back stack, and the list
        // slides in with the reverse animation.
        finish();
        startActivity(obj);
        overridePendingTransition(R.anim.anim_translate_revers,R.anim.anim_translate);
    }
}
