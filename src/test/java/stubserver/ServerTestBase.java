package stubserver;

import org.junit.After;
import org.junit.Before;

/** The stand-in server on a free port, for the tests of its own rules. */
abstract class ServerTestBase {
    StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }
}
