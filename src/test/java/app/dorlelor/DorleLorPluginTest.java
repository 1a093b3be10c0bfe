/*
 * Drives the salesforce_live_chat channel through HostExample with a chat script written to a
 * temporary file. open sets the chat.script property to that file for the openLiveChat call and
 * clears it afterwards. The test checks which events the host records for the script's lines, and
 * in what order.
 */
package app.dorlelor;

import static org.junit.Assert.assertEquals;

import host.HostExample;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DorleLorPluginTest {
    private static final String CHANNEL = "salesforce_live_chat";

    private HostExample open(String script) throws Exception {
        Path file = Files.createTempFile("chat", ".script");
        Files.writeString(file, script);
        System.setProperty("chat.script", file.toString());
        HostExample host = new HostExample();
        host.start();
        assertEquals("success null", host.call(CHANNEL, "openLiveChat", Map.of("liveAgentPod", "pod.example",
                "orgId", "org", "deploymentId", "dep", "buttonId", "button")));
        System.clearProperty("chat.script");
        return host;
    }

    private static String event(String method) {
        return "event " + CHANNEL + " " + method + " null";
    }

    @Test
    public void openLiveChatForwardsScriptedEventsInOrder() throws Exception {
        // The four lines yield agentJoined, messageReceived, messageSent and endedByAgent, one
        // event per line in script order.
        HostExample host = open("agent joins Ann\nagent says Hi\nvisitor says Hello\nagent ends\n");
        assertEquals(Arrays.asList(event("agentJoined"), event("messageReceived"), event("messageSent"),
                event("endedByAgent")), host.events);
        // closeLiveChat replies notImplemented.
        assertEquals("notImplemented", host.call(CHANNEL, "closeLiveChat", null));

        // A second host opened with only a visitor ending records endedByUser alone.
        assertEquals(Arrays.asList(event("endedByUser")), open("visitor ends\n").events);
    }
}
