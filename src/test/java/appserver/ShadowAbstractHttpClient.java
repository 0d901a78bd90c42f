// Test helper for the app's server stand-in: under Robolectric the app's org.apache.http client is
// Maven's httpclient 4.3, whose DefaultHttpClient routes straight to the host; the Android platform's
// copy asks the JVM's ProxySelector. This shadow gives the host that platform behaviour, so the app's
// HttpUtil and FileUploader reach the stand-in through the proxy setting like the other clients.
// Registered in src/test/resources/robolectric.properties (shadows, instrumentedPackages).
package appserver;

import java.net.ProxySelector;

import org.apache.http.conn.routing.HttpRoutePlanner;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(AbstractHttpClient.class)
public class ShadowAbstractHttpClient {
    @RealObject
    private AbstractHttpClient realClient;

    @Implementation
    protected HttpRoutePlanner createHttpRoutePlanner() {
        return new ProxySelectorRoutePlanner(realClient.getConnectionManager().getSchemeRegistry(),
                ProxySelector.getDefault());
    }
}
