// Stands in for the analytics library's logger and its log levels.
package com.google.analytics.tracking.android;

public class Logger {
    public LogLevel level = LogLevel.WARNING;

    public void setLogLevel(LogLevel l) { level = l; }

    public enum LogLevel { VERBOSE, INFO, WARNING, ERROR }
}
