// Test helper for the app's server stand-in (stubs/appserver, written from the app's callers):
// starts it once per JVM, in-process on a free loopback port, and points the JVM's proxy setting
// at it, so the app's own network code reaches it with its URLs unchanged.
// Use: @ClassRule public static ServerRule server = new ServerRule();  (or ServerRule.start()).
package appserver;

import org.junit.rules.ExternalResource;

public class ServerRule extends ExternalResource {

    /** Starts the stand-in (once) and makes it the JVM's HTTP proxy; returns its port. */
    public static synchronized int start() {
        try {
            int port = AppServer.start(0);
            AppServer.useAsProxy();
            return port;
        } catch (java.io.IOException e) {
            throw new IllegalStateException("appserver did not start", e);
        }
    }

    @Override
    protected void before() {
        start();
    }
}
