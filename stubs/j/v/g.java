package j.v;

/** Stand-in base of the app's database (see README, stubs/): holds its open helper and its
 *  invalidation tracker. */
public abstract class g {
    public f a;
    public j.x.a.c b;

    /** Prepares the database; the file is created or opened on the helper's first use. */
    public void a(a configuration) {
        b = e(configuration);
        a = d();
    }

    public abstract f d();

    public abstract j.x.a.c e(a configuration);
}
