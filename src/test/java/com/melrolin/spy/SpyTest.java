/*
 * Checks that each Spy.memoryUsed call returns a new MemoryUsage whose used bytes include memory
 * still referenced.
 */
package com.melrolin.spy;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.management.MemoryUsage;
import org.junit.jupiter.api.Test;

class SpyTest {
    @Test
    void takesANewSnapshotThatShowsLiveAllocations() {
        MemoryUsage before = Spy.memoryUsed();
        // At 8 bytes per long this is 134,217,728 bytes, still referenced when the assertion runs.
        long[] live = new long[16 * 1024 * 1024];
        MemoryUsage after = Spy.memoryUsed();
        assertNotSame(before, after);
        assertTrue(after.getUsed() >= live.length * 8L);
    }
}
