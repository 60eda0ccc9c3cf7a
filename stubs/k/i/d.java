package k.i;

/** Stand-in holder of the marker interface that app.util.NullValue implements (see README, stubs/). */
public class d {
    public interface b_2<T> {
    }
}
