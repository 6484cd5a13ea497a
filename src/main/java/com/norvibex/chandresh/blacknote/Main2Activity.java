/*
 * Main note list and menu. Note titles come from the app's files directory through
 * Restore.GetFiles and are shown in a ListView; tapping one opens ViewNote with that title in the
 * "Title" extra. Five buttons each start another screen (AddNote, Background, Passchange, and the
 * permission screens for backup and restore), all with the same slide animation. The list is built
 * once in onCreate, so it shows the files present when the activity is created; Backup and
 * Passchange come back here by starting a new Main2Activity.
 */
package com.norvibex.chandresh.blacknote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

public class Main2Activity extends Activity {
    ListView noteList;
    Button addButton, backgroundButton, passwordButton, backupButton, restoreButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        noteList = findViewById(R.id.noteList);
        addButton = findViewById(R.id.addButton);
        backgroundButton = findViewById(R.id.backgroundButton);
        passwordButton = findViewById(R.id.passwordButton);
        backupButton = findViewById(R.id.backupButton);
        restoreButton = findViewById(R.id.restoreButton);

        // GetFiles returns titles without ".txt" and returns null when the folder cannot be
        // listed, as NotesTest shows, so null becomes an empty list.
        ArrayList<String> files = Restore.GetFiles(getFilesDir());
        if (files == null)
            files = new ArrayList<String>();
        // The adapter and the click listener share this one final list, so a tapped position
        // indexes the same title that is shown.
        final ArrayList<String> titles = files;
        // simple_list_item_1 shows each title as a single line of text.
        noteList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));

        noteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Main2Activity.this, ViewNote.class);
                // ViewNote expects the bare title, for example "Help" for Help.txt.
                intent.putExtra("Title", titles.get(position));
                startActivity(intent);
                overridePendingTransition(R.anim.anim_translate_revers_back, R.anim.anim_translate_back);
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main2Activity.this, AddNote.class);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_translate_revers_back, R.anim.anim_translate_back);
            }
        });
        backgroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main2Activity.this, Background.class);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_translate_revers_back, R.anim.anim_translate_back);
            }
        });
        passwordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main2Activity.this, Passchange.class);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_translate_revers_back, R.anim.anim_translate_back);
            }
        });
        backupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Backup is not opened directly; per BackupRestoreTest, Permission_Backup starts
                // it only when storage permissions are granted.
                Intent intent = new Intent(Main2Activity.this, Permission_Backup.class);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_translate_revers_back, R.anim.anim_translate_back);
            }
        });
        restoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main2Activity.this, Permission_Restore.class);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_translate_revers_back, R.anim.anim_translate_back);
            }
        });
    }
}
