package h.j.a.b.b;

import h.j.a.b.a.f_2;

/** Stand-in: the chat UI configuration: the chat configuration and the event listener. */
public class g_2 {
    final f_2 chat;
    final a listener;

    g_2(f_2 chat, a listener) {
        this.chat = chat;
        this.listener = listener;
    }

    public static class b {
        private f_2 chat;
        private a listener;

        public b a(f_2 chat) {
            this.chat = chat;
            return this;
        }

        /** A chat window option; the stand-in has no window. */
        public b a(boolean option) {
            return this;
        }

        public b a(a listener) {
            this.listener = listener;
            return this;
        }

        public g_2 a() {
            return new g_2(chat, listener);
        }
    }
}
