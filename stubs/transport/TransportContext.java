// Stand-in for the data transport library's TransportContext (a backend that events go to); only
// what the app's own files name. The real library can't be used as those files call it.
package transport;

public class TransportContext {
}
