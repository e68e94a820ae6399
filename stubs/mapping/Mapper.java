// Stand-in for the data transport library's row-mapping function; only what the app's own files name.
package mapping;

public interface Mapper {
    Object apply(Object obj);
}
