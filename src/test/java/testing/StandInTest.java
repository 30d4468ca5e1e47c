package testing;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import stubs.server.StandInServer;

/** A test class against its own stand-in back end, on a phone started fresh and wiped after each test. */
public abstract class StandInTest {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Run.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void phone() {
        Run.phone();
    }

    @After
    public void wipe() {
        Run.wipe();
    }
}
