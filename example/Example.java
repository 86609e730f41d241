/*
 * Walks through the library's public calls on a small two-level class pair. Reflection indexes
 * Sub's fields across Sub and Base, hands out getter and setter Methods that are invoked on a live
 * instance, fills its method index only after initMethods, and is then emptied by clear. Wrapper
 * is built from Base alone and queried for accessors, and Spy prints a memory snapshot.
 */
import com.melrolin.Reflection;
import com.melrolin.Wrapper;
import com.melrolin.spy.Spy;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Shows each feature of the library once. Run after the build:
 * java -cp target/classes example/Example.java
 */
public class Example {
    public static class Base {
        String name;
        /**
         * No getter or setter exists for this field, so the lookups by its name at the getters
         * call below come back null.
         */
        int hidden;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
    public static class Sub extends Base {
        int age;
        public int getAge() { return age; }
        public void setAge(int age) { this.age = age; }
    }

    public static void main(String[] args) throws Exception {
        Reflection<Sub> reflection = new Reflection<>(Sub.class);
        System.out.println("get(\"name\"): " + reflection.get("name"));
        System.out.println("fields: " + reflection.getFields().keySet());

        Sub sub = new Sub();
        reflection.setter("name").invoke(sub, "Ana");
        // The returned array lines up with the requested names, so index 0 holds the setter for
        // age.
        Method[] setters = reflection.setters("age", "unknown");
        System.out.println("setters(age, unknown): " + Arrays.toString(setters));
        setters[0].invoke(sub, 30);
        System.out.println("getter(name) gives: " + reflection.getter("name").invoke(sub));
        Method[] getters = reflection.getters("age", "hidden", "unknown");
        System.out.println("getters(age, hidden, unknown): " + Arrays.toString(getters));
        System.out.println("getAge gives: " + getters[0].invoke(sub));

        // The method index stays empty until this call fills it.
        reflection.initMethods();
        System.out.println("methods: " + reflection.getMethods().keySet());

        reflection.clear();
        System.out.println("after clear: fields " + reflection.getFields() + ", getters " + reflection.getGetter()
                + ", setters " + reflection.getSetter() + ", methods " + reflection.getMethods());

        // Wrapper only finds accessors declared on the class it is given, so Base is passed with
        // its own fields to reach getName and setName.
        Wrapper wrapper = new Wrapper(Base.class, Base.class.getDeclaredFields());
        System.out.println("Wrapper findGetter(name): " + wrapper.findGetter("name"));
        System.out.println("Wrapper findSetter(name): " + wrapper.findSetter("name"));

        System.out.println("Spy.memoryUsed(): " + Spy.memoryUsed());
    }
}
