/*
 * Reads the JVM's current heap usage, with init, used, committed and max bytes, from the platform
 * memory MXBean.
 */
package com.melrolin.spy;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryUsage;

public class Spy {
    public static MemoryUsage memoryUsed(){
        MemoryMXBean memoryMXBean=ManagementFactory.getMemoryMXBean();
        return memoryMXBean.getHeapMemoryUsage();
    }
}
