/*
 * Schedules work for a transport context at a given attempt number, with an optional extra flag.
 */
package app.sync;

import transport.TransportContext;

public interface TaskScheduler {

    void schedule(TransportContext request, int attemptNumber);

    void scheduleWithFlag(TransportContext request, int attemptNumber, boolean flag);
}
