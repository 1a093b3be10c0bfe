/*
 * Starts the host and calls each of the six channel names with an unknown method; every one must
 * answer "notImplemented", which shows it is registered. The assertion message names the failing
 * channel.
 */
package host;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostWiringTest {

    @Test
    public void allSixChannelsAreRegisteredAndAnswer() {
        HostExample host = new HostExample();
        host.start();
        for (String channel : new String[]{"shopify", "salesforce_case_form", "salesforce_live_chat",
                "kochava_tracker", "welrovex", "salesforce_marketing_cloud"}) {
            assertEquals(channel, "notImplemented", host.call(channel, "unknown", null));
        }
    }
}
