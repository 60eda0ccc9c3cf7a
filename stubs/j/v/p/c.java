package j.v.p;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/** Stand-in description of a table (see README, stubs/): its columns, foreign keys and indices. */
public class c {
    /** A column. */
    public static class a {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;

        public a(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof a)) return false;
            a other = (a) o;
            return name.equals(other.name) && type.equalsIgnoreCase(other.type) && notNull == other.notNull
                    && primaryKeyPosition == other.primaryKeyPosition;
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name + " " + type + (notNull ? " NOT NULL" : "") + (primaryKeyPosition > 0 ? " PRIMARY KEY" : "");
        }
    }

    /** A foreign key. */
    public static class b_2 {
    }

    /** An index. */
    public static class d {
    }

    public final String name;
    public final Map<String, a> columns;
    public final Set<b_2> foreignKeys;
    public final Set<d> indices;

    public c(String name, Map<String, a> columns, Set<b_2> foreignKeys, Set<d> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Reads the table as the database holds it. */
    public static c a(j.x.a.b_2 db, String table) {
        Map<String, a> columns = new HashMap<>();
        try (Cursor cursor = ((j.x.a.f.a) db).a.rawQuery(
                "SELECT name, type, \"notnull\", pk FROM pragma_table_info(?)", new String[] {table})) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                columns.put(name, new a(name, cursor.getString(1), cursor.getInt(2) != 0, cursor.getInt(3), null, 0));
            }
        }
        return new c(table, columns, new HashSet<>(), new HashSet<>());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof c)) return false;
        c other = (c) o;
        return name.equals(other.name) && columns.equals(other.columns) && foreignKeys.equals(other.foreignKeys)
                && indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns);
    }

    @Override
    public String toString() {
        return name + new TreeMap<>(columns).values();
    }
}
