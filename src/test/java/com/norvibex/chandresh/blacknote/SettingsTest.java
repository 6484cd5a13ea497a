/*
 * Tests the settings screens. Background stores the chosen theme number in the background file,
 * and later screens draw the matching drawable. Passchange turns the lock on and asks for a PIN.
 * Passchange3 saves a PIN only when both fields match and are non-empty, and cancelling it writes
 * "off" to onoff.
 */
package com.norvibex.chandresh.blacknote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Switch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppFiles {

    @Test
    public void backgroundChoiceIsStoredAndShown() throws Exception {
        Background picker = Robolectric.buildActivity(Background.class).setup().get();
        // The seegrean choice is stored as "8", so AddNote then loads myimage8 as its layout
        // background.
        picker.findViewById(R.id.seegrean).performClick();
        assertEquals("8", read("background"));
        assertEquals("Main2Activity", startedName());

        AddNote screen = Robolectric.buildActivity(AddNote.class).setup().get();
        assertEquals(R.drawable.myimage8,
                shadowOf(screen.findViewById(R.id.addnotelayout).getBackground()).getCreatedFromResId());
    }

    @Test
    public void switchingTheLockOnAsksForAPin() throws Exception {
        write("onoff", "off");
        Passchange screen = Robolectric.buildActivity(Passchange.class).setup().get();
        Switch lock = screen.findViewById(R.id.lockSwitch);
        assertFalse(lock.isChecked());
        // performClick toggles the switch and fires the listener that writes onoff and starts
        // Passchange3.
        lock.performClick();
        assertEquals("on", read("onoff"));
        assertEquals("Passchange3", startedName());
    }

    @Test
    public void pinIsSavedOnlyWhenBothEntriesMatch() throws Exception {
        write("password", "12");
        Passchange3 screen = Robolectric.buildActivity(Passchange3.class).setup().get();
        EditText first = screen.findViewById(R.id.newPassEdit);
        EditText second = screen.findViewById(R.id.confirmPassEdit);

        first.setText("34");
        // A mismatch leaves the old PIN "12" in place.
        second.setText("35");
        screen.findViewById(R.id.okButton).performClick();
        assertEquals("Password Missmatch...", ShadowToast.getTextOfLatestToast());
        assertEquals("12", read("password"));

        second.setText("34");
        screen.findViewById(R.id.okButton).performClick();
        assertEquals("Password Change Successfully...", ShadowToast.getTextOfLatestToast());
        assertEquals("34", read("password"));
        // After a successful save, Passchange3 returns to Passchange.
        assertEquals("Passchange", startedName());
    }

    @Test
    public void emptyPinIsRefusedAndAnEmptyPinFileOpensTheLockScreens() throws Exception {
        write("password", "12");
        Passchange3 screen = Robolectric.buildActivity(Passchange3.class).setup().get();
        screen.findViewById(R.id.okButton).performClick();
        assertEquals("Password is empty...", ShadowToast.getTextOfLatestToast());
        assertEquals("12", read("password"));

        // An empty password file must not break Passchange3 or the keypad screen; only setup is
        // checked here.
        write("password", "");
        write("onoff", "on");
        Robolectric.buildActivity(Passchange3.class).setup();
        Robolectric.buildActivity(Password.class).setup();
    }

    @Test
    public void cancellingThePinTurnsTheLockOff() throws Exception {
        write("onoff", "on");
        Passchange3 screen = Robolectric.buildActivity(Passchange3.class).setup().get();
        // Cancelling without a PIN must leave the lock off.
        screen.findViewById(R.id.cancleButton).performClick();
        assertEquals("off", read("onoff"));
    }
}
