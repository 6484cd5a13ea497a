/*
 * Tests backup and restore against Robolectric's external storage. With both storage permissions
 * granted, Permission_Backup writes "on" to PermissionOnOff and starts Backup, whose OK button
 * copies a note into the BlackNote folder. Without the permissions it toasts and returns to the
 * list. Restore reports whether a backup exists and copies notes back into the files directory.
 */
package com.norvibex.chandresh.blacknote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class BackupRestoreTest extends AppFiles {
    /**
     * This is the folder Backup writes to and Restore reads from.
     */
    final File folder = new File(Environment.getExternalStorageDirectory(), "BlackNote");

    @Test
    public void backupCopiesTheNotesOnceStorageIsAllowed() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        write("shop.txt", "milk");
        Robolectric.buildActivity(Permission_Backup.class).setup();
        assertEquals("Backup", startedName());
        assertEquals("on", read("PermissionOnOff"));

        // Backup is built separately because startedName only reports the intent; Robolectric does
        // not launch the activity.
        Robolectric.buildActivity(Backup.class).setup().get().findViewById(R.id.okButton).performClick();
        assertEquals("milk", Files.readString(new File(folder, "shop.txt").toPath()));
        assertEquals("Backup complete..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backupWithoutPermissionReturnsToTheList() throws Exception {
        Robolectric.buildActivity(Permission_Backup.class).setup();
        assertEquals("Permission not granted", ShadowToast.getTextOfLatestToast());
        assertEquals("Main2Activity", startedName());
    }

    @Test
    public void restoreCopiesTheBackedUpNotes() throws Exception {
        // The folder and note are created first so Restore finds the backup in onCreate.
        folder.mkdirs();
        Files.writeString(new File(folder, "shop.txt").toPath(), "milk");
        Restore screen = Robolectric.buildActivity(Restore.class).setup().get();
        assertEquals("Backup found...", ((TextView) screen.findViewById(R.id.message)).getText().toString());
        screen.findViewById(R.id.okButton).performClick();
        assertEquals("milk", read("shop.txt"));
        assertEquals("Restore complete..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoreWithoutBackupReturnsToTheList() throws Exception {
        // This test creates no backup folder, so Restore finds nothing and starts the list.
        Robolectric.buildActivity(Restore.class).setup();
        assertEquals("Backup not found...", ShadowToast.getTextOfLatestToast());
        assertEquals("Main2Activity", startedName());
    }
}
