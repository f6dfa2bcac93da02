// Stand-in for the Medallia digital feedback SDK (not served by any registry): log levels.
package com.medallia.digital.mobilesdk;

public enum MDLogLevel {
    OFF, FATAL, ERROR, WARN, INFO, DEBUG
}
