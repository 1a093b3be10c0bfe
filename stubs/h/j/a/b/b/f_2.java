package h.j.a.b.b;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import h.j.a.b.a.n_2;
import h.j.a.b.a.q.c;
import h.j.a.b.a.q.j_2;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: the chat client. c(activity) starts a session that plays the script file named by the
 * chat.script setting ("agent joins NAME", "agent says TEXT", "visitor says TEXT", "agent ends",
 * "visitor ends", a step a line) through the listeners, a step per main looper turn.
 */
public class f_2 {
    private final g_2 config;
    private final List<n_2> stateListeners = new ArrayList<>();
    private String agent;

    f_2(g_2 config) {
        this.config = config;
    }

    public void a(n_2 stateListener) {
        stateListeners.add(stateListener);
    }

    public void c(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            for (String line : Files.readAllLines(Paths.get(System.getProperty("chat.script", "stubs/chat.script")))) {
                if (!line.isBlank()) {
                    handler.post(() -> play(line.trim().split(" ", 3)));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void play(String[] step) {
        String text = step.length > 2 ? step[2] : "";
        switch (step[0] + " " + step[1]) {
            case "agent joins":
                agent = text;
                config.listener.a(new h.j.a.b.a.q.a(text));
                break;
            case "agent says":
                config.listener.a(new h.j.a.b.a.q.g_2(agent, text));
                break;
            case "visitor says":
                config.listener.a(text);
                break;
            case "agent ends":
                end(c.EndedByAgent);
                break;
            case "visitor ends":
                end(c.EndedByClient);
                break;
            default:
                throw new IllegalArgumentException("Unknown chat script step: " + String.join(" ", step));
        }
    }

    private void end(c reason) {
        for (n_2 listener : stateListeners) {
            listener.a(reason);
            listener.a(j_2.Disconnected);
        }
    }
}
