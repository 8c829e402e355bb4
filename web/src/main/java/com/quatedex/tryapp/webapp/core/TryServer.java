package com.quatedex.tryapp.webapp.core;

import java.io.File;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;

import com.quatedex.tryapp.constants.TryConstants;

/**
 * Starts the web application in an embedded Tomcat at http://localhost:<port>/tryapp/.
 * Arguments: the port (8080 by default) and the folder of the pages (src/main/webapp).
 */
public class TryServer
{
	public static Tomcat start(int port, String webappFolder) throws LifecycleException
	{
		Tomcat tomcat = new Tomcat();
		tomcat.setBaseDir(new File(System.getProperty("java.io.tmpdir"), "tryapp-tomcat").getAbsolutePath());
		tomcat.setHostname("localhost");
		tomcat.setPort(port);
		tomcat.getConnector();
		Context context = tomcat.addWebapp(TryConstants.TRY_APP_PATH, new File(webappFolder).getAbsolutePath());
		// The pages use no tag library: no need to scan the class path's jars for one.
		((StandardJarScanner) context.getJarScanner()).setScanClassPath(false);
		tomcat.start();
		return tomcat;
	}

	public static void main(String[] args) throws LifecycleException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		Tomcat tomcat = start(port, args.length > 1 ? args[1] : "src/main/webapp");
		System.out.println("tryapp is up at http://localhost:" + port + TryConstants.TRY_APP_PATH + "/");
		tomcat.getServer().await();
	}
}
