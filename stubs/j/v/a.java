package j.v;

import android.content.Context;

/** Stand-in database configuration of the app's database layer (see README, stubs/). */
public class a {
    /** Builds the open helper. */
    public final j.x.a.c.a a;
    public final Context b;
    /** The database file's name. */
    public final String c;

    public a(j.x.a.c.a factory, Context context, String name) {
        a = factory;
        b = context;
        c = name;
    }
}
