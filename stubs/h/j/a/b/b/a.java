package h.j.a.b.b;

import h.j.a.b.a.q.g_2;

/** Stand-in: the chat UI's event listener. */
public interface a {
    /** The visitor sent a message. */
    void a(String message);

    void a(g_2 message);

    void a(h.j.a.b.a.q.a agent);

    void a();

    void a(h.j.a.b.a.q.l_2.a status);

    void a(boolean connectionRequired);

    void a(h.j.a.b.a.q.f_2.a status);

    void a(h.j.a.b.a.q.m_2.a error);
}
