package quaneza.sharoncn.android.updateutil.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.app.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import appserver.Store;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The demo screen asks the server for its versions, and fetches and installs the newer one. */
    @Test
    public void demoFetchesTheServersNewerVersion() {
        Host.start();
        Map<String, Object> version = new HashMap<>();
        version.put("version", "2.0");
        version.put("versionCode", "2");
        version.put("path", "http://files.app-server.example/apk/2.0.apk");
        Map<String, Object> file = new HashMap<>();
        // The version's URL has a host the server does not name, so it is served as a file by its
        // path, and that path must equal this row's.
        file.put("path", "/apk/2.0.apk");
        // The body is the three bytes of "apk", which is why the screen must read size:3.
        file.put("base64", Base64.getEncoder().encodeToString("apk".getBytes()));
        Store.insert("versions", version);
        Store.insert("files", file);
        try {
            Activity demo = Robolectric.buildActivity(MainActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
            Intent installer = Host.waitForNextActivity(demo, 10000);
            assertEquals("application/vnd.android.package-archive", installer.getType());
            File apk = new File(installer.getData().getPath());
            assertEquals("2.0.apk", apk.getName());
            String shown = ((TextView) demo.findViewById(com.app.R.id.textView1)).getText().toString();
            assertTrue(shown, shown.contains("Path:" + apk.getPath() + "  size:3"));
        } finally {
            // Removing by identity takes out only the rows this test added, even if the Store
            // holds rows with equal content.
            Store.remove("versions", v -> v == version);
            Store.remove("files", f -> f == file);
        }
    }
}
