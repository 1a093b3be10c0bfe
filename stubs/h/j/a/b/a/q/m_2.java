package h.j.a.b.a.q;

/** Stand-in: a chat event type the listener names; the stand-in session never sends one. */
public class m_2 {
    public static class a {
    }
}
