/*
 * Pins down how Reflection indexes a hierarchy whose subclass shadows a superclass field. The
 * tests cover which Field each name maps to, when getter and setter lookups succeed or give null,
 * when the method index is filled, and what clear leaves behind. Each test builds its own
 * Reflection, so no index state carries over between them.
 */
package com.melrolin;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import org.junit.jupiter.api.Test;

class ReflectionTest {
    static class Base {
        String name;
        int age;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getAge() { return age; }
        /**
         * Takes Integer while the field is int, so the exact-type setter lookup rejects it.
         */
        public void setAge(Integer age) { this.age = age; }
    }

    static class Sub extends Base {
        /**
         * Shadows Base.name, and the index maps the name to Base's field rather than this one.
         */
        String name;
        String city;
        int hidden;
        public String getCity() { return city; }
        public void setCity(String city) { this.city = city; }
    }

    @Test
    void indexesFieldsOfEveryLevelWithShadowedNameMappedToSuperclass() throws Exception {
        Reflection<Sub> reflection = new Reflection<>(Sub.class);
        assertEquals(Sub.class.getDeclaredField("city"), reflection.get("city"));
        assertEquals(Base.class.getDeclaredField("age"), reflection.get("age"));
        assertEquals(Base.class, reflection.get("name").getDeclaringClass());
        // Names are counted once across levels: name, city and hidden from Sub plus age from Base
        // make 4.
        assertEquals(4, reflection.getFields().size());
    }

    @Test
    void findsGettersOfEveryLevelAndNullForMissingOnes() throws Exception {
        Reflection<Sub> reflection = new Reflection<>(Sub.class);
        Sub sub = new Sub();
        sub.city = "Tana";
        ((Base) sub).name = "Ana";
        assertEquals("Tana", reflection.getter("city").invoke(sub));
        Method[] byName = reflection.getters("name", "hidden", "unknown");
        assertEquals("Ana", byName[0].invoke(sub));
        // hidden has a field but no accessor and unknown has neither, so both slots hold null
        // instead of the array getting shorter.
        assertNull(byName[1]);
        assertNull(byName[2]);
        Method[] byField = reflection.getters(Base.class.getDeclaredField("age"), Sub.class.getDeclaredField("city"));
        // The int field's default 0 comes back boxed as an Integer.
        assertEquals(0, byField[0].invoke(sub));
        assertEquals("Tana", byField[1].invoke(sub));
    }

    @Test
    void findsSettersOnlyWithTheFieldsExactType() throws Exception {
        Reflection<Sub> reflection = new Reflection<>(Sub.class);
        Sub sub = new Sub();
        reflection.setter("city").invoke(sub, "Tana");
        Method[] setters = reflection.setters("name", "age");
        setters[0].invoke(sub, "Ana");
        assertEquals("Tana", sub.city);
        assertEquals("Ana", sub.getName());
        assertNull(setters[1]);
        assertNull(reflection.setters(Sub.class.getDeclaredField("hidden"))[0]);
    }

    @Test
    void indexesMethodsOfEveryLevelOnlyAfterInitMethods() throws Exception {
        Reflection<Sub> reflection = new Reflection<>(Sub.class);
        assertTrue(reflection.getMethods().isEmpty());
        reflection.initMethods();
        assertTrue(reflection.getMethods().containsKey("getCity"));
        assertTrue(reflection.getMethods().containsKey("setAge"));
        // Methods inherited from Object are kept out of the index.
        assertFalse(reflection.getMethods().containsKey("hashCode"));
    }

    @Test
    void clearEmptiesEveryIndex() throws Exception {
        Reflection<Sub> reflection = new Reflection<>(Sub.class);
        reflection.initMethods();
        reflection.clear();
        // After clear, a second initMethods call still leaves the method index empty.
        reflection.initMethods();
        assertTrue(reflection.getFields().isEmpty());
        assertTrue(reflection.getGetter().isEmpty());
        assertTrue(reflection.getSetter().isEmpty());
        assertTrue(reflection.getMethods().isEmpty());
    }
}
