// Stand-in for the Play Billing library's bundled list factory; only what the app's own files name.
package p6;

public final class c_2 {
    /** A list of the one element. */
    public static <E> d_2<E> n(E element) {
        d_2<E> list = new d_2<>();
        list.add(element);
        return list;
    }
}
