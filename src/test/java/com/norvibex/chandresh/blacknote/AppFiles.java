/*
 * Base for the Robolectric screen tests. It reads and writes files by name in the app's files
 * directory, where the activities keep notes and settings, and reports the next activity the app
 * started.
 */
package com.norvibex.chandresh.blacknote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** What the screen tests share: the app's files folder and the activity it started last. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppFiles {
    final Application app = RuntimeEnvironment.getApplication();

    void write(String name, String text) throws IOException {
        Files.writeString(new File(app.getFilesDir(), name).toPath(), text);
    }

    String read(String name) throws IOException {
        return Files.readString(new File(app.getFilesDir(), name).toPath());
    }

    Intent started() {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call returns
        // the next intent, or null when none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    String startedName() {
        Intent intent = started();
        // This drops the leading dot of the short class name; for example, ".Backup" becomes
        // "Backup".
        return intent == null ? null : intent.getComponent().getShortClassName().substring(1);
    }
}
