package j.x.a.f;

import android.database.sqlite.SQLiteDatabase;

import j.x.a.b_2;

/** The database handle on android.database.sqlite (stand-in, see README, stubs/). */
public class a implements b_2 {
    public final SQLiteDatabase a;

    public a(SQLiteDatabase a) {
        this.a = a;
    }
}
