/*
 * Edits an existing note. It opens the file named by the "Key" extra plus ".txt" and loads its
 * text into the editor. On save it overwrites that file and reopens ViewNote for the same title.
 */
package com.norvibex.chandresh.blacknote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class EditNote extends Activity {
    EditText editData;
    Button saveButton;
    FileInputStream inputStream;
    FileOutputStream outputStream;
    String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_note);
        editData = findViewById(R.id.editData);
        saveButton = findViewById(R.id.saveButton);
        // getExtras() must be non-null, and "Key" carries the bare title without ".txt", as
        // ViewNote passes it in NotesTest.
        key = getIntent().getExtras().getString("Key");

        try {
            inputStream = openFileInput(key + ".txt");
            // The buffer is sized from available(), which for a local file is its remaining
            // length; the loop keeps reading until read returns 0 or -1.
            byte[] buffer = new byte[inputStream.available()];
            while (inputStream.read(buffer) > 0);
            // The bytes are decoded with the default charset, which matches the getBytes() call in
            // the save path.
            editData.setText(new String(buffer));
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // MODE_PRIVATE replaces the old contents rather than appending to them.
                    outputStream = openFileOutput(key + ".txt", Context.MODE_PRIVATE);
                    outputStream.write(editData.getText().toString().getBytes());
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(EditNote.this, ViewNote.class);
                intent.putExtra("Title", key);
                // Finishing before starting ViewNote keeps this editor out of the back stack.
                finish();
                startActivity(intent);
                overridePendingTransition(R.anim.anim_translate_revers, R.anim.anim_translate);
            }
        });
    }
}
