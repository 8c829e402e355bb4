package com.quatedex.tryapp.ejb.entity.utils;

import com.quatedex.tryapp.ejb.entity.utils.activity.ActivityBeanReader;
import com.quatedex.tryapp.ejb.entity.utils.activity.ActivityBeanSerializationFactory;
import com.quatedex.tryapp.ejb.entity.utils.activity.ActivityBeanWriter;

/**
 * Service Locator <br>
 * Returns objects used for serialization on FS.
 */
public class SerializationManager {
    
	/**
	 *Interface to deteremine actual implementations of all object IO 
	 */
	private static TestObjectSerializationFactory tstFactory;
	private static ActivityBeanSerializationFactory actFactory;
	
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
		// tstFactory is set only by the constructor, so a SerializationManager must have been
		// created before this static call can return a reader.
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
