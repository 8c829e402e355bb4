package com.quatedex.tryapp.ejb.entity.utils;

/**
 * Factory to obtain all possible types of readers and writers for TestObejcts
 */
public abstract class TestObjectSerializationFactory {
	
	/**
	 * @return a default implementation of a test object writer
	 */
	public abstract TestObjectWriter getTestObjectWriter();
	
	/**
	 * @return a default implementation of a test object reader
	 */
	public abstract TestObjectReader getTestObjectReader();
}
