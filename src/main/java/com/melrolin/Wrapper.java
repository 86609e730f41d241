/*
 * Holds one class's declared fields and, in parallel arrays, the accessors that class itself
 * declares for them, found at construction by JavaBeans-style names. The constructor runs
 * initgetter and initsetter, after which findGetter and findSetter search those arrays by field
 * name.
 */
package com.melrolin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;

public final class Wrapper {
    Class c;
    Field [] fields;
    Method [] getters;
    Method [] setters;
    String prefix_get="get";
    String prefix_set="set";
    public Wrapper(Class c,Field [] fields) throws Exception{
        this.c=c;
        this.fields=fields;
        this.initgetter();
        this.initsetter();
    }

    public Class getC() {
        return c;
    }

    public void setC(Class c) {
        this.c = c;
    }

    public Field[] getFields() {
        return fields;
    }

    public void setFields(Field[] fields) {
        this.fields = fields;
    }
    /**
     * Locale.ROOT keeps the case mapping independent of the default locale; null and empty strings
     * are returned unchanged.
     */
    public static String ucfirst(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        return str.substring(0, 1).toUpperCase(Locale.ROOT) + str.substring(1);
    }
    /**
     * Looks only at methods declared on this class with no parameters, named get plus the
     * capitalized field name, e.g. field age gives getAge; a miss adds null so index i still
     * matches fields[i].
     */
    public void initgetter() throws Exception {
        ArrayList<Method> retour=new ArrayList<>();
        for(Field f:this.fields){
            String fieldname= ucfirst(f.getName());
            String toSearch=this.prefix_get+fieldname;
            try{
                Method met=this.c.getDeclaredMethod(toSearch);
                retour.add(met);
            }catch (NoSuchMethodException | SecurityException ex) {
                retour.add(null);
            }
        }
        this.getters=retour.toArray(new Method[retour.size()]);
    }
    public void initsetter() throws Exception{
        ArrayList<Method> retour=new ArrayList<>();
        for(Field f:this.fields){
            String fieldname= ucfirst(f.getName());
            String toSearch=this.prefix_set+fieldname;
            try{
                // The setter must take exactly the field's declared type, so setAge(Integer) is
                // not found for an int field age.
                Method met=this.c.getDeclaredMethod(toSearch,f.getType());
                retour.add(met);
            }catch (NoSuchMethodException | SecurityException ex) {
                retour.add(null);
            }
        }
        this.setters= retour.toArray(new Method[retour.size()]);
    }
    /**
     * Matches get plus the given name ignoring case, so both age and Age find getAge; returns null
     * when the field had no getter.
     */
    public Method findGetter(String namefield) throws Exception{
        for(Method i:this.getters){
            String tadiavina=this.prefix_get+namefield;
            if(i!=null){
                if(i.getName().equalsIgnoreCase(tadiavina))
                    return i;
            }
        }
        return null;
    }
    public Method findSetter(String namefield) throws Exception{
        for(Method i:this.setters){
            String tadiavina=this.prefix_set+namefield;
            if(i!=null){
                if(i.getName().equalsIgnoreCase(tadiavina))
                    return i;
            }
        }
        return null;
    }
}
