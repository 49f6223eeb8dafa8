/*
 * Fetches the configured URL over HTTP and writes the whole response body to FileStore file 0. Any
 * IOException from the request or the write is printed and swallowed, so load never reports a
 * failure to its caller.
 */
package wallpaper;

import android.text.TextUtils;

import com.kxys.ttkx.cc.bean.Config;

import common.FileStore;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import network.HttpClients;

import okhttp3.Request;
import okhttp3.Response;

public class WallLoader {
    public Config config;

    /**
     * Creates the missing parent directories of the given file; the result of mkdirs is ignored.
     */
    public static void prepare(File file) {
        file.getParentFile().mkdirs();
    }

    public void load(Config config) {
        // The config is stored before the empty-URL check, so it is kept even when nothing is
        // downloaded.
        this.config = config;
        if (TextUtils.isEmpty(config.url)) return;
        // Try-with-resources closes the response even when reading the body or writing the file
        // throws.
        try (Response response = HttpClients.create(15000).newCall(new Request.Builder().url(config.url).build()).execute()) {
            Files.write(FileStore.getFile(0).toPath(), response.body().bytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
