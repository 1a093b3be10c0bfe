/*
 * Builds one of each chat request from a RequestFactory for a single session and prints each one's
 * URL, headers and body. Every request is turned into an HttpRequest for the same pod, with a new
 * Gson and a sequence number that starts at 1 and rises by one per request.
 */
package chat;

import chat.request.BatchRequest;
import chat.request.RequestFactory;

import common.client.SessionInfo;
import common.client.request.ApiRequest;
import common.http.HttpRequest;

import com.google.gson.Gson;

/**
 * The chat requests library example: builds each RequestFactory request for one session and
 * prints its URL, headers and body. Run: mvn -B -o -q test-compile exec:java
 * -Dexec.classpathScope=test -Dexec.mainClass=chat.RequestsExample [-Dpod=HOST]
 */
public class RequestsExample {

    public static void main(String[] args) throws Exception {
        RequestFactory factory = new RequestFactory();
        SessionInfo session = new SessionInfo("session-id-1", "session-key-1", "affinity-1");
        // The pod host comes from the pod system property, with a fixed example host when it is
        // not set.
        String pod = System.getProperty("pod", "d.la1-c1-ord.example.com");
        // The message request is built once and used twice: as a request of its own and as the
        // item inside the batch request.
        ApiRequest message = factory.createMessageRequest("Where is my order?", session);
        ApiRequest[] requests = {
            factory.createSessionRequest(new SessionContext("org-1", "deployment-1", "button-1", "Vera"), session),
            message,
            factory.createSneakPeekRequest("Where is my ord", session),
            factory.createTypingRequest(session),
            factory.createNotTypingRequest(session),
            factory.createBatchRequest(session, new BatchRequest.BatchItem("Chasitor/ChatMessage", message)),
            factory.createChatEndRequest(session),
            factory.createTokenRequest("instance-1", "branding-1", "Bearer token-1"),
        };
        int sequence = 1;
        for (ApiRequest request : requests) {
            // sequence++ passes the current number and then increments it, so the eight requests
            // get 1 through 8 in array order.
            HttpRequest http = request.createRequest(pod, new Gson(), sequence++);
            System.out.println(http.url() + "\n" + http.headers() + http.body() + "\n");
        }
    }
}
