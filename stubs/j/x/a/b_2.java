package j.x.a;

/** Stand-in for the database handle of the app's database layer (see README, stubs/). */
public interface b_2 {
}
