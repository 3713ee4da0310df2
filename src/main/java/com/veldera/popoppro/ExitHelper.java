package com.veldera.popoppro;

import android.os.Process;

/**
 * Ends the app: Home's and MainActivityTwo's back call it when there is nothing left to close.
 */
public final class ExitHelper {

    private ExitHelper() {}

    public static void exit() {
        // This ends the process outright, so no later lifecycle callback runs.
        Process.killProcess(Process.myPid());
    }
}
