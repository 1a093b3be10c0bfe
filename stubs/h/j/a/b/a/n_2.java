package h.j.a.b.a;

import h.j.a.b.a.q.c;
import h.j.a.b.a.q.j_2;

/** Stand-in: the chat session's state listener. */
public interface n_2 {
    void a(j_2 state);

    void a(c endReason);
}
