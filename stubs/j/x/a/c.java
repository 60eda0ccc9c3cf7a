package j.x.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import j.v.h;

/** Stand-in open helper of the app's database layer (see README, stubs/): creates and opens the
 *  database file through the open callback of its configuration. */
public class c extends SQLiteOpenHelper {
    public interface a {
        c a(b_2 configuration);
    }

    public static class b_2 {
        public final Context a;
        public final String b;
        public final h c;

        public b_2(Context context, String name, h callback) {
            a = context;
            b = name;
            c = callback;
        }
    }

    private final h callback;

    public c(b_2 configuration) {
        super(configuration.a, configuration.b, null, configuration.c.b.a);
        callback = configuration.c;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.a(new j.x.a.f.a(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException("No migration from version " + oldVersion + " to " + newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.b(new j.x.a.f.a(db));
    }
}
