/*
 * A gate in front of Restore that works the same way as the backup gate. It requests external
 * storage read and write permission through TedPermission only while the shared "PermissionOnOff"
 * file holds "off". A grant opens Restore and records "on", and a denial returns to Main2Activity.
 * Any other stored value opens Restore straight away.
 */
package com.norvibex.chandresh.blacknote;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class Permission_Restore extends Activity {
    String permission = "";
    FileInputStream fileInputStream;
    FileOutputStream fileOutputStream;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission);
        // Writes the default "off" only if the flag is missing. Permission_Backup reads and writes
        // the same file, so a grant recorded there also skips the request here.
        String filePath4 = getFilesDir().getAbsolutePath() + "/PermissionOnOff";
        File f4 = new File(filePath4);
        if (f4.exists() == false) {
            try {
                fileOutputStream = openFileOutput("PermissionOnOff", Context.MODE_PRIVATE);
                fileOutputStream.write("off".getBytes());
                fileOutputStream.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String permission = "";
        try {
            fileInputStream = openFileInput("PermissionOnOff");
            // One read fills the buffer sized from available(), giving the whole flag text.
            byte b[] = new byte[fileInputStream.available()];
            while (fileInputStream.read(b) != -1) {

            }
            permission = new String(b);
            fileInputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The exact text "off" means no grant has been recorded yet; "on" or other content takes
        // the else branch to Restore.
        if (permission.equals("off")) {
            PermissionListener permissionlistener = new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    Intent i = new Intent(Permission_Restore.this, Restore.class);
                    startActivity(i);
                    Toast.makeText(Permission_Restore.this, "Permission granted", Toast.LENGTH_SHORT).show();
                    try {
                        // Records the grant after Restore has been started. If the write fails,
                        // the flag stays "off" and the next visit asks again.
                        fileOutputStream = openFileOutput("PermissionOnOff", Context.MODE_PRIVATE);
                        fileOutputStream.write("on".getBytes());
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                    Intent i = new Intent(Permission_Restore.this, Main2Activity.class);
                    startActivity(i);
                    Toast.makeText(Permission_Restore.this, "Permission not granted", Toast.LENGTH_SHORT).show();
                }
            };

            // Both storage permissions are checked together, and the result arrives through the
            // listener above.
            TedPermission.with(this)
                    .setPermissionListener(permissionlistener)
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();

        } else {

            Intent in1 = new Intent(Permission_Restore.this, Restore.class);
            startActivity(in1);
        }


    }
}
