/*
 * Indexes a class and each superclass below Object by field name, mapping every field to its Field
 * and to the getter and setter found for it. The class constructor runs initWrapper first,
 * building one Wrapper per hierarchy level; initgetter and initsetter then read those Wrappers, so
 * they depend on initWrapper having run. Lookups by name return null for unknown fields or missing
 * accessors.
 */
package com.melrolin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public final class Reflection<T> {
    HashMap<String,Method> getter=new HashMap<>();
    HashMap<String,Method> setter=new HashMap<>();
    HashMap<String,Field> fields=new HashMap<>();
    /**
     * Level 0 is the inspected class, 1 its direct superclass and so on; for C extends B extends
     * Object it holds 0 to C and 1 to B.
     */
    HashMap<Integer,Wrapper> fieldlevel=new HashMap<>();
    HashMap<String,Method> methods=new HashMap<>();
    Class<T> classe;
    public Reflection(Class<T> object) throws Exception {
        this.classe=object;
        this.initAll();
    }
    /**
     * Leaves classe null, so calling initAll on this instance throws from getDeclaredFields in
     * initWrapper.
     */
    public Reflection(){

    }
    public void initAll() throws Exception {
        initWrapper();
        initgetter();
        initsetter();
    }
    public Field get(String field){
        return this.fields.get(field);
    }
    public void initWrapper() throws Exception {
        Class c=classe;
        Field [] field=c.getDeclaredFields();
        this.fieldlevel.put(0, new Wrapper(c,field));
        for(Field f:field){
            this.fields.put(f.getName(),f);
        }
        Class c1;
        Integer level=1;
        // walk up the hierarchy until java.lang.Object
        while((c1=c.getSuperclass())!=null&&c1!=Object.class){
                Field [] temp=c1.getDeclaredFields();
                for(Field f:temp){
                    this.fields.put(f.getName(),f);
                }
                // Ancestor fields are put after the subclass's, so a name declared at both levels
                // ends up mapped to the ancestor's Field.
                this.fieldlevel.put(level++, new Wrapper(c1,temp));
                c=c1;
        }
    }
    /**
     * Not run by initAll: call it after initWrapper, since it reads the level Wrappers; same-named
     * methods, such as overloads, keep only whichever is put last.
     */
    public void initMethods(){
        this.fieldlevel.values().forEach((i) -> {
            Method[] liste= i.getC().getDeclaredMethods();
            for(Method j:liste){
                this.methods.put(j.getName(), j);
            }
        });
    }

    public HashMap<String, Method> getMethods() {
        return methods;
    }

    public void setMethods(HashMap<String, Method> methods) {
        this.methods = methods;
    }
    
    /**
     * Stores, for each field of each level, the matching getter or null; a name repeated across
     * levels keeps the value from the level iterated last.
     */
    public void initgetter() throws Exception {
        for(Integer level : this.fieldlevel.keySet()){
            Wrapper temp=this.fieldlevel.get(level);
            Field [] listef=temp.getFields();  
            for(Field j:listef){
                Method met=temp.findGetter(j.getName());
                this.getter.put(j.getName(),met);
            }
        }
    }
    public void initsetter() throws Exception {
        for(Integer level : this.fieldlevel.keySet()){
            Wrapper temp=this.fieldlevel.get(level);
            Field [] listef=temp.getFields();
            for(Field j:listef){
                Method met=temp.findSetter(j.getName());
                this.setter.put(j.getName(),met);
            }
        }
    }
    public Method getter(String field){
        return this.getter.get(field);
    }
    public Method setter(String field){
        return this.setter.get(field);
    }
    /**
     * Results keep the argument positions, with null where a name has no getter, so callers must
     * check each entry.
     */
    public Method[] getters(String... field){
        Method[] retour=new Method[field.length];
        for(int i=0;i<field.length;i++){
            retour[i]=this.getter(field[i]);
        }
        return retour;
    }
    public Method[] setters(String... field){
        Method[] retour=new Method[field.length];
        for(int i=0;i<field.length;i++){
            retour[i]=this.setter(field[i]);
        }
        return retour;
    }
    public Method[] getters(Field... field){
        Method[] retour=new Method[field.length];
        for(int i=0;i<field.length;i++){
            retour[i]=this.getter(field[i].getName());
        }
        return retour;
    }
    public Method[] setters(Field... field){
        Method[] retour=new Method[field.length];
        for(int i=0;i<field.length;i++){
            retour[i]=this.setter(field[i].getName());
        }
        return retour;
    }
    /**
     * Returns the internal map itself, so changes made by the caller alter later lookups.
     */
    public HashMap<String, Method> getGetter() {
        return getter;
    }
    
    public void setGetter(HashMap<String, Method> getter) {
        this.getter = getter;
    }

    public HashMap<String, Method> getSetter() {
        return setter;
    }

    public void setSetter(HashMap<String, Method> setter) {
        this.setter = setter;
    }

    public HashMap<String, Field> getFields() {
        return fields;
    }

    public void setFields(HashMap<String, Field> fields) {
        this.fields = fields;
    }
    
    /**
     * Keeps classe, so initAll can rebuild every map for the same class afterward.
     */
    public void clear(){
        this.fields.clear();
        this.fieldlevel.clear();
        this.getter.clear();
        this.setter.clear();
        this.methods.clear();
    }
}
