package com.pelvaro.wing.config;

/**
 *  This class is part of a set of classes used to define routing and proxy rules. 
 *  This interface defines the <code>test(String)</code> method, which should 
 *  return true if the supplied address matches the condition and false otherwise. 
 *  <code>AddressCondition</code> also includes the <code>equals(Object)</code> and 
 *  <code>hashCode()</code> methods, which should be implemented to enable a condition 
 *  to be compared with another, and the <code>toString()</code> method.
 *  <p>
 *  The classes are used together with ConnectionRoutingRule and ClientProxyRule objects.
 *
 *  @see ConnectionRoutingRule
 *  @see ClientProxyRule
 */
public interface AddressCondition
{
   /**
    *  Returns true if the supplied target address matches the condition.  A condition
    *  can be simple or include a mask to limit the parts of the address used in the
    *  comparison.
    *
    *  @param  address  a target address used in establishing routing or making a translation rule
    *  @return          whether or not the target address matched the rule
    */
    public boolean test(String address);

    
   /**
    *  Returns the string representation of this object.
    *
    *  @return  address rule result as <code>String</code>
    */
    public String toString();
    
    
   /**
    *  Whether or not the object specified is equal to this <code>AddressCondition</code>.
    *
    *  @param   o  the object to compare this object with.
    *  @return     whether or not the objects are equal.
    */
    public boolean equals(Object o);

    
   /**
    *  Returns the hash code value for this object.
    *
    *  @return  the hash code.
    */
    public int hashCode();
}
