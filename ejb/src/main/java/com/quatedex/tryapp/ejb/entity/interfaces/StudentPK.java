/*
 * Holds a username and a course ID together as one key, read and changed through plain getters and
 * setters.
 */
package com.quatedex.tryapp.ejb.entity.interfaces;

public class StudentPK {
	
	private String username;
	private String courseID;
	
	/**
	 * Stores both arguments as given, without checks, so either may be null.
	 */
	public StudentPK(String user, String crs){
		username = user;
		courseID = crs;
	}
	
	public String getCourseID(){
		return courseID;
	}
	
	public String getUsername(){
		return username;
	}
	
	public void setUsername(String name){
		username = name;
	}
	
	public void	setCourseID(String crs){
		courseID = crs;
	}
}
