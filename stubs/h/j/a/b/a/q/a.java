package h.j.a.b.a.q;

/** Stand-in: the agent who joined the chat. */
public class a {
    final String name;

    public a(String name) {
        this.name = name;
    }
}
