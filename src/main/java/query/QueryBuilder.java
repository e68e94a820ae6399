package query;

public final class QueryBuilder {
    /** Appends the value and the tail to the query so far. */
    public static String finish(StringBuilder query, int value, String tail) {
        return query.append(value).append(tail).toString();
    }
}
