/*
 * Form bean for the login username and password; both start as empty strings, so the getters
 * return non-null values until a setter is given null.
 */
package com.quatedex.tryapp.webapp.auth;

import org.apache.struts.action.ActionForm;

public class LoginBean extends ActionForm
{
	private String strTryUsername;
	private String strTryPassword;
	
	public LoginBean()
	{
		super();
		
		strTryUsername = "";
		strTryPassword = "";
	}
	
	public void setTryUsername(String tryUsername)
	{
		strTryUsername = tryUsername;
	}
	
	public String getTryUsername()
	{
		return(strTryUsername);
	}
	
	public void setTryPassword(String tryPassword)
	{
		strTryPassword = tryPassword;
	}
	
	public String getTryPassword()
	{
		return(strTryPassword);
	}
}
