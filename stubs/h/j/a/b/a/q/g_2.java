package h.j.a.b.a.q;

/** Stand-in: a chat message from the agent. */
public class g_2 {
    final String agentName;
    final String text;

    public g_2(String agentName, String text) {
        this.agentName = agentName;
        this.text = text;
    }
}
