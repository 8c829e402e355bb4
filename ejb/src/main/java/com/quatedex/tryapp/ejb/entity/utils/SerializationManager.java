package com.quatedex.tryapp.ejb.entity.utils;

import com.quatedex.tryapp.ejb.entity.utils.activity.ActivityBeanReader;
import com.quatedex.tryapp.ejb.entity.utils.activity.ActivityBeanSerializationFactory;
import com.quatedex.tryapp.ejb.entity.utils.activity.ActivityBeanWriter;
import com.quatedex.tryapp.ejb.entity.utils.activity.DefaultActivityBeanSerializationFactory;

/**
 * Service Locator <br>
 * Returns objects used for serialization on FS.
 */
public class SerializationManager {
    
	/**
	 *Interface to deteremine actual implementations of all object IO 
	 */
	private static TestObjectSerializationFactory tstFactory = new DefaultTestObjectSerializationFactory();
	private static ActivityBeanSerializationFactory actFactory = new DefaultActivityBeanSerializationFactory();
	
	/**
	 * Sets up the test object factory
	 */
	public SerializationManager() {
        // Assigns a static field, so every new instance replaces the factory used by all the
        // static getters.
        tstFactory = new DefaultTestObjectSerializationFactory();
	}

	/**
	 * Returns a reader for test objects
	 */
	public static TestObjectReader getTestObjectReader() {
		return tstFactory.getTestObjectReader();
	}
	
	/**
	 * Returns a writer for test objects
	 */
	public static TestObjectWriter getTestObjectWriter() {
		return tstFactory.getTestObjectWriter();
	}
    
	/**
	 * Returns a writer for activity beans
	 */
	public static ActivityBeanWriter getActivityBeanWriter() {
		return actFactory.getActivityBeanWriter();
	}
	
	/**
	 * Returns a reader for activity beans
	 */
	public static ActivityBeanReader getActivityBeanReader() {
		return actFactory.getActivityBeanReader();
	}
}
