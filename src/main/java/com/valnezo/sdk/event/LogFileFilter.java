package com.valnezo.sdk.event;

import java.io.File;
import java.io.FileFilter;

/**
 * EventLog uses this to list its queue files in the events directory.
 */
class LogFileFilter implements FileFilter {

    final EventLog eventLog;

    LogFileFilter(EventLog eventLog) {
        this.eventLog = eventLog;
    }

    @Override
    public boolean accept(File pathname) {
        // Only accept regular files with the ".dtlog" extension
        return (pathname.isFile() && pathname.getName().endsWith(".dtlog"));
    }

}
