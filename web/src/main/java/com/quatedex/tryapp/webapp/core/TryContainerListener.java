package com.quatedex.tryapp.webapp.core;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.LinkRef;
import javax.naming.NamingException;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Boots the embedded EJB container when the web application is deployed, before any action runs:
 * the first InitialContext does it with the settings of jndi.properties, then the DataSource is
 * bound under the plain name TryDS that the entity beans look up.
 */
public class TryContainerListener implements ServletContextListener
{
	public void contextInitialized(ServletContextEvent event)
	{
		try
		{
			Context ctx = new InitialContext();
			ctx.bind("TryDS", new LinkRef("openejb:Resource/TryDS"));
		}
		catch (NamingException e)
		{
			throw new IllegalStateException("Could not start the EJB container", e);
		}
	}

	public void contextDestroyed(ServletContextEvent event)
	{
	}
}
