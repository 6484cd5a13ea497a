/*
 * Tests the note screens against real files in the app's files directory. The list shows only
 * ".txt" notes by bare title, and AddNote refuses bad names and saves new notes. ViewNote shows a
 * note and hands its title to the editor, EditNote overwrites the file, and Restore.GetFiles
 * strips the extension. Each test writes the files it needs first, because the screens read them
 * in onCreate.
 */
package com.norvibex.chandresh.blacknote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class NotesTest extends AppFiles {

    /**
     * Builds ViewNote with the "Title" extra it reads, in the same form Main2Activity passes it.
     */
    ViewNote view(String title) {
        Intent intent = new Intent(app, ViewNote.class).putExtra("Title", title);
        return Robolectric.buildActivity(ViewNote.class, intent).setup().get();
    }

    @Test
    public void listShowsTheNotesAndOpensOne() throws Exception {
        write("Help.txt", "help");
        // onoff has no .txt suffix, so the list still has exactly one entry.
        write("onoff", "off");
        ListView list = Robolectric.buildActivity(Main2Activity.class).setup().get().findViewById(R.id.noteList);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Help", list.getAdapter().getItem(0));

        // Clicking position 0 reaches the listener, which reads titles.get(0).
        list.performItemClick(null, 0, 0);
        assertEquals("Help", started().getStringExtra("Title"));
    }

    @Test
    public void addNoteSavesANewNote() throws Exception {
        AddNote screen = Robolectric.buildActivity(AddNote.class).setup().get();
        ((EditText) screen.findViewById(R.id.addFileName)).setText("shop");
        ((EditText) screen.findViewById(R.id.addData)).setText("milk");
        screen.findViewById(R.id.saveButton).performClick();
        assertEquals("milk", read("shop.txt"));
        assertEquals("Main2Activity", startedName());
    }

    @Test
    public void addNoteRefusesEmptyAndExistingNamesAndStoresEmptyTextAsSpace() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        write("shop.txt", "milk");
        AddNote screen = Robolectric.buildActivity(AddNote.class).setup().get();
        EditText name = screen.findViewById(R.id.addFileName);

        // The first click has an empty name; neither refusal may touch shop.txt or start a screen.
        screen.findViewById(R.id.saveButton).performClick();
        assertEquals("File name is empty..", ShadowToast.getTextOfLatestToast());
        name.setText("shop");
        screen.findViewById(R.id.saveButton).performClick();
        assertEquals("File is exists...", ShadowToast.getTextOfLatestToast());
        assertEquals("milk", read("shop.txt"));
        assertNull(started());

        // The data field was never filled, so the saved note holds a single space rather than
        // empty text.
        name.setText("empty");
        screen.findViewById(R.id.saveButton).performClick();
        assertEquals(" ", read("empty.txt"));
    }

    @Test
    public void viewNoteShowsTheNoteAndOpensItForEditing() throws Exception {
        write("shop.txt", "milk");
        ViewNote screen = view("shop");
        assertEquals("shop", ((TextView) screen.findViewById(R.id.addFileName)).getText().toString());
        assertEquals("milk", ((TextView) screen.findViewById(R.id.noteData)).getText().toString());
        screen.findViewById(R.id.editButton).performClick();
        assertEquals("shop", started().getStringExtra("Key"));
    }

    @Test
    public void addNoteKeepsTheScreenWhenTheNameCannotBeSaved() throws Exception {
        AddNote screen = Robolectric.buildActivity(AddNote.class).setup().get();
        ((EditText) screen.findViewById(R.id.addFileName)).setText("a/b");
        screen.findViewById(R.id.saveButton).performClick();
        assertEquals("File is not saved...", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void emptyBackgroundFileOpensTheScreens() throws Exception {
        // An empty background file must not break ViewNote or AddNote; the test passes if both set
        // up without throwing.
        write("background", "");
        write("shop.txt", "milk");
        view("shop");
        Robolectric.buildActivity(AddNote.class).setup();
    }

    @Test
    public void helpNoteCannotBeEdited() throws Exception {
        write("Help.txt", "help");
        // Help is the built-in note; its edit button toasts instead of starting EditNote.
        view("Help").findViewById(R.id.editButton).performClick();
        assertEquals("You can not edit help file...", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void editNoteSavesTheChangedText() throws Exception {
        write("shop.txt", "milk");
        Intent intent = new Intent(app, EditNote.class).putExtra("Key", "shop");
        EditNote screen = Robolectric.buildActivity(EditNote.class, intent).setup().get();
        EditText data = screen.findViewById(R.id.editData);
        assertEquals("milk", data.getText().toString());

        data.setText("bread");
        screen.findViewById(R.id.saveButton).performClick();
        assertEquals("bread", read("shop.txt"));
        Intent next = started();
        // The full class name is checked because EditNote starts ViewNote by class.
        assertEquals(ViewNote.class.getName(), next.getComponent().getClassName());
        assertEquals("shop", next.getStringExtra("Title"));
    }

    @Test
    public void getFilesListsTxtNotesWithoutTheirExtension() throws Exception {
        File folder = new File(app.getFilesDir(), "notes");
        // The notes folder does not exist yet, so GetFiles returns null.
        assertNull(Restore.GetFiles(folder));
        new File(folder, "onoff").createNewFile();
        assertEquals(new ArrayList<String>(), Restore.GetFiles(folder));
        // Only the final ".txt" is removed, so a.b.txt is listed as a.b.
        new File(folder, "a.b.txt").createNewFile();
        assertEquals(Arrays.asList("a.b"), Restore.GetFiles(folder));
    }
}
