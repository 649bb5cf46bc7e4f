/*
 * Keeps a mutable map from parameter name to a value plus a literal-or-string flag. setStringParam
 * and setLiteralParam differ only in that flag, and both turn a null value into "". As a result,
 * getParam returns null only for an absent name, while a name set to null reads back as "".
 * isLiteralParam likewise returns false for an absent name.
 */
package com.pelvaro.wing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * This class is mutable
 */
public class ClientParams
{
    // the hash of name-value pairs
    private HashMap params = null;
    
    public ClientParams()
    {
        params = new HashMap();
    }
    
    /**
     * Copies the map entries into a new map, so adding or removing names on either object does not
     * affect the other. The ParamRecord instances are shared, which is harmless because a record
     * has no setters.
     */
    public ClientParams(ClientParams params)
    {
        if (params == null)
            throw new IllegalArgumentException("ClientParams copy ctor cannot have null param");
        this.params = new HashMap();
        this.params.putAll(params.params);
    }
    
    public String getParam(String name)
    {
        ParamRecord p = (ParamRecord)params.get(name);
        if (p != null)
        {
            return p.value();
        }
        return null;
    }
    
    public boolean isLiteralParam(String name)
    {
        ParamRecord p = (ParamRecord)params.get(name);
        if (p != null)
        {
            return p.isLiteral();
        }
        return false;
    }

    public void setStringParam(String name, String value)
    {
        ParamRecord p = new ParamRecord(value == null ? "" : value, 
            false);
        params.put(name,p);
    }

    public void setLiteralParam(String name, String value)
    {
        ParamRecord p = new ParamRecord(value == null ? "" : value, 
            true);
        params.put(name,p);
    }
    
    public void removeParam(String name)
    {
        params.remove(name);
    }
    
    public Iterator nameIterator()
    {
        // Iterates over the map's live key set. Changing the map through a setter or removeParam
        // during iteration can make the iterator throw ConcurrentModificationException.
        return params.keySet().iterator();
    }
    
    public String toString()
    {
        String s = "[";
        List names = new ArrayList(params.keySet());
        // Sorts the names so the output order is stable. For example, ("b", literal "x") and ("a",
        // string null) print as [(a,S:)(b,L:x)]. A null name stored through a setter would make
        // this sort throw.
        Collections.sort(names);
        for (Iterator i = names.iterator(); i.hasNext();)
        {
            String name = (String)i.next();
            ParamRecord p = (ParamRecord)params.get(name);
            boolean literal = p.isLiteral();
            s = s + "(" + name + "," + (literal ? "L:" : "S:") + p.value() + ")";
        }
        s = s + "]";
        return s;
    }
    
    /**
     * A record in a hash table, describing a single name/value
     * combination.
     */
    private static final class ParamRecord
    {
        private String value;
        private boolean isLiteral;
        public ParamRecord(String value,  boolean isLiteral)
        {
            this.value =  value;
            this.isLiteral = isLiteral;
        }

        public String value() { return value; }
        public boolean isLiteral() {return isLiteral;}
    }
}
