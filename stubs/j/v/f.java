package j.v;

import androidx.lifecycle.LiveData;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

/** Stand-in invalidation tracker (see README, stubs/): the lists it hands out load when observed and
 *  load again after each write to their table, if the tracker knows that table. */
public class f {
    private final List<String> tables;
    private final Set<Query<?>> queries = Collections.newSetFromMap(new WeakHashMap<>());

    public f(g database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tables) {
        this.tables = Arrays.asList(tables);
    }

    public synchronized <T> LiveData<T> a(String table, Callable<T> query) {
        Query<T> live = new Query<>(table, query);
        queries.add(live);
        return live;
    }

    /** Tells the observed lists of the table that it was written. */
    public synchronized void b(String table) {
        if (!tables.contains(table)) return;
        for (Query<?> live : queries) {
            if (live.table.equals(table) && live.hasActiveObservers()) live.load();
        }
    }

    private static class Query<T> extends LiveData<T> {
        final String table;
        final Callable<T> query;

        Query(String table, Callable<T> query) {
            this.table = table;
            this.query = query;
        }

        @Override
        protected void onActive() {
            load();
        }

        void load() {
            try {
                postValue(query.call());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
