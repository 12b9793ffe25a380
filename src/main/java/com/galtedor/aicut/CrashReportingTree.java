/*
 * A Timber tree that drops all log messages and passes only error-level throwables on to
 * Crashlytics, so a throwable logged at any other level never reaches it.
 */
package com.galtedor.aicut;

final class CrashReportingTree extends timber.log.Timber.Tree {

    public CrashReportingTree() {}

    // Only errors with a throwable are forwarded to the crash reporter.
    @Override
    protected void log(int priority, String str, String message, Throwable th) {
        // Priorities follow android.util.Log: 2 verbose, 3 debug, 5 warn, 6 error.
        switch (priority) {
            case 2:
            case 3:
            case 5:
                return;
            case 6:
                if (th == null) {
                    return;
                }
                com.crashlytics.android.Crashlytics.logException(th);
                return;
            // Info (4), assert (7) and unknown priorities also fall through here and report
            // nothing.
            default:

        }
    }
}
