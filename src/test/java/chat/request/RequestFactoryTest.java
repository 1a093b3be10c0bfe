/*
 * Checks that the request factory builds LiveAgent HTTP requests whose URL is built from the pod,
 * whose session key, affinity and sequence headers come from the session and the sequence
 * argument, and whose body is Gson JSON. It also checks that a null pod is refused with a
 * NullPointerException. describe flattens a request into one string, so each assertion checks URL,
 * headers and body at once.
 */
package chat.request;

import static org.junit.Assert.assertEquals;

import common.client.SessionInfo;
import common.http.HttpRequest;

import com.google.gson.Gson;

import org.junit.Test;

public class RequestFactoryTest {
    private final RequestFactory factory = new RequestFactory();
    private final SessionInfo session = new SessionInfo("id", "key", "aff");

    private static String describe(HttpRequest request) throws Exception {
        return request.url() + " " + request.headers().get("x-liveagent-session-key") + " "
                + request.headers().get("x-liveagent-affinity") + " "
                + request.headers().get("x-liveagent-sequence") + " " + request.body();
    }

    @Test
    public void requestsCarryTheirTextInTheBody() throws Exception {
        MessageRequest message = factory.createMessageRequest("Hi", session);
        assertEquals("https://pod/chat/rest/Chasitor/ChatMessage key aff 3 {\"text\":\"Hi\"}",
                describe(message.createRequest("pod", new Gson(), 3)));
        assertEquals("https://pod/chat/rest/Chasitor/ChasitorSneakPeek key aff 4 {\"text\":\"Hel\"}",
                describe(factory.createSneakPeekRequest(new StringBuilder("Hel"), session)
                        .createRequest("pod", new Gson(), 4)));
        // The batch wraps the message request under its noun, so the nested "object" is the same
        // {"text":"Hi"} body the message request sends on its own.
        assertEquals("https://pod/chat/rest/System/MultiNoun key aff 5 "
                        + "{\"nouns\":[{\"noun\":\"Chasitor/ChatMessage\",\"object\":{\"text\":\"Hi\"}}]}",
                describe(factory.createBatchRequest(session, new BatchRequest.BatchItem("Chasitor/ChatMessage",
                        message)).createRequest("pod", new Gson(), 5)));
    }

    @Test
    public void nullPodIsRefused() {
        // The exception is caught and its message compared, and the test returns; reaching the
        // throw below means nothing was thrown.
        try {
            factory.createChatEndRequest(session).createRequest(null, new Gson(), 1);
        } catch (NullPointerException e) {
            assertEquals("LiveAgent Pod must not be null", e.getMessage());
            return;
        }
        throw new AssertionError("no exception");
    }
}
