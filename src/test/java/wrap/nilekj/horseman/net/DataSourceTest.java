/*
 * Exercises the list data sources directly against a running backend, without any list view. An
 * answer refused for lack of login must give an empty page rather than an exception. A failed next
 * page must leave the source able to ask for that same page again.
 */
package wrap.nilekj.horseman.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wrap.nilekj.horseman.AppDriver;
import wrap.nilekj.horseman.utils.okhttp.HttpManager;

@RunWith(RobolectricTestRunner.class)
public class DataSourceTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.startBackend();
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void aRefusedAnswerGivesAnEmptyPage() throws Exception {
        // No rider has logged in, so the backend answers 10054 without data.
        assertEquals(0, new AllOrderDataSource(1).refresh().size());
        assertEquals(0, new RunFeeDataSource(1).refresh().size());
    }

    @Test
    public void aNextPageThatFailsIsAskedForAgain() throws Exception {
        AppDriver.launchLoggedIn();
        NewOrderDataSource source = new NewOrderDataSource();
        assertEquals(10, source.refresh().size());
        // Saved so the host can be restored after the failing request.
        String host = System.getProperty(HttpManager.HOST_PROPERTY);
        System.setProperty(HttpManager.HOST_PROPERTY, "http://127.0.0.1:1");
        try {
            // With the host unreachable, loadMore must throw IOException; reaching fail() means it
            // returned instead.
            source.loadMore();
            fail();
        } catch (IOException expected) {
        }
        System.setProperty(HttpManager.HOST_PROPERTY, host);
        // After the failure the source still reports more, and the retried call returns the last 2
        // of the 12 orders, so the failed call did not advance the page.
        assertTrue(source.hasMore());
        assertEquals(2, source.loadMore().size());
    }
}
