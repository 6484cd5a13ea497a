/*
 * Tests the lock screen Password. With no onoff file, it finishes at once, writes the first-run
 * files (a one-space password, background "1", lock "off" and a Help note) and starts
 * MainActivity, which passes on to the list. With the lock on, the keypad masks each digit and
 * starts MainActivity only when the entry equals the stored PIN.
 */
package com.norvibex.chandresh.blacknote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PasswordTest extends AppFiles {

    @Test
    public void lockOffWritesFirstRunFilesAndOpensTheList() throws Exception {
        assertTrue(Robolectric.buildActivity(Password.class).setup().get().isFinishing());
        assertEquals(" ", read("password"));
        assertEquals("1", read("background"));
        assertEquals("off", read("onoff"));
        assertTrue(read("Help.txt").length() > 0);
        assertEquals("MainActivity", startedName());

        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("Main2Activity", startedName());
    }

    @Test
    public void keypadUnlocksOnlyWithTheStoredPin() throws Exception {
        write("onoff", "on");
        write("password", "12");
        Password screen = Robolectric.buildActivity(Password.class).setup().get();
        TextView text = screen.findViewById(R.id.textView);

        // Two presses that do not form "12" show as "**" and start nothing.
        screen.findViewById(R.id.button).performClick();
        screen.findViewById(R.id.button9).performClick();
        assertEquals("**", text.getText().toString());
        assertNull(started());
        screen.findViewById(R.id.delete).performClick();
        assertEquals("*", text.getText().toString());
        screen.findViewById(R.id.clear).performClick();
        assertEquals("PASSWORD", text.getText().toString());

        // After clear, button then button2 enter "12", which matches the stored PIN and unlocks.
        screen.findViewById(R.id.button).performClick();
        screen.findViewById(R.id.button2).performClick();
        assertEquals("MainActivity", startedName());
    }
}
