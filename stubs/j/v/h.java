package j.v;

import android.database.Cursor;

/** Stand-in open callback (see README, stubs/): creates the tables of a new database, and opens a
 *  database only when its stored identity hash and its schema are the expected ones. */
public class h {
    public abstract static class a {
        public final int a;

        public a(int version) {
            this.a = version;
        }

        /** Creates the tables. */
        public abstract void a(j.x.a.b_2 db);

        /** Checks the live schema. */
        public abstract b_2 b(j.x.a.b_2 db);
    }

    public static class b_2 {
        public final boolean a;
        public final String b;

        public b_2(boolean valid, String message) {
            a = valid;
            b = message;
        }
    }

    public final a b;
    private final String identityHash;
    private final String legacyHash;

    public h(j.v.a configuration, a delegate, String identityHash, String legacyHash) {
        b = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    public void a(j.x.a.b_2 db) {
        b.a(db);
    }

    public void b(j.x.a.b_2 db) {
        String stored = null;
        try (Cursor cursor = ((j.x.a.f.a) db).a.rawQuery("SELECT identity_hash FROM room_master_table", null)) {
            if (cursor.moveToFirst()) stored = cursor.getString(0);
        }
        if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
            throw new IllegalStateException("Cannot verify the data integrity: the stored identity hash "
                    + stored + " is not " + identityHash + ".");
        }
        b_2 result = b.b(db);
        if (!result.a) {
            throw new IllegalStateException("The database does not have the expected schema: " + result.b);
        }
    }
}
