/*
 * Shows a single note read-only, taking the note's title from the launching Intent's "Title"
 * extra. onCreate applies the background chosen in the private "background" file, then loads the
 * note text from the internal file named after the title. The edit button opens EditNote with that
 * title, except for the note titled "Help", which is refused with a toast. Back finishes this
 * screen and returns to Main2Activity.
 */
package com.norvibex.chandresh.blacknote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ViewNote extends Activity {
    TextView noteTitle;
    Button editButton;
    TextView noteData;
    FileInputStream inputStream;
    String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_note);
        noteTitle=findViewById(R.id.addFileName);
        noteData=findViewById(R.id.noteData);
        editButton=findViewById(R.id.editButton);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
         // The title is kept in a field because the edit button's listener reads it later.
         title=extras.getString("Title");
        noteTitle.setText(title);
        // Starts empty so a missing background file matches none of the choices below and the
        // default background stays.
        String output="";
        try
        {
            inputStream=openFileInput("background");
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

        // Only the exact strings "1" to "8" pick a drawable. For example, "5" selects myimage5,
        // and anything else keeps the layout's own background.
        if(output.equals("1"))
        {
            RelativeLayout background = findViewById(R.id.viewnotelayout);
            background.setBackgroundResource(R.drawable.myimage1);
        }
        if(output.equals("2"))
        {
            RelativeLayout background = findViewById(R.id.viewnotelayout);
            background.setBackgroundResource(R.drawable.myimage2);
        }
        if(output.equals("3"))
        {
            RelativeLayout background = findViewById(R.id.viewnotelayout);
            background.setBackgroundResource(R.drawable.myimage3);
        }
        if(output.equals("4"))
        {
            RelativeLayout background = findViewById(R.id.viewnotelayout);
            background.setBackgroundResource(R.drawable.myimage4);
        }
        if(output.equals("5"))
        {
            RelativeLayout background = findViewById(R.id.viewnotelayout);
            background.setBackgroundResource(R.drawable.myimage5);
        }
        if(output.equals("6"))
        {
            RelativeLayout background = findViewById(R.id.viewnotelayout);
            background.setBackgroundResource(R.drawable.myimage6);
        }
        if(output.equals("7"))
        {
            RelativeLayout background = findViewById(R.id.viewnotelayout);
            background.setBackgroundResource(R.drawable.myimage7);
        }
        if(output.equals("8"))
        {
            RelativeLayout background = findViewById(R.id.viewnotelayout);
            background.setBackgroundResource(R.drawable.myimage8);
        }
        try {
            // Each note is stored as its title plus ".txt", so the title "Shopping" reads
            // Shopping.txt. If that file is absent, the exception is logged and noteData keeps its
            // layout text.
            inputStream=openFileInput(title+".txt");
            byte[] buffer=new byte[inputStream.available()];
                // an empty note gives a zero-length buffer, for which read() returns 0 rather than -1
                while (inputStream.read(buffer)>0);
            String content=new String(buffer);
                inputStream.close();
                noteData.setText(content);

        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Help" is matched exactly and case-sensitively, so "help" can still be edited.
                if(title.equals("Help"))
                {
                    Toast.makeText(getApplicationContext(),"You can not edit help file...",Toast.LENGTH_LONG).show();
                }
                else
                {
                    Intent second = new Intent(ViewNote.this, EditNote.class);
                    // EditNote receives the title under the key "Key", not the "Title" key this
                    // screen reads.
                    second.putExtra("Key", title);
                    startActivity(second);
                    overridePendingTransition(R.anim.anim_translate_revers_back, R.anim.anim_translate_back);
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Finishes this screen before opening Main2Activity, so back does not return here.
        Intent obj=new Intent(ViewNote.this,Main2Activity.class);
        finish();
        startActivity(obj);
        overridePendingTransition(R.anim.anim_translate_revers,R.anim.anim_translate);
    }
}
