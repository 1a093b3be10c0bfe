package h.j.a.b.a.q;

/** Stand-in: the chat session states; the stand-in session reports Disconnected when it ends. */
public enum j_2 {
    Disconnected
}
