// Stand-in host: what only a person would see or hear (text drawn, sounds, particles, chat and action bar), as a plain list.
package host;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Seen {
    public record Entry(String kind, List<Object> what) {}

    public static final List<Entry> ALL = new CopyOnWriteArrayList<>();

    public static void add(String kind, Object... what) {
        ALL.add(new Entry(kind, List.of(what)));
    }

    public static List<List<Object>> of(String kind) {
        return ALL.stream().filter(e -> e.kind.equals(kind)).map(Entry::what).toList();
    }
}
