/*
 * Maps a numeric id to a file of that name in the app's private files directory.
 */
package common;

import com.kxys.ttkx.cc.App;

import java.io.File;

public class FileStore {
    public static File getFile(int id) {
        return new File(App.instance.getFilesDir(), String.valueOf(id));
    }
}
