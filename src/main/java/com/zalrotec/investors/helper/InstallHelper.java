/*
 * Gives each app installation a stable random identifier. The first call creates a private file
 * holding a random UUID string, and every call after that returns the contents cached in a static
 * field. id is synchronized, so concurrent first calls in one process cannot both write the file.
 * On any failure it logs a warning and returns an empty string without caching, so a later call
 * tries again.
 */
package com.zalrotec.investors.helper;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

import trikita.log.Log;

public class InstallHelper {

    /** Name of the file holding the installation id. */
    private static final String INSTALLATION = "installation";
    private static String sID = null;

    public synchronized static String id(Context context) {

        if (sID == null) {
            File installation = new File(context.getFilesDir(), INSTALLATION);
            try {
                if (!installation.exists())
                    writeInstallationFile(context);

                sID = readInstallationFile(installation);
            } catch (Exception e) {
                Log.w("Could not get installation id", e);
                return "";
            }
        }

        return sID;
    }

    private static String readInstallationFile(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        try {
            byte[] bytes = new byte[(int) f.length()];
            f.readFully(bytes);
            return new String(bytes);
        } finally {
            f.close();
        }
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    private static void writeInstallationFile(Context context) throws IOException {
        FileOutputStream out = context.openFileOutput(INSTALLATION, Context.MODE_PRIVATE);

        try {
            // randomUUID gives a 36-character string that is written with the default charset and
            // read back by readInstallationFile the same way.
            String id = UUID.randomUUID().toString();
            out.write(id.getBytes());
        }

        finally {
            if(out != null)
                out.close();
        }

    }

}
