/*
 * Starts the note list in Main2Activity and finishes at once, so going back from the list does not
 * land here.
 */
package com.norvibex.chandresh.blacknote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = new Intent(MainActivity.this, Main2Activity.class);
        startActivity(in);
        finish();
    }
}
