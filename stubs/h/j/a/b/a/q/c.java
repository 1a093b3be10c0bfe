package h.j.a.b.a.q;

/** Stand-in: why a chat session ended. */
public enum c {
    EndedByAgent,
    EndedByClient
}
