/*
 * Finishes the shared activity, then ends the whole process with status 0.
 */
package app.billing;

public final class ExitRunnable implements Runnable {
	@Override
	public void run() {
		ConsentManager.activity.finish();
		System.exit(0);
	}
}
