package com.pelvaro.wing.config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 *  The Configuration class is the root object of the tree structure that represents a complete 
 *  Wing configuration.
 */
public final class Configuration 
{
	/**
	 * All four parts are created in the constructor and every setter rejects null, so none of them
	 * is ever null.
	 */
	private     GlobalConfiguration 	globalConfig;
	/**
	 * This holds only MPSFarmConfig objects whose names are unique by equals(). Both setters
	 * enforce this.
	 */
	private     List                	mpsFarms;
	private     ConnectionRoutingPolicy dmzRoutingPolicy;
	private     ClientProxyPolicy       clientProxyPolicy;


   /**
    *  Initialize a new Configuration object with a new GlobalConfiguration, and empty 
    *  list of MPSFarmConfig objects, a new ConnectionRoutingPolicy object, and a new 
    *  ClientProxyPolicy object.
    */
	public Configuration() 
	{
		globalConfig = new GlobalConfiguration();
		mpsFarms = new ArrayList();
		dmzRoutingPolicy = new ConnectionRoutingPolicy();
		clientProxyPolicy = new ClientProxyPolicy();
	}


   /**
    *  Returns the GlobalConfiguration object currently in use for this configuration.
    *
    *  @return  the GlobalConfiguration object currently in use for this configuration.
    */
	public GlobalConfiguration getGlobalConfig(){ return globalConfig; }


   /**
    *  Sets the GlobalConfiguration object.
    *
    *  @param  gc  sets the GlobalConfiguration object to use for this configuration.
    */
	public void setGlobalConfig(GlobalConfiguration gc)
	{
		if (gc == null)
			throw new IllegalArgumentException("Global Configuration must be non-null");
		
		globalConfig = gc;
	}


   /**
    *  A configuration can have zero or more MPSFarmConfig objects.  The farm configuration 
    *  list is empty by default.  This method returns the complete list of MPSFarmConfig 
    *  objects currently in use in this configuration.
    *
    *  @return  the list of MPSFarmConfig objects currently in use for this configuration.
    */
	public List getMPSFarmConfigs(){ return mpsFarms; }


   /**
    *  A configuration can have zero or more MPSFarmConfig objects.  This method replaces 
    *  the list of MPSFarmConfig objects in use for this configuration.
    *  <p>
    *  Specifying null will throw an IllegalArgumentException.  If the list supplied contains 
    *  any objects not of type MPSFarmConfig or if any two farms in the list contain the same 
    *  name, an IllegalArgumentException will also be thrown.  The MPSFarmConfig names are 
    *  accessed through the <code>getName()</code> method of MPSFarmConfig.
    *
    *  @param  l  a list of MPSFarmConfig objects to use for this configuration.
    */
	public void setMPSFarmConfigs(List l)
	{
		if (l == null)
			throw new IllegalArgumentException("MPS Farm Configurations must be non-null");

		// The whole list is validated before mpsFarms changes, so a rejected list leaves the
		// current farms untouched.
		Iterator farmTraverser;
		Object tempObject;
		HashSet farmNames = new HashSet();
		
		farmTraverser = l.iterator();
		while (farmTraverser.hasNext())
		{
			tempObject = farmTraverser.next();
			// Null entries fail instanceof and are rejected here.
			if (tempObject instanceof MPSFarmConfig)
			{
				// Names go into a set, so a repeated name leaves the set smaller than the list.
				// Example: three farms named A, B and A give a set of size 2 and are rejected
				// below.
				farmNames.add(((MPSFarmConfig)tempObject).getName());
			} else
			{
				throw new IllegalArgumentException("List must only contain MPSFarmConfig objects");
			}
		}

		// If the number of farm names equals the number of farms in the list passed to us,
		// then we are safe, otherwise there are duplicates.
		if (farmNames.size() != l.size())
			throw new IllegalArgumentException("Farm config names must be unique");	

		// The elements are copied into the existing list instead of keeping the caller's list
		// object. They are copied out first, since l may be that list itself.
		l = new ArrayList(l);
		mpsFarms.clear();		
		mpsFarms.addAll(l);
	}

	
   /**
    *  A configuration can have zero or more MPSFarmConfig objects.  This method adds a 
    *  single MPSFarmConfig to the list in use for this configuration.
    *  <p>
    *  If the MPSFarmConfig is null or the already-existing farm list contains an object with 
    *  the same name as the MPSFarmConfig object to add, an IllegalArgumentException will be 
    *  thrown.  The MPSFarmConfig names are accessed through the 
    *  <code>getName()</code> method of MPSFarmConfig.
    *
    *  @param  farmConfig  farm configuration to add to this configuration.
    */
	public void addMPSFarmConfig(MPSFarmConfig farmConfig)
	{
		String farmName;
		Iterator farmTraverser;
		
		if (farmConfig == null)
			throw new IllegalArgumentException("Farm configs must be non-null");
		
		// Names are compared with equals(), so they are case-sensitive, the same rule the HashSet
		// in setMPSFarmConfigs applies.
		farmName = farmConfig.getName();
		// getMPSFarmConfigs() returns this list itself. The cast below fails if anything other
		// than an MPSFarmConfig was added through it.
		farmTraverser = mpsFarms.iterator();
		while (farmTraverser.hasNext())
		{
			if (farmName.equals(((MPSFarmConfig)farmTraverser.next()).getName()))
				throw new IllegalArgumentException("Farm config names must be unique");
		}
		
		// If we get here, then it is safe to append...
		mpsFarms.add(farmConfig);
	}


   /**
    *  Returns the ConnectionRoutingPolicy object currently in use for this configuration.
    *
    *  @return  the ConnectionRoutingPolicy object currently in use for this configuration.
    */
	public ConnectionRoutingPolicy getDMZRoutingPolicy(){ return dmzRoutingPolicy; }

	
   /**
    *  Sets the ConnectionRoutingPolicy object to use for this configuration.
    *
    *  @param  crp  the ConnectionRoutingPolicy object to use for this configuration.
    */
	public void setDMZRoutingPolicy(ConnectionRoutingPolicy crp)
	{
		if (crp == null)
			throw new IllegalArgumentException("DMZ Routing Policy must be non-null");
		
		dmzRoutingPolicy = crp;
	}


   /**
    *  Returns the ClientProxyPolicy object currently in use for this configuration.
    *
    *  @return  the ClientProxyPolicy object currently in use for this configuration.
    */
	public ClientProxyPolicy getClientProxyPolicy(){ return clientProxyPolicy; }

	
   /**
    *  Sets the ClientProxyPolicy object to use for this configuration.
    *
    *  @param  cpa  the ClientProxyPolicy object to use for this configuration.
    */
	public void setClientProxyPolicy(ClientProxyPolicy cpa)
	{
		if (cpa == null)
			throw new IllegalArgumentException("Client Proxy Policy must be non-null");
		
		clientProxyPolicy = cpa;
	}
}
