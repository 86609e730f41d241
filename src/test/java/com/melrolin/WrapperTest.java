/*
 * Checks that Wrapper matches accessors to field names in any case, finds only methods declared on
 * the given class, and that ucfirst returns null and empty strings unchanged.
 */
package com.melrolin;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class WrapperTest {
    @Test
    void findsOnlyTheClassesOwnAccessorsWhateverTheCase() throws Exception {
        Wrapper wrapper = new Wrapper(ReflectionTest.Sub.class, ReflectionTest.Sub.class.getDeclaredFields());
        assertEquals("getCity", wrapper.findGetter("city").getName());
        assertEquals("setCity", wrapper.findSetter("CITY").getName());
        assertNull(wrapper.findGetter("name"));
        assertNull(wrapper.findSetter("hidden"));
    }

    @Test
    void ucfirstLeavesNullAndEmptyAsTheyAre() {
        assertNull(Wrapper.ucfirst(null));
        assertEquals("", Wrapper.ucfirst(""));
    }
}
