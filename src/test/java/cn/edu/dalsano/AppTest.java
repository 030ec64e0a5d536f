package cn.edu.dalsano;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Base of the screen tests: one stub server for the run, and a fresh install before and after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestSupport.server();
    }

    @Before
    public void freshStart() {
        TestSupport.freshInstall();
    }

    @After
    public void cleanUp() {
        TestSupport.freshInstall();
    }
}
