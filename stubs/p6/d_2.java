// Stand-in for the Play Billing library's bundled immutable list; only what the app's own files name.
package p6;

import java.util.ArrayList;

public final class d_2<E> extends ArrayList<E> {
}
